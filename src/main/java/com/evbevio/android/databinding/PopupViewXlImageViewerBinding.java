/*
 * Binds popup_view_xl_image_viewer: a FrameLayout root with a pager, a photo view container, an
 * indicator view and a blank placeholder view. inflate creates the tree and passes it to bind.
 * bind takes the root itself as container, looks up the other four views by id and throws a
 * NullPointerException naming the first missing one. The pager, photo view container and
 * placeholder classes come from the XPopup widget package, so the layout must use those exact
 * classes for the typed assignments to succeed.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;
import com.evbevio.xingliu.view.LibIndicatorView;
import com.lxj.xpopup.widget.BlankView;
import com.lxj.xpopup.widget.HackyViewPager;
import com.lxj.xpopup.widget.PhotoViewContainer;

public final class PopupViewXlImageViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; bind assigns it without a lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LibIndicatorView indicator;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final PhotoViewContainer photoViewContainer;

  @NonNull
  public final BlankView placeholderView;

  /**
   * Only bind calls this, after all four lookups found their views.
   */
  private PopupViewXlImageViewerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull LibIndicatorView indicator,
      @NonNull HackyViewPager pager, @NonNull PhotoViewContainer photoViewContainer,
      @NonNull BlankView placeholderView) {
    this.rootView = rootView;
    this.container = container;
    this.indicator = indicator;
    this.pager = pager;
    this.photoViewContainer = photoViewContainer;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupViewXlImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupViewXlImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attachment follows below and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.popup_view_xl_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupViewXlImageViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before any lookup, so a root that is not a FrameLayout fails here with
      // ClassCastException. id is still unassigned, which compiles because no break comes before
      // the first assignment to id.
      FrameLayout container = (FrameLayout) rootView;

      // From here each step sets id first, so a break always leaves id naming the view that was
      // not found.
      id = R.id.indicator;
      LibIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.photoViewContainer;
      PhotoViewContainer photoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoViewContainer == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      BlankView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // The root appears twice: as rootView and as container.
      return new PopupViewXlImageViewerBinding((FrameLayout) rootView, container, indicator, pager,
          photoViewContainer, placeholderView);
    }
    // Reached only through a break; the resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
