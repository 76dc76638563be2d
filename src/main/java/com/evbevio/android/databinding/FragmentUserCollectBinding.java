/*
 * Binds the fragment_user_collect layout. The inflate overloads build the view tree and pass its
 * LinearLayout root to bind, which looks up the TabLayout tlCollect and then the ViewPager2
 * vpCollect by ID. An instance is built only if both are found; otherwise bind throws a
 * NullPointerException naming the first absent ID.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evbevio.android.R;

/**
 * FragmentUserCollectBinding类是用于将XML布局映射到Java对象的ViewBinding类，
 * 实现了ViewBinding接口。
 */
public final class FragmentUserCollectBinding implements ViewBinding {
  /**
   * The LinearLayout root, the same object that was passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 变量tlCollect表示TabLayout。
   */
  @NonNull
  public final TabLayout tlCollect;

  /**
   * 变量vpCollect表示ViewPager2。
   */
  @NonNull
  public final ViewPager2 vpCollect;

  private FragmentUserCollectBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tlCollect,
      @NonNull ViewPager2 vpCollect) {
    this.rootView = rootView;
    this.tlCollect = tlCollect;
    this.vpCollect = vpCollect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 根据LayoutInflater生成FragmentUserCollectBinding对象。
   * @param inflater LayoutInflater对象
   * @return 返回一个FragmentUserCollectBinding对象
   */
  @NonNull
  public static FragmentUserCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 根据LayoutInflater生成FragmentUserCollectBinding对象。
   * @param inflater LayoutInflater对象
   * @param parent 父布局
   * @param attachToParent 是否添加到父布局中
   * @return 返回一个FragmentUserCollectBinding对象
   */
  @NonNull
  public static FragmentUserCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated without attaching, so the returned view is the layout's own root
    // and bind's LinearLayout cast applies to it; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_user_collect, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将View转化为FragmentUserCollectBinding对象。
   * @param rootView View对象
   * @return 返回一个FragmentUserCollectBinding对象
   */
  @NonNull
  public static FragmentUserCollectBinding bind(@NonNull View rootView) {
    // 任一必需视图缺失时跳出代码块，按其 ID 抛出异常
    int id;
    missingId: {
      id = R.id.tlCollect;
      TabLayout tlCollect = ViewBindings.findChildViewById(rootView, id);
      if (tlCollect == null) {
        break missingId;
      }

      id = R.id.vpCollect;
      ViewPager2 vpCollect = ViewBindings.findChildViewById(rootView, id);
      if (vpCollect == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentUserCollectBinding((LinearLayout) rootView, tlCollect, vpCollect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
