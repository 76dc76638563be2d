/*
 * Binds the choice execute panel: a LinearLayout root with a back FrameLayout, two action
 * LinearLayouts, two RFrameLayouts named btnSend and rlInput, an EditText and a plain View named
 * showInputMask. Both inflate overloads end in bind, which resolves the seven children in order
 * and throws a NullPointerException naming the first missing id.
 * CanvasLayoutImageChoiceEditorDialogBinding.bind passes its executeChoiceBar child here, so a
 * missing child in this panel also stops that dialog binding from being built.
 */
package com.evbevio.xingliu.canvas_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbevio.xingliu.canvas_editor.R;
import com.ruffian.library.widget.RFrameLayout;

public final class CanvasPanelChoiceExecuteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final LinearLayout btnCutout;

  @NonNull
  public final RFrameLayout btnSend;

  @NonNull
  public final LinearLayout btnSmartElimination;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RFrameLayout rlInput;

  /**
   * Typed as a plain View, so bind accepts any class under this id and only checks that it exists.
   */
  @NonNull
  public final View showInputMask;

  private CanvasPanelChoiceExecuteBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull LinearLayout btnCutout, @NonNull RFrameLayout btnSend,
      @NonNull LinearLayout btnSmartElimination, @NonNull EditText etInput,
      @NonNull RFrameLayout rlInput, @NonNull View showInputMask) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCutout = btnCutout;
    this.btnSend = btnSend;
    this.btnSmartElimination = btnSmartElimination;
    this.etInput = etInput;
    this.rlInput = rlInput;
    this.showInputMask = showInputMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanvasPanelChoiceExecuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanvasPanelChoiceExecuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent needs a non-null parent
    // because addView is called on it afterward.
    View root = inflater.inflate(R.layout.canvas_panel_choice_execute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CanvasPanelChoiceExecuteBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCutout;
      LinearLayout btnCutout = ViewBindings.findChildViewById(rootView, id);
      if (btnCutout == null) {
        break missingId;
      }

      id = R.id.btnSend;
      // The lookup is generic, so RFrameLayout is taken from the assignment; a view of another
      // class under this id throws ClassCastException here instead of taking the missing-id path.
      RFrameLayout btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnSmartElimination;
      LinearLayout btnSmartElimination = ViewBindings.findChildViewById(rootView, id);
      if (btnSmartElimination == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rlInput;
      RFrameLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.showInputMask;
      View showInputMask = ViewBindings.findChildViewById(rootView, id);
      if (showInputMask == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and the arguments follow the parameter order of the
      // private constructor.
      return new CanvasPanelChoiceExecuteBinding((LinearLayout) rootView, btnBack, btnCutout,
          btnSend, btnSmartElimination, etInput, rlInput, showInputMask);
    }
    // Example: with the first four views found but etInput absent, id holds R.id.etInput and the
    // message ends with id/etInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
