/*
 * Binds the trip_details_associate_end_trip_item_view layout to typed fields for an icon and two
 * TripDetailsBaseItemView children under a ConstraintLayout root. Both inflate overloads end in
 * bind, which looks up each child once, so callers read the fields instead of searching the view
 * tree.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;

public final class TripDetailsAssociateEndTripItemViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView iconView;

  public final TripDetailsBaseItemView storeInfo;

  public final TripDetailsBaseItemView tripTimeInfo;

  private TripDetailsAssociateEndTripItemViewBinding(ConstraintLayout rootView,
      ImageView iconView, TripDetailsBaseItemView storeInfo,
      TripDetailsBaseItemView tripTimeInfo) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.storeInfo = storeInfo;
    this.tripTimeInfo = tripTimeInfo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TripDetailsAssociateEndTripItemViewBinding inflate(
      LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  public static TripDetailsAssociateEndTripItemViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params; attaching happens in
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.trip_details_associate_end_trip_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TripDetailsAssociateEndTripItemViewBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.storeInfo;
      TripDetailsBaseItemView storeInfo = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, id);
      if (storeInfo == null) {
        break missingId;
      }

      id = R.id.tripTimeInfo;
      TripDetailsBaseItemView tripTimeInfo = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, id);
      if (tripTimeInfo == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TripDetailsAssociateEndTripItemViewBinding((ConstraintLayout) rootView, iconView,
          storeInfo, tripTimeInfo);
    }
    // Example: if storeInfo is absent, id still holds R.id.storeInfo, so the message names that id
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
