/*
 * Binds the trip_details_earnings_list_item layout to eight child fields under a ConstraintLayout
 * root: three TripDetailsEarningsView children (deliveryView, tipsView, extraEarningsView), an
 * estimate label and value, an ImageButton, an info text and a divider image. inflate produces the
 * tree, and bind resolves every child once. Instead of returning a partial binding, bind throws
 * with the name of the first absent id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.chaining.tripdetails.ui.TripDetailsEarningsView;

public final class TripDetailsEarningsListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final TripDetailsEarningsView deliveryView;

  public final ImageView divider;

  /**
   * Typed as ImageButton, so the layout's view under this id must be one, or bind throws
   * ClassCastException.
   */
  public final ImageButton estimateInfoButton;

  public final TextView estimatedLabelView;

  public final TextView estimatedValueView;

  public final TripDetailsEarningsView extraEarningsView;

  public final TextView infoText;

  public final TripDetailsEarningsView tipsView;

  private TripDetailsEarningsListItemBinding(ConstraintLayout rootView,
      TripDetailsEarningsView deliveryView, ImageView divider,
      ImageButton estimateInfoButton, TextView estimatedLabelView,
      TextView estimatedValueView, TripDetailsEarningsView extraEarningsView,
      TextView infoText, TripDetailsEarningsView tipsView) {
    this.rootView = rootView;
    this.deliveryView = deliveryView;
    this.divider = divider;
    this.estimateInfoButton = estimateInfoButton;
    this.estimatedLabelView = estimatedLabelView;
    this.estimatedValueView = estimatedValueView;
    this.extraEarningsView = extraEarningsView;
    this.infoText = infoText;
    this.tipsView = tipsView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TripDetailsEarningsListItemBinding inflate(LayoutInflater inflater) {
    // Shorthand for a detached inflation: a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static TripDetailsEarningsListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching inside inflate would make it return
    // the parent instead of this item's root.
    View root = inflater.inflate(R.layout.trip_details_earnings_list_item, parent, false);
    if (attachToParent) {
      // Adding the root after inflation keeps bind working on the item's root; attachToParent true
      // with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, deliveryView first and tipsView last, so the first absent id in
   * that order is the one reported.
   */
  public static TripDetailsEarningsListItemBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.deliveryView;
      TripDetailsEarningsView deliveryView = (TripDetailsEarningsView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryView == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.estimateInfoButton;
      ImageButton estimateInfoButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (estimateInfoButton == null) {
        break missingId;
      }

      id = R.id.estimatedLabelView;
      TextView estimatedLabelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (estimatedLabelView == null) {
        break missingId;
      }

      id = R.id.estimatedValueView;
      TextView estimatedValueView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (estimatedValueView == null) {
        break missingId;
      }

      id = R.id.extraEarningsView;
      TripDetailsEarningsView extraEarningsView = (TripDetailsEarningsView) ViewBindings.findChildViewById(rootView, id);
      if (extraEarningsView == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tipsView;
      TripDetailsEarningsView tipsView = (TripDetailsEarningsView) ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null, so every public field of the
      // result is set.
      return new TripDetailsEarningsListItemBinding((ConstraintLayout) rootView, deliveryView,
          divider, estimateInfoButton, estimatedLabelView, estimatedValueView, extraEarningsView,
          infoText, tipsView);
    }
    // Example: with divider and infoText both absent, the break after the divider lookup leaves id
    // as R.id.divider, and infoText is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
