package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.LoadingLayout;
import com.ruffian.library.widget.RView;

/**
 * Abstract binding for the dialog_img1_select_flavor_layout resource, with three id'd views.
 * Instances come from inflate or bind.
 */
public abstract class DialogImg1SelectFlavorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingView;

  @NonNull
  public final RecyclerView rvImg1Flavors;

  @NonNull
  public final RView vHandle;

  /**
   * Parameter order must match the casts in DialogImg1SelectFlavorLayoutBindingImpl: loadingView
   * is slot 3, rvImg1Flavors is slot 2, and vHandle is slot 1.
   */
  protected DialogImg1SelectFlavorLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout loadingView, RecyclerView rvImg1Flavors, RView vHandle) {
    // The only subclass passes 0 because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.rvImg1Flavors = rvImg1Flavors;
    this.vHandle = vHandle;
  }

  @NonNull
  public static DialogImg1SelectFlavorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter for {@link DataBindingComponent} which is used by Android
   * Data Binding library to do the binding. Everytime this method is called by Android
   * Data Binding library, the parameter will be different.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The parent view where the inflated View will be attached. This value can be null.
   * @param attachToRoot true if the inflated View should be attached to the root View,
   *                     or false if only LayoutParams should be used.
   * @param component The DataBindingComponent
   * @return The inflated View.
   */
  @NonNull
  @Deprecated
  public static DialogImg1SelectFlavorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the data binding library so the three views are found and assigned. The
    // layout id restricts this class to dialog_img1_select_flavor_layout.
    return ViewDataBinding.<DialogImg1SelectFlavorLayoutBinding>inflateInternal(inflater, R.layout.dialog_img1_select_flavor_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogImg1SelectFlavorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload, using the library's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter for {@link DataBindingComponent} which is used by Android
   * Data Binding library to do the binding. Everytime this method is called by Android
   * Data Binding library, the parameter will be different.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The DataBindingComponent
   * @return The inflated View.
   */
  @NonNull
  @Deprecated
  public static DialogImg1SelectFlavorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_* attributes are not applied until the view is added to
    // one.
    return ViewDataBinding.<DialogImg1SelectFlavorLayoutBinding>inflateInternal(inflater, R.layout.dialog_img1_select_flavor_layout, null, false, component);
  }

  @NonNull
  public static DialogImg1SelectFlavorLayoutBinding bind(@NonNull View view) {
    // For a view that was already inflated from dialog_img1_select_flavor_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter for {@link DataBindingComponent} which is used by Android
   * Data Binding library to do the binding. Everytime this method is called by Android
   * Data Binding library, the parameter will be different.
   * @param view The View to bind.
   * @param component The DataBindingComponent
   * @return The bound View.
   */
  @NonNull
  @Deprecated
  public static DialogImg1SelectFlavorLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of dialog_img1_select_flavor_layout for the cast to hold.
    return (DialogImg1SelectFlavorLayoutBinding)bind(component, view, R.layout.dialog_img1_select_flavor_layout);
  }
}
