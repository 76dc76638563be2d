/*
 * Declares the abstract data-binding class for the developer layout, exposing its switch, URL
 * field, copy and clear buttons, id labels and included title layout as final fields. All four
 * inflate overloads end in ViewDataBinding.inflateInternal with R.layout.activity_developer. Both
 * bind overloads end in the base bind with the same layout id. The variants without a component
 * argument use DataBindingUtil's default component. Because the class is abstract, a subclass
 * supplies the mapped views and the local field count through the protected constructor.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbevio.android.R;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityDeveloperBinding extends ViewDataBinding {
  @NonNull
  public final Switch dataPreviewSwitch;

  @NonNull
  public final EditText etWebViewUrl;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final RTextView tvClearRecommendData;

  @NonNull
  public final RTextView tvCopyDistinctId;

  @NonNull
  public final RTextView tvCopyUserId;

  @NonNull
  public final TextView tvDistinctId;

  @NonNull
  public final RTextView tvJumpWebView;

  @NonNull
  public final TextView tvUserId;

  /**
   * The views are stored exactly as passed; _localFieldCount is handed on to the base class as the
   * number of observable fields the subclass tracks.
   */
  protected ActivityDeveloperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch dataPreviewSwitch, EditText etWebViewUrl, TitleLayoutBinding titleLayout,
      RTextView tvClearRecommendData, RTextView tvCopyDistinctId, RTextView tvCopyUserId,
      TextView tvDistinctId, RTextView tvJumpWebView, TextView tvUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataPreviewSwitch = dataPreviewSwitch;
    this.etWebViewUrl = etWebViewUrl;
    this.titleLayout = titleLayout;
    this.tvClearRecommendData = tvClearRecommendData;
    this.tvCopyDistinctId = tvCopyDistinctId;
    this.tvCopyUserId = tvCopyUserId;
    this.tvDistinctId = tvDistinctId;
    this.tvJumpWebView = tvJumpWebView;
    this.tvUserId = tvUserId;
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then defers to the four-argument overload so that a single path
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_developer with the given parent and attach flag
    // and returns its binding as this type.
    return ViewDataBinding.<ActivityDeveloperBinding>inflateInternal(inflater, R.layout.activity_developer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the component is DataBindingUtil's default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeveloperBinding>inflateInternal(inflater, R.layout.activity_developer, null, false, component);
  }

  public static ActivityDeveloperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeveloperBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding for this layout id on the view, and the cast assumes that
    // the mapping for activity_developer yields this type.
    return (ActivityDeveloperBinding)bind(component, view, R.layout.activity_developer);
  }
}
