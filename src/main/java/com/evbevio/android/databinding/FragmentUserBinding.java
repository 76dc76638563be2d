/*
 * Holds typed references to the views of the fragment_user layout, so callers can use them without
 * repeated lookups. Both inflate overloads end by building the view tree from
 * R.layout.fragment_user and passing its root to bind. bind checks thirty views beneath the
 * CoordinatorLayout root by ID, in a fixed order, and stops at the first absent one with a
 * NullPointerException that names that ID. Only when every lookup succeeds does bind call the
 * private constructor, so an instance never exists with a missing view. The root also fills the
 * coordinatorLayout field, and getRoot returns that same object.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evbevio.android.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

/**
 * FragmentUserBinding类是View Binding的实现类，用于与fragment_user布局文件绑定，
 * 实现了ViewBinding接口。
 */
public final class FragmentUserBinding implements ViewBinding {
  /**
   * 该变量表示根视图。
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * 该变量表示收缩标题栏。
   */
  @NonNull
  public final LinearLayout collapseHeaderToolBar;

  /**
   * 该变量表示收缩标题栏背景。
   */
  @NonNull
  public final View collapseHeaderToolBarBg;

  /**
   * 该变量表示收缩标题栏用户头像。
   */
  @NonNull
  public final ImageView collapseHeaderToolBarUserHead;

  /**
   * 该变量表示收缩标题栏用户名称。
   */
  @NonNull
  public final TextView collapseHeaderToolBarUserName;

  /**
   * 该变量表示收缩标题栏VIP标签图像。
   */
  @NonNull
  public final ImageView collapseHeaderToolBarVipTagImageView;

  /**
   * 该变量表示折叠工具栏布局。
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * 该变量表示协调器布局。
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * 该变量表示应用栏布局。
   */
  @NonNull
  public final AppBarLayout mAppBarLayout;

  /**
   * 该变量表示标签切换器布局。
   */
  @NonNull
  public final TabLayout tlPagerTab;

  /**
   * 该变量表示用户粉丝标签视图。
   */
  @NonNull
  public final TextView userFans;

  /**
   * 该变量表示用户粉丝框架布局。
   */
  @NonNull
  public final LinearLayout userFansFrame;

  /**
   * 该变量表示用户粉丝总数标签视图。
   */
  @NonNull
  public final TextView userFansSum;

  /**
   * 该变量表示用户收藏标签视图。
   */
  @NonNull
  public final TextView userFavorites;

  /**
   * 该变量表示用户收藏框架布局。
   */
  @NonNull
  public final LinearLayout userFavoritesFrame;

  /**
   * 该变量表示用户收藏总数标签视图。
   */
  @NonNull
  public final TextView userFavoritesSum;

  /**
   * 该变量表示用户关注标签视图。
   */
  @NonNull
  public final TextView userFollow;

  /**
   * 该变量表示用户关注框架布局。
   */
  @NonNull
  public final LinearLayout userFollowFrame;

  /**
   * 该变量表示用户关注总数标签视图。
   */
  @NonNull
  public final TextView userFollowSum;

  /**
   * 该变量表示用户头像图像视图。
   */
  @NonNull
  public final ImageView userHead;

  /**
   * 该变量表示用户头像框架布局。
   */
  @NonNull
  public final RFrameLayout userHeadFrame;

  /**
   * 该变量表示用户我的空间约束布局。
   */
  @NonNull
  public final RConstraintLayout userMySpace;

  /**
   * 该变量表示用户我的空间所有标签。
   */
  @NonNull
  public final TextView userMySpaceAll;

  /**
   * 该变量表示用户我的空间背景视图。
   */
  @NonNull
  public final RView userMySpaceBg;

  /**
   * 该变量表示用户我的空间封面列表。
   */
  @NonNull
  public final RecyclerView userMySpaceCoverList;

  /**
   * 该变量表示用户我的空间标题。
   */
  @NonNull
  public final TextView userMySpaceTitle;

  /**
   * 该变量表示用户名称。
   */
  @NonNull
  public final TextView userName;

  /**
   * 该变量表示用户积分文本视图。
   */
  @NonNull
  public final RTextView userPoint;

  /**
   * 该变量表示用户设置图像视图。
   */
  @NonNull
  public final ImageView userSet;

  /**
   * 该变量表示用户顶部布局。
   */
  @NonNull
  public final ConstraintLayout userTopLayout;

  /**
   * 该变量表示VIP标签图像视图。
   */
  @NonNull
  public final ImageView vipTagImageView;

  /**
   * 该变量表示ViewPager。
   */
  @NonNull
  public final ViewPager vpPager;

  /**
   * 构造函数，设置变量的值。
   *
   * @param rootView 根视图
   * @param collapseHeaderToolBar 收缩标题栏
   * @param collapseHeaderToolBarBg 收缩标题栏背景
   * @param collapseHeaderToolBarUserHead 收缩标题栏用户头像
   * @param collapseHeaderToolBarUserName 收缩标题栏用户名称
   * @param collapseHeaderToolBarVipTagImageView 收缩标题栏VIP标签图像
   * @param collapsingToolbarLayout 折叠工具栏布局
   * @param coordinatorLayout 协调器布局
   * @param mAppBarLayout 应用栏布局
   * @param tlPagerTab 标签切换器布局
   * @param userFans 用户粉丝标签视图
   * @param userFansFrame 用户粉丝框架布局
   * @param userFansSum 用户粉丝总数标签视图
   * @param userFavorites 用户收藏标签视图
   * @param userFavoritesFrame 用户收藏框架布局
   * @param userFavoritesSum 用户收藏总数标签视图
   * @param userFollow 用户关注标签视图
   * @param userFollowFrame 用户关注框架布局
   * @param userFollowSum 用户关注总数标签视图
   * @param userHead 用户头像图像视图
   * @param userHeadFrame 用户头像框架布局
   * @param userMySpace 用户我的空间约束布局
   * @param userMySpaceAll 用户我的空间所有标签
   * @param userMySpaceBg 用户我的空间背景视图
   * @param userMySpaceCoverList 用户我的空间封面列表
   * @param userMySpaceTitle 用户我的空间标题
   * @param userName 用户名称
   * @param userPoint 用户积分文本视图
   * @param userSet 用户设置图像视图
   * @param userTopLayout 用户顶部布局
   * @param vipTagImageView VIP标签图像视图
   * @param vpPager ViewPager
   */
  private FragmentUserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout collapseHeaderToolBar, @NonNull View collapseHeaderToolBarBg,
      @NonNull ImageView collapseHeaderToolBarUserHead,
      @NonNull TextView collapseHeaderToolBarUserName,
      @NonNull ImageView collapseHeaderToolBarVipTagImageView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout mAppBarLayout,
      @NonNull TabLayout tlPagerTab, @NonNull TextView userFans,
      @NonNull LinearLayout userFansFrame, @NonNull TextView userFansSum,
      @NonNull TextView userFavorites, @NonNull LinearLayout userFavoritesFrame,
      @NonNull TextView userFavoritesSum, @NonNull TextView userFollow,
      @NonNull LinearLayout userFollowFrame, @NonNull TextView userFollowSum,
      @NonNull ImageView userHead, @NonNull RFrameLayout userHeadFrame,
      @NonNull RConstraintLayout userMySpace, @NonNull TextView userMySpaceAll,
      @NonNull RView userMySpaceBg, @NonNull RecyclerView userMySpaceCoverList,
      @NonNull TextView userMySpaceTitle, @NonNull TextView userName, @NonNull RTextView userPoint,
      @NonNull ImageView userSet, @NonNull ConstraintLayout userTopLayout,
      @NonNull ImageView vipTagImageView, @NonNull ViewPager vpPager) {
    // Assignments only copy references; no lookup or null check happens here. The @NonNull
    // contract still holds because bind, the only caller, reaches this constructor only after all
    // thirty lookups have returned a view.
    this.rootView = rootView;
    this.collapseHeaderToolBar = collapseHeaderToolBar;
    this.collapseHeaderToolBarBg = collapseHeaderToolBarBg;
    this.collapseHeaderToolBarUserHead = collapseHeaderToolBarUserHead;
    this.collapseHeaderToolBarUserName = collapseHeaderToolBarUserName;
    this.collapseHeaderToolBarVipTagImageView = collapseHeaderToolBarVipTagImageView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    // This is the root handed to bind, not a separate child, so coordinatorLayout and rootView
    // refer to one and the same CoordinatorLayout.
    this.coordinatorLayout = coordinatorLayout;
    this.mAppBarLayout = mAppBarLayout;
    this.tlPagerTab = tlPagerTab;
    this.userFans = userFans;
    this.userFansFrame = userFansFrame;
    this.userFansSum = userFansSum;
    this.userFavorites = userFavorites;
    this.userFavoritesFrame = userFavoritesFrame;
    this.userFavoritesSum = userFavoritesSum;
    this.userFollow = userFollow;
    this.userFollowFrame = userFollowFrame;
    this.userFollowSum = userFollowSum;
    this.userHead = userHead;
    this.userHeadFrame = userHeadFrame;
    this.userMySpace = userMySpace;
    this.userMySpaceAll = userMySpaceAll;
    this.userMySpaceBg = userMySpaceBg;
    this.userMySpaceCoverList = userMySpaceCoverList;
    this.userMySpaceTitle = userMySpaceTitle;
    this.userName = userName;
    this.userPoint = userPoint;
    this.userSet = userSet;
    this.userTopLayout = userTopLayout;
    this.vipTagImageView = vipTagImageView;
    this.vpPager = vpPager;
  }

  /**
   * Narrows the ViewBinding.getRoot return type to CoordinatorLayout, so callers get the root with
   * its real type and no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * 通过布局文件生成FragmentUserBinding对象。
   *
   * @param inflater LayoutInflater
   * @return FragmentUserBinding对象
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no layout to build LayoutParams from, so the root's
    // layout attributes are not turned into parameters until some parent adds the view; false
    // means nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * 通过布局文件生成FragmentUserBinding对象。
   *
   * @param inflater LayoutInflater
   * @param parent 父级布局
   * @param attachToParent 是否将生成的视图添加到父级布局中
   * @return FragmentUserBinding对象
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent is passed only so it can supply layout
    // parameters for the root. When attachToRoot is true, inflate returns the parent instead of
    // the inflated view, which would break bind's CoordinatorLayout cast; attaching by hand below
    // avoids that.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly. The view is added before bind runs, so if bind then throws, the view stays in
      // the parent.
      parent.addView(root);
    }
    // All lookups happen in bind, so a layout missing a required view fails the same way whether
    // the caller used inflate or bind.
    return bind(root);
  }

  /**
   * 将布局文件的View绑定到FragmentUserBinding对象中。
   *
   * @param rootView 布局文件的根View
   * @return FragmentUserBinding对象
   */
  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // 任一必需视图缺失时跳出代码块，按其 ID 抛出异常
    int id;
    // When control leaves this block, id still holds the ID whose lookup failed. For example, if
    // every view up to userFansFrame is found but userFansSum is absent, id equals
    // R.id.userFansSum when the block is left, and the message below names that resource.
    missingId: {
      id = R.id.collapseHeaderToolBar;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. The
      // generic result is cast to the declared type at this assignment, so a view with this ID but
      // of another class throws ClassCastException here rather than being reported as missing.
      LinearLayout collapseHeaderToolBar = ViewBindings.findChildViewById(rootView, id);
      if (collapseHeaderToolBar == null) {
        break missingId;
      }

      // Lookups run in the order written, so when several views are missing, only the first one in
      // this sequence is reported and the later ones are never searched.
      id = R.id.collapseHeaderToolBarBg;
      View collapseHeaderToolBarBg = ViewBindings.findChildViewById(rootView, id);
      if (collapseHeaderToolBarBg == null) {
        break missingId;
      }

      id = R.id.collapseHeaderToolBarUserHead;
      ImageView collapseHeaderToolBarUserHead = ViewBindings.findChildViewById(rootView, id);
      if (collapseHeaderToolBarUserHead == null) {
        break missingId;
      }

      id = R.id.collapseHeaderToolBarUserName;
      TextView collapseHeaderToolBarUserName = ViewBindings.findChildViewById(rootView, id);
      if (collapseHeaderToolBarUserName == null) {
        break missingId;
      }

      id = R.id.collapseHeaderToolBarVipTagImageView;
      ImageView collapseHeaderToolBarVipTagImageView = ViewBindings.findChildViewById(rootView, id);
      if (collapseHeaderToolBarVipTagImageView == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // coordinatorLayout is not searched for; it is rootView cast to CoordinatorLayout, so id is
      // not updated here. A root of any other class throws ClassCastException at this point,
      // before the remaining lookups run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // id is reassigned before each search, so a failure here reports R.id.mAppBarLayout and not
      // the collapsingToolbarLayout ID left over from the earlier step.
      id = R.id.mAppBarLayout;
      AppBarLayout mAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAppBarLayout == null) {
        break missingId;
      }

      id = R.id.tlPagerTab;
      TabLayout tlPagerTab = ViewBindings.findChildViewById(rootView, id);
      if (tlPagerTab == null) {
        break missingId;
      }

      // Fans, favorites and follow each bind a TextView, a LinearLayout and a second TextView, in
      // that order; a missing member of any group stops the lookups at that point.
      id = R.id.userFans;
      TextView userFans = ViewBindings.findChildViewById(rootView, id);
      if (userFans == null) {
        break missingId;
      }

      id = R.id.userFansFrame;
      LinearLayout userFansFrame = ViewBindings.findChildViewById(rootView, id);
      if (userFansFrame == null) {
        break missingId;
      }

      id = R.id.userFansSum;
      TextView userFansSum = ViewBindings.findChildViewById(rootView, id);
      if (userFansSum == null) {
        break missingId;
      }

      id = R.id.userFavorites;
      TextView userFavorites = ViewBindings.findChildViewById(rootView, id);
      if (userFavorites == null) {
        break missingId;
      }

      id = R.id.userFavoritesFrame;
      LinearLayout userFavoritesFrame = ViewBindings.findChildViewById(rootView, id);
      if (userFavoritesFrame == null) {
        break missingId;
      }

      id = R.id.userFavoritesSum;
      TextView userFavoritesSum = ViewBindings.findChildViewById(rootView, id);
      if (userFavoritesSum == null) {
        break missingId;
      }

      id = R.id.userFollow;
      TextView userFollow = ViewBindings.findChildViewById(rootView, id);
      if (userFollow == null) {
        break missingId;
      }

      id = R.id.userFollowFrame;
      LinearLayout userFollowFrame = ViewBindings.findChildViewById(rootView, id);
      if (userFollowFrame == null) {
        break missingId;
      }

      id = R.id.userFollowSum;
      TextView userFollowSum = ViewBindings.findChildViewById(rootView, id);
      if (userFollowSum == null) {
        break missingId;
      }

      id = R.id.userHead;
      ImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      // userHeadFrame, userMySpace, userMySpaceBg and userPoint use library widget types imported
      // above, so the view found for each ID must be an instance of that exact class or a subclass
      // of it.
      id = R.id.userHeadFrame;
      RFrameLayout userHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (userHeadFrame == null) {
        break missingId;
      }

      id = R.id.userMySpace;
      RConstraintLayout userMySpace = ViewBindings.findChildViewById(rootView, id);
      if (userMySpace == null) {
        break missingId;
      }

      id = R.id.userMySpaceAll;
      TextView userMySpaceAll = ViewBindings.findChildViewById(rootView, id);
      if (userMySpaceAll == null) {
        break missingId;
      }

      id = R.id.userMySpaceBg;
      RView userMySpaceBg = ViewBindings.findChildViewById(rootView, id);
      if (userMySpaceBg == null) {
        break missingId;
      }

      id = R.id.userMySpaceCoverList;
      RecyclerView userMySpaceCoverList = ViewBindings.findChildViewById(rootView, id);
      if (userMySpaceCoverList == null) {
        break missingId;
      }

      id = R.id.userMySpaceTitle;
      TextView userMySpaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (userMySpaceTitle == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPoint;
      RTextView userPoint = ViewBindings.findChildViewById(rootView, id);
      if (userPoint == null) {
        break missingId;
      }

      id = R.id.userSet;
      ImageView userSet = ViewBindings.findChildViewById(rootView, id);
      if (userSet == null) {
        break missingId;
      }

      id = R.id.userTopLayout;
      ConstraintLayout userTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (userTopLayout == null) {
        break missingId;
      }

      id = R.id.vipTagImageView;
      ImageView vipTagImageView = ViewBindings.findChildViewById(rootView, id);
      if (vipTagImageView == null) {
        break missingId;
      }

      // vpPager is the last lookup; reaching the return below means every searched view was found.
      id = R.id.vpPager;
      ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // rootView is cast again here. The same cast already succeeded at the coordinatorLayout
      // step, so it cannot fail now, and the first and eighth constructor arguments are the same
      // object.
      return new FragmentUserBinding((CoordinatorLayout) rootView, collapseHeaderToolBar,
          collapseHeaderToolBarBg, collapseHeaderToolBarUserHead, collapseHeaderToolBarUserName,
          collapseHeaderToolBarVipTagImageView, collapsingToolbarLayout, coordinatorLayout,
          mAppBarLayout, tlPagerTab, userFans, userFansFrame, userFansSum, userFavorites,
          userFavoritesFrame, userFavoritesSum, userFollow, userFollowFrame, userFollowSum, userHead,
          userHeadFrame, userMySpace, userMySpaceAll, userMySpaceBg, userMySpaceCoverList,
          userMySpaceTitle, userName, userPoint, userSet, userTopLayout, vipTagImageView, vpPager);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. This
    // line runs only after a break, so id is always one of the IDs assigned inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so the @NonNull return of bind and of both inflate
    // overloads holds for every call that returns normally.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
