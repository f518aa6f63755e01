/*
 * Binds the trip_details_confirm_cancel_trip_bottom_sheet layout to typed fields: cancel and keep
 * MaterialButtons, an icon, a title, a description and the root ConstraintLayout. inflate creates
 * the tree, adds it to a parent only on request and hands it to bind, which resolves five children
 * by id and throws on the first one absent.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

public final class TripDetailsConfirmCancelTripBottomSheetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton cancelThisTripButton;

  public final TextView description;

  public final ImageView icon;

  public final MaterialButton keepThisTripButton;

  /**
   * Same object as rootView; bind assigns it from the root without a lookup.
   */
  public final ConstraintLayout root;

  public final TextView title;

  private TripDetailsConfirmCancelTripBottomSheetBinding(ConstraintLayout rootView,
      MaterialButton cancelThisTripButton, TextView description,
      ImageView icon, MaterialButton keepThisTripButton,
      ConstraintLayout root, TextView title) {
    this.rootView = rootView;
    this.cancelThisTripButton = cancelThisTripButton;
    this.description = description;
    this.icon = icon;
    this.keepThisTripButton = keepThisTripButton;
    this.root = root;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TripDetailsConfirmCancelTripBottomSheetBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TripDetailsConfirmCancelTripBottomSheetBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns this layout's root, which bind needs; the parent
    // contributes only layout params.
    View root = inflater.inflate(R.layout.trip_details_confirm_cancel_trip_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order cancel button, description, icon, keep button, title; a view whose
   * type does not match its cast throws ClassCastException instead of taking the missing-view
   * path.
   */
  public static TripDetailsConfirmCancelTripBottomSheetBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.cancelThisTripButton;
      MaterialButton cancelThisTripButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelThisTripButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.keepThisTripButton;
      MaterialButton keepThisTripButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (keepThisTripButton == null) {
        break missingId;
      }

      // The root needs no lookup, so it can never be the id reported below; at this point id still
      // holds keepThisTripButton's value, but the next step overwrites it.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TripDetailsConfirmCancelTripBottomSheetBinding((ConstraintLayout) rootView,
          cancelThisTripButton, description, icon, keepThisTripButton, root, title);
    }
    // Example: if only title is absent, the four earlier lookups pass and the message names
    // R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
