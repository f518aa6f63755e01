/*
 * Binds the cancel-trip confirmation bottom-sheet layout to typed view references. Either inflate
 * overload creates the layout and hands its root to bind, which looks up each required child by id
 * and builds the instance. bind can also wrap a view tree inflated elsewhere, such as an included
 * section of a larger layout. Once built, every field is final and non-null, so callers can use
 * the views without checks. A missing child stops bind with a NullPointerException that names that
 * id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class BottomSheetCancelTripConfirmationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView btnClose;

  public final Button btnNoKeepTrip;

  public final Button btnYesCancelTrip;

  public final TextView description;

  public final ImageView icon;

  /**
   * This is the same object as rootView, cast to ConstraintLayout in bind; it is not looked up as
   * a separate child.
   */
  public final ConstraintLayout root;

  public final TextView title;

  private BottomSheetCancelTripConfirmationBinding(ConstraintLayout rootView, ImageView btnClose,
      Button btnNoKeepTrip, Button btnYesCancelTrip, TextView description, ImageView icon,
      ConstraintLayout root, TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNoKeepTrip = btnNoKeepTrip;
    this.btnYesCancelTrip = btnYesCancelTrip;
    this.description = description;
    this.icon = icon;
    this.root = root;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetCancelTripConfirmationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies layout params
   * and attaching happens through addView below. When attachToParent is true, parent must not be
   * null.
   */
  public static BottomSheetCancelTripConfirmationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_cancel_trip_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetCancelTripConfirmationBinding bind(View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNoKeepTrip;
      Button btnNoKeepTrip = ViewBindings.findChildViewById(rootView, R.id.btnNoKeepTrip);
      if (btnNoKeepTrip == null) {
        break missingId;
      }

      id = R.id.btnYesCancelTrip;
      Button btnYesCancelTrip = ViewBindings.findChildViewById(rootView, R.id.btnYesCancelTrip);
      if (btnYesCancelTrip == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      // The root is cast here, before the title lookup, so a root that is not a ConstraintLayout
      // fails with ClassCastException even if title is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new BottomSheetCancelTripConfirmationBinding((ConstraintLayout) rootView, btnClose,
          btnNoKeepTrip, btnYesCancelTrip, description, icon, root, title);
    }
    // Worked case: if btnClose is absent, id still equals R.id.btnClose and the message ends with
    // its resource name, in the form package:id/btnClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
