/*
 * Holds typed, non-null references to the five views of the tool-list advertisement layout: a
 * title container and text, a tab RecyclerView, a background view and a ViewPager. It also has
 * static factories that inflate the layout or bind to one already inflated. Each inflate overload
 * ends in inflateInternal with fragment_home_tool_list_adv, and the overloads without a component
 * use DataBindingUtil's default. The fields are set once, in the constructor, by the concrete
 * subclass that found the views.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evbevio.android.R;
import com.ruffian.library.widget.RView;

public abstract class FragmentHomeToolListAdvBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitleContent;

  @NonNull
  public final RecyclerView rvTabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RView vListGroupBg;

  @NonNull
  public final ViewPager vpPlayCase;

  protected FragmentHomeToolListAdvBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flTitleContent, RecyclerView rvTabLayout,
      TextView tvTitle, RView vListGroupBg, ViewPager vpPlayCase) {
    // _localFieldCount counts the observable fields the binding watches, and the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitleContent = flTitleContent;
    this.rvTabLayout = rvTabLayout;
    this.tvTitle = tvTitle;
    this.vListGroupBg = vListGroupBg;
    this.vpPlayCase = vpPlayCase;
  }

  @NonNull
  public static FragmentHomeToolListAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeToolListAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeToolListAdvBinding>inflateInternal(inflater, R.layout.fragment_home_tool_list_adv, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeToolListAdvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, as the other overloads do.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeToolListAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<FragmentHomeToolListAdvBinding>inflateInternal(inflater, R.layout.fragment_home_tool_list_adv, null, false, component);
  }

  public static FragmentHomeToolListAdvBinding bind(@NonNull View view) {
    // Delegates with the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeToolListAdvBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by the fragment_home_tool_list_adv layout id, so the cast holds only for
    // views inflated from that layout.
    return (FragmentHomeToolListAdvBinding)bind(component, view, R.layout.fragment_home_tool_list_adv);
  }
}
