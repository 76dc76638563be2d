package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;

/**
 * FragmentReturnImageBinding 类是 ViewBinding 的实现类，用于与 fragment_return_image 布局文件绑定。
 */
public final class FragmentReturnImageBinding implements ViewBinding {
  /**
   * 该成员变量表示布局文件的根视图。
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * 该成员变量表示 RecyclerView 控件。
   */
  @NonNull
  public final RecyclerView rvReturnImage;

  /**
   * Only bind() calls this, after every lookup succeeded, so no field is ever null.
   */
  private FragmentReturnImageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvReturnImage) {
    this.rootView = rootView;
    this.rvReturnImage = rvReturnImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * 通过 LayoutInflater 创建 FragmentReturnImageBinding 实例。
   *
   * @param inflater LayoutInflater 用于创建视图
   * @return FragmentReturnImageBinding 实例
   */
  @NonNull
  public static FragmentReturnImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 通过 LayoutInflater 创建并附加到父视图上。
   *
   * @param inflater LayoutInflater 用于创建视图
   * @param parent 父视图
   * @param attachToParent 是否将创建的视图附加到父视图
   * @return FragmentReturnImageBinding 实例
   */
  @NonNull
  public static FragmentReturnImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own root; parent still supplies its
    // LayoutParams. Attaching happens below.
    View root = inflater.inflate(R.layout.fragment_return_image, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. Root is attached before bind(), so
      // it stays attached if bind() throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 绑定视图到 FragmentReturnImageBinding 实例。
   *
   * @param rootView 根视图
   * @return FragmentReturnImageBinding 实例
   */
  @NonNull
  public static FragmentReturnImageBinding bind(@NonNull View rootView) {
    // 必需视图缺失时跳出代码块，按其 ID 抛出异常
    int id;
    missingId: {
      id = R.id.rvReturnImage;
      RecyclerView rvReturnImage = ViewBindings.findChildViewById(rootView, id);
      if (rvReturnImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, else ClassCastException even when the child is present.
      return new FragmentReturnImageBinding((FrameLayout) rootView, rvReturnImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example "Missing required view with ID: <package>:id/rvReturnImage".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
