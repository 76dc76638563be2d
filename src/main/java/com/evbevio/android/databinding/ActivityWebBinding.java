/*
 * Binds the four child views of the activity_web layout, a LinearLayout, two TextViews and a
 * WebView, to final fields under a LinearLayout root. The inflate methods build the tree and hand
 * it to bind, which looks up the ids in field order and throws a NullPointerException naming the
 * first one it cannot find, so a returned binding always holds every view.
 */
package com.evbevio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.android.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final TextView webCollect;

  @NonNull
  public final TextView webRun;

  @NonNull
  public final WebView webWebview;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout collectLayout,
      @NonNull TextView webCollect, @NonNull TextView webRun, @NonNull WebView webWebview) {
    this.rootView = rootView;
    this.collectLayout = collectLayout;
    this.webCollect = webCollect;
    this.webRun = webRun;
    this.webWebview = webWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams here; the attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collect_layout;
      LinearLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.web_collect;
      TextView webCollect = ViewBindings.findChildViewById(rootView, id);
      if (webCollect == null) {
        break missingId;
      }

      id = R.id.web_run;
      TextView webRun = ViewBindings.findChildViewById(rootView, id);
      if (webRun == null) {
        break missingId;
      }

      // Checked last, so a layout missing both web_run and web_webview reports web_run.
      id = R.id.web_webview;
      WebView webWebview = ViewBindings.findChildViewById(rootView, id);
      if (webWebview == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type, and only after
      // all four lookups have passed.
      return new ActivityWebBinding((LinearLayout) rootView, collectLayout, webCollect, webRun,
          webWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
