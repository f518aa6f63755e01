/*
 * Binds the item_daily_earnings layout: a ConstraintLayout root holding an arrow image, a divider
 * and five TextViews for payout, posted state, trip and order numbers, and trip status. inflate
 * creates the tree and bind resolves each child by id in order, failing with the resource name of
 * the first missing id. tripRootLayout is not a child but the root reused, so the binding holds
 * the root twice.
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

import com.miroro.sparkdriver.R;

public final class ItemDailyEarningsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView arrow;

  /**
   * Typed as a plain View, so bind applies no cast and a view of any class carrying this id is
   * accepted.
   */
  public final View divider;

  public final TextView payoutValue;

  public final TextView postedText;

  public final TextView tripAndOrderNumbersText;

  /**
   * Same instance as rootView.
   */
  public final ConstraintLayout tripRootLayout;

  public final TextView tripStatusLabel;

  public final TextView tripStatusText;

  private ItemDailyEarningsBinding(ConstraintLayout rootView, ImageView arrow, View divider,
      TextView payoutValue, TextView postedText, TextView tripAndOrderNumbersText,
      ConstraintLayout tripRootLayout, TextView tripStatusLabel, TextView tripStatusText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.divider = divider;
    this.payoutValue = payoutValue;
    this.postedText = postedText;
    this.tripAndOrderNumbersText = tripAndOrderNumbersText;
    this.tripRootLayout = tripRootLayout;
    this.tripStatusLabel = tripStatusLabel;
    this.tripStatusText = tripStatusText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDailyEarningsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation and binding always happen together; parent only shapes layout params unless
   * attachToParent also adds the root to it.
   */
  public static ItemDailyEarningsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daily_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDailyEarningsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast here: only presence is checked, matching the View-typed field.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.payoutValue;
      TextView payoutValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payoutValue == null) {
        break missingId;
      }

      id = R.id.postedText;
      TextView postedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postedText == null) {
        break missingId;
      }

      id = R.id.tripAndOrderNumbersText;
      TextView tripAndOrderNumbersText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripAndOrderNumbersText == null) {
        break missingId;
      }

      // Sits between lookups but changes neither id nor the search, so it cannot fail as missing
      // and leaves the reported id unchanged.
      ConstraintLayout tripRootLayout = (ConstraintLayout) rootView;

      // The chain continues from here: if only tripStatusText is absent, tripStatusLabel is found
      // first and the message names tripStatusText.
      id = R.id.tripStatusLabel;
      TextView tripStatusLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripStatusLabel == null) {
        break missingId;
      }

      id = R.id.tripStatusText;
      TextView tripStatusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripStatusText == null) {
        break missingId;
      }

      return new ItemDailyEarningsBinding((ConstraintLayout) rootView, arrow, divider, payoutValue,
          postedText, tripAndOrderNumbersText, tripRootLayout, tripStatusLabel, tripStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
