/*
 * Binds the fragment_user_images layout. The inflate overloads build the view tree and hand its
 * LinearLayout root to bind, which finds emptyView, rvImages and srRefresh by ID in that order. An
 * instance exists only when all three are found; otherwise a NullPointerException names the first
 * missing ID.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.EmptyView;

/**
 * FragmentUserImagesBinding类是View Binding的实现类，用于与fragment_user_images布局文件绑定。
 */
public final class FragmentUserImagesBinding implements ViewBinding {
  /**
   * The LinearLayout root, the same object passed to bind, which getRoot returns as is.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 空视图.
   */
  @NonNull
  public final EmptyView emptyView;

  /**
   * 图片RecyclerView视图.
   */
  @NonNull
  public final RecyclerView rvImages;

  /**
   * 刷新SwipeRefreshLayout布局.
   */
  @NonNull
  public final SwipeRefreshLayout srRefresh;

  /**
   * 构造函数.
   * @param rootView 根视图
   * @param emptyView 空视图
   * @param rvImages 图片RecyclerView视图
   * @param srRefresh 刷新SwipeRefreshLayout布局
   */
  private FragmentUserImagesBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull RecyclerView rvImages, @NonNull SwipeRefreshLayout srRefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvImages = rvImages;
    this.srRefresh = srRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 通过LayoutInflater导入fragment_user_images.xml布局文件.
   * @param inflater LayoutInflater实例
   * @return FragmentUserImagesBinding实例
   */
  @NonNull
  public static FragmentUserImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 通过LayoutInflater导入fragment_user_images.xml布局文件.
   * @param inflater LayoutInflater实例
   * @param parent 导入视图的父布局
   * @param attachToParent 是否将视图添加到父布局
   * @return FragmentUserImagesBinding实例
   */
  @NonNull
  public static FragmentUserImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself, so bind receives the layout's own root;
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_user_images, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the view stays added even if bind
      // then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 绑定根布局视图并返回FragmentUserImagesBinding实例.
   * @param rootView 根布局视图
   * @return FragmentUserImagesBinding实例
   */
  @NonNull
  public static FragmentUserImagesBinding bind(@NonNull View rootView) {
    // 任一必需视图缺失时跳出代码块，按其 ID 抛出异常
    int id;
    // If emptyView and rvImages are found but srRefresh is not, id is R.id.srRefresh when control
    // leaves the block, and that name appears in the message.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.srRefresh;
      SwipeRefreshLayout srRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srRefresh == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; a root of any class other than
      // LinearLayout throws ClassCastException here.
      return new FragmentUserImagesBinding((LinearLayout) rootView, emptyView, rvImages, srRefresh);
    }
    // id holds the failed lookup's ID, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
