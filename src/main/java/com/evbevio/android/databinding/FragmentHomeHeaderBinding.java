/*
 * Holds typed, non-null references to the ten views of the home header layout, plus static
 * factories that inflate that layout or bind to a view that is already inflated. Every inflate
 * overload ends in inflateInternal with fragment_home_header. The overloads that take no component
 * pass DataBindingUtil's default component. bind casts whatever binding ViewDataBinding returns
 * for that layout id to this type. The fields are set once, in the constructor, by a concrete
 * subclass that has already found the views.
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
import androidx.viewpager2.widget.ViewPager2;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.home.HomeOpenHeaderToolIndicator;
import com.ruffian.library.widget.RLinearLayout;

public abstract class FragmentHomeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View agentBtnBg;

  @NonNull
  public final TextView agentBtnTitle;

  @NonNull
  public final FrameLayout jumpAgentBtn;

  @NonNull
  public final TextView jumpAgentBtnPrompt;

  @NonNull
  public final RLinearLayout powerBtn;

  @NonNull
  public final RLinearLayout searchBtn;

  @NonNull
  public final HomeOpenHeaderToolIndicator toolIndicator;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final ViewPager2 vpToolInOpenHeader;

  protected FragmentHomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View agentBtnBg, TextView agentBtnTitle, FrameLayout jumpAgentBtn,
      TextView jumpAgentBtnPrompt, RLinearLayout powerBtn, RLinearLayout searchBtn,
      HomeOpenHeaderToolIndicator toolIndicator, TextView tvPower, TextView tvSearchHint,
      ViewPager2 vpToolInOpenHeader) {
    // _localFieldCount is the number of observable fields the binding watches. The concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.agentBtnBg = agentBtnBg;
    this.agentBtnTitle = agentBtnTitle;
    this.jumpAgentBtn = jumpAgentBtn;
    this.jumpAgentBtnPrompt = jumpAgentBtnPrompt;
    this.powerBtn = powerBtn;
    this.searchBtn = searchBtn;
    this.toolIndicator = toolIndicator;
    this.tvPower = tvPower;
    this.tvSearchHint = tvSearchHint;
    this.vpToolInOpenHeader = vpToolInOpenHeader;
  }

  @NonNull
  public static FragmentHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this behaves like the deprecated four-argument form called
    // with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeHeaderBinding>inflateInternal(inflater, R.layout.fragment_home_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached, and no parent
    // supplies layout params while it is inflated.
    return ViewDataBinding.<FragmentHomeHeaderBinding>inflateInternal(inflater, R.layout.fragment_home_header, null, false, component);
  }

  public static FragmentHomeHeaderBinding bind(@NonNull View view) {
    // Delegates with the default component, just as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the fragment_home_header layout id, so the cast holds only for a
    // view inflated from that layout.
    return (FragmentHomeHeaderBinding)bind(component, view, R.layout.fragment_home_header);
  }
}
