/*
 * Binds the pre_pickup_cancellation_new_estimate_card layout, whose root is a CardView with a
 * ConstraintLayout and five text views below it. inflate builds the views and bind finds all six
 * by id, in field order, before the private constructor stores them. A missing child ends binding
 * with a NullPointerException naming its id, so a returned instance has no null field.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class PrePickupCancellationNewEstimateCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView newEstimate;

  /**
   * Looked up by id like the text views, so the inner ConstraintLayout must carry the id
   * newEstimateRootLayout.
   */
  @NonNull
  public final ConstraintLayout newEstimateRootLayout;

  @NonNull
  public final TextView newOfferPrice;

  /**
   * The id newStopDetails is also looked up by PrePickupCancellationNewPickupstopCardBinding, but
   * each binding resolves it only below its own root.
   */
  @NonNull
  public final TextView newStopDetails;

  @NonNull
  public final TextView oldOfferPrice;

  @NonNull
  public final TextView oldStopDetails;

  private PrePickupCancellationNewEstimateCardBinding(@NonNull CardView rootView,
      @NonNull TextView newEstimate, @NonNull ConstraintLayout newEstimateRootLayout,
      @NonNull TextView newOfferPrice, @NonNull TextView newStopDetails,
      @NonNull TextView oldOfferPrice, @NonNull TextView oldStopDetails) {
    this.rootView = rootView;
    this.newEstimate = newEstimate;
    this.newEstimateRootLayout = newEstimateRootLayout;
    this.newOfferPrice = newOfferPrice;
    this.newStopDetails = newStopDetails;
    this.oldOfferPrice = oldOfferPrice;
    this.oldStopDetails = oldStopDetails;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrePickupCancellationNewEstimateCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach; the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrePickupCancellationNewEstimateCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it on request and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.pre_pickup_cancellation_new_estimate_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrePickupCancellationNewEstimateCardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With both newEstimate and oldStopDetails missing, newEstimate is reported because it is
      // checked first.
      id = R.id.newEstimate;
      TextView newEstimate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newEstimate == null) {
        break missingId;
      }

      id = R.id.newEstimateRootLayout;
      // Throws ClassCastException if the view with this id is not a ConstraintLayout.
      ConstraintLayout newEstimateRootLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (newEstimateRootLayout == null) {
        break missingId;
      }

      id = R.id.newOfferPrice;
      TextView newOfferPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newOfferPrice == null) {
        break missingId;
      }

      id = R.id.newStopDetails;
      TextView newStopDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newStopDetails == null) {
        break missingId;
      }

      id = R.id.oldOfferPrice;
      TextView oldOfferPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (oldOfferPrice == null) {
        break missingId;
      }

      id = R.id.oldStopDetails;
      TextView oldStopDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (oldStopDetails == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView.
      return new PrePickupCancellationNewEstimateCardBinding((CardView) rootView, newEstimate,
          newEstimateRootLayout, newOfferPrice, newStopDetails, oldOfferPrice, oldStopDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the id in full, e.g. "Missing required view with ID:
    // com.miroro.sparkdriver:id/newOfferPrice".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
