/*
 * Binds the fragment_home_close_header layout through the data binding library instead of plain
 * view binding. Each inflate and bind overload funnels into ViewDataBinding's inflateInternal or
 * bind with this layout's ID. When the caller gives no component, DataBindingUtil's default
 * component is supplied. The class is abstract, and its two view fields are set by the protected
 * constructor.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevio.android.R;

public abstract class FragmentHomeCloseHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout openHeaderBtn;

  @NonNull
  public final RecyclerView rvToolInCloseHeader;

  /**
   * Passes _localFieldCount to the ViewDataBinding constructor with the component and root; the
   * two views are stored as given, without null checks here.
   */
  protected FragmentHomeCloseHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout openHeaderBtn, RecyclerView rvToolInCloseHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openHeaderBtn = openHeaderBtn;
    this.rvToolInCloseHeader = rvToolInCloseHeader;
  }

  @NonNull
  public static FragmentHomeCloseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeCloseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go through unchanged, unlike the view binding classes, which attach by
    // hand with addView.
    return ViewDataBinding.<FragmentHomeCloseHeaderBinding>inflateInternal(inflater, R.layout.fragment_home_close_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeCloseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeCloseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the inflated view has no container.
    return ViewDataBinding.<FragmentHomeCloseHeaderBinding>inflateInternal(inflater, R.layout.fragment_home_close_header, null, false, component);
  }

  @NonNull
  public static FragmentHomeCloseHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeCloseHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind result is cast to this type using this layout's ID; component may be null,
    // as the parameter is marked.
    return (FragmentHomeCloseHeaderBinding)bind(component, view, R.layout.fragment_home_close_header);
  }
}
