/*
 * Binds the fragment_user_collect_models layout to typed fields. The inflate overloads build the
 * tree from R.layout.fragment_user_collect_models and pass the root to bind, which looks up
 * emptyView, rvModels and srRefresh, in that order, beneath the LinearLayout root. The first
 * missing view aborts with a NullPointerException naming its ID, so a returned binding always
 * holds all three views.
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
 * FragmentUserCollectModelsBinding类是与fragment_user_collect_models布局绑定的ViewBinding类。
 * 该类实现了ViewBinding接口，可以通过该类来操作该布局。
 */
public final class FragmentUserCollectModelsBinding implements ViewBinding {
  /**
   * 变量rootView表示布局的根视图，类型为LinearLayout。
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 变量emptyView表示空视图，类型为EmptyView。
   */
  @NonNull
  public final EmptyView emptyView;

  /**
   * 变量rvModels表示RecyclerView，用于显示模型列表，类型为RecyclerView。
   */
  @NonNull
  public final RecyclerView rvModels;

  /**
   * 变量srRefresh表示SwipeRefreshLayout，用于刷新模型列表，类型为SwipeRefreshLayout。
   */
  @NonNull
  public final SwipeRefreshLayout srRefresh;

  /**
   * 构造函数，初始化各个成员变量。
   * @param rootView 根视图
   * @param emptyView 空视图
   * @param rvModels RecyclerView
   * @param srRefresh SwipeRefreshLayout
   */
  private FragmentUserCollectModelsBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull RecyclerView rvModels,
      @NonNull SwipeRefreshLayout srRefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvModels = rvModels;
    this.srRefresh = srRefresh;
  }

  /**
   * 返回根视图。
   * @return LinearLayout类型的根视图
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 通过布局填充器inflate方法获取ViewBinding对象，并将其返回。
   * @param inflater 布局填充器
   * @return FragmentUserCollectModelsBinding类型的ViewBinding对象
   */
  @NonNull
  public static FragmentUserCollectModelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 通过布局填充器inflate方法获取ViewBinding对象，并将其返回。
   * @param inflater 布局填充器
   * @param parent 父布局
   * @param attachToParent 是否将生成的视图添加到父布局
   * @return FragmentUserCollectModelsBinding类型的ViewBinding对象
   */
  @NonNull
  public static FragmentUserCollectModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters and attaching is done by hand, so the value passed
    // to bind is the inflated root itself rather than the parent, which the LinearLayout cast
    // needs.
    View root = inflater.inflate(R.layout.fragment_user_collect_models, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null; the view is added before bind can
      // throw.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 通过findChildViewById方法，获取布局中所有需要绑定的视图，并将其添加到ViewBinding对象中。
   * @param rootView 根视图
   * @return FragmentUserCollectModelsBinding类型的ViewBinding对象
   */
  @NonNull
  public static FragmentUserCollectModelsBinding bind(@NonNull View rootView) {
    // 任一必需视图缺失时跳出代码块，按其 ID 抛出异常
    int id;
    // If emptyView is found but rvModels is not, control leaves the block with id equal to
    // R.id.rvModels, the message names that resource, and srRefresh is never searched.
    missingId: {
      id = R.id.emptyView;
      // The found view is cast to EmptyView at this assignment, so a view with this ID but of
      // another class throws ClassCastException instead of the missing-view exception.
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rvModels;
      RecyclerView rvModels = ViewBindings.findChildViewById(rootView, id);
      if (rvModels == null) {
        break missingId;
      }

      id = R.id.srRefresh;
      SwipeRefreshLayout srRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srRefresh == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast fails if the layout root is
      // not a LinearLayout.
      return new FragmentUserCollectModelsBinding((LinearLayout) rootView, emptyView, rvModels,
          srRefresh);
    }
    // Runs only after a break, so id is the ID of the first absent view, converted to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
