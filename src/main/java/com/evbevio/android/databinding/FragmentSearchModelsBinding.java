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

/**
 * FragmentSearchModelsBinding 类是 ViewBinding 的实现类，用于绑定 fragment_search_models 布局文件。
 */
public final class FragmentSearchModelsBinding implements ViewBinding {
  /**
   * 布局文件的根视图。
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 空布局视图的绑定。
   */
  @NonNull
  public final NullLayoutBinding llSearchNullView;

  /**
   * 用于展示搜索模型内容的 RecyclerView。
   */
  @NonNull
  public final RecyclerView rvSearchContent;

  /**
   * 用于实现下拉刷新功能的 SwipeRefreshLayout。
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * 构造函数，初始化成员变量。
   *
   * @param rootView           布局文件的根视图
   * @param llSearchNullView   空布局视图的绑定
   * @param rvSearchContent    用于展示搜索模型内容的 RecyclerView
   * @param swipeRefreshLayout 用于实现下拉刷新功能的 SwipeRefreshLayout
   */
  private FragmentSearchModelsBinding(@NonNull LinearLayout rootView,
      @NonNull NullLayoutBinding llSearchNullView, @NonNull RecyclerView rvSearchContent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    // Only bind() constructs instances, and only once every required view is found, so all fields
    // are non-null.
    this.rootView = rootView;
    this.llSearchNullView = llSearchNullView;
    this.rvSearchContent = rvSearchContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * 获取绑定对象的根视图。
   *
   * @return 布局文件的根视图
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 通过 LayoutInflater 创建 FragmentSearchModelsBinding 实例。
   *
   * @param inflater LayoutInflater 用于创建视图
   * @return FragmentSearchModelsBinding 实例
   */
  @NonNull
  public static FragmentSearchModelsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes get no LayoutParams; pass a parent to keep
    // them.
    return inflate(inflater, null, false);
  }

  /**
   * 通过 LayoutInflater 创建 FragmentSearchModelsBinding 实例。
   *
   * @param inflater        LayoutInflater 用于创建视图
   * @param parent          父视图
   * @param attachToParent  是否将布局文件添加到父视图
   * @return FragmentSearchModelsBinding 实例
   */
  @NonNull
  public static FragmentSearchModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_models, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 绑定视图到 FragmentSearchModelsBinding 实例。
   *
   * @param rootView 根视图
   * @return FragmentSearchModelsBinding 实例
   */
  @NonNull
  public static FragmentSearchModelsBinding bind(@NonNull View rootView) {
    // 任一必需视图缺失时跳出代码块，按其 ID 抛出异常
    int id;
    missingId: {
      id = R.id.llSearchNullView;
      // Found as a plain View, so any view class with this ID passes. It is then wrapped by
      // NullLayoutBinding.bind, and any exception from that call propagates unchanged.
      View llSearchNullView = ViewBindings.findChildViewById(rootView, id);
      if (llSearchNullView == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the nested binding is discarded if a later view
      // is missing.
      NullLayoutBinding binding_llSearchNullView = NullLayoutBinding.bind(llSearchNullView);

      id = R.id.rvSearchContent;
      // A view with this ID but another class throws ClassCastException on assignment, not the
      // missing-ID error.
      RecyclerView rvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchContent == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, else ClassCastException after all lookups pass.
      return new FragmentSearchModelsBinding((LinearLayout) rootView, binding_llSearchNullView,
          rvSearchContent, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named, e.g. "Missing required view with ID:
    // <package>:id/rvSearchContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
