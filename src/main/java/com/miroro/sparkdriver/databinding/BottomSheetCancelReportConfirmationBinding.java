/*
 * Binds the cancel report confirmation bottom sheet, giving typed access to two buttons,
 * description and title texts, an icon, and the root ConstraintLayout. inflate creates the views
 * and always finishes in bind, which is the only place a binding is built. bind checks each
 * required child in field order and stops at the first absent one. It then throws a
 * NullPointerException with that id's resource name. The root is exposed both by getRoot and as
 * the public root field, which refer to the same view.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

/**
 * Built only by bind through the private constructor; every field is final and non-null.
 */
public final class BottomSheetCancelReportConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  /**
   * The same view that getRoot returns, assigned without a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  private BottomSheetCancelReportConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNo, @NonNull Button btnYes, @NonNull TextView description,
      @NonNull ImageView icon, @NonNull ConstraintLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.description = description;
    this.icon = icon;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCancelReportConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Parentless inflation: no container layout params are applied and the sheet is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCancelReportConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the sheet's own root. addView below
    // attaches it, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_cancel_report_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCancelReportConfirmationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // btnNo is searched before btnYes, so if both are missing the message names btnNo and btnYes
      // is never looked up.
      id = R.id.btnNo;
      Button btnNo = (Button) ViewBindings.findChildViewById(rootView, R.id.btnNo);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = (Button) ViewBindings.findChildViewById(rootView, R.id.btnYes);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      // rootView is cast directly with no search; id keeps the icon's value, and a top view of
      // another type throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // rootView fills both the getRoot view and the root field.
      return new BottomSheetCancelReportConfirmationBinding((ConstraintLayout) rootView, btnNo,
          btnYes, description, icon, root, title);
    }
    // Reached only through a break; getResourceName turns the failing id into the name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
