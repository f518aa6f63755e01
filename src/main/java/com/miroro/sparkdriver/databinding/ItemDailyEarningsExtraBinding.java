/*
 * Binds the item_daily_earnings_extra layout. Its ConstraintLayout root contains an arrow image, a
 * divider view and seven TextViews: a heading, the label/value and extraLabel/extraValue pairs,
 * payout and posted state. bind looks up the nine children in declaration order and returns a
 * binding only when all are present. Otherwise it throws NullPointerException with the name of the
 * first absent id. tripRootLayout holds the root itself, so it and getRoot return the same view.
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

public final class ItemDailyEarningsExtraBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView arrow;

  /**
   * Kept as a plain View; its class is never checked.
   */
  public final View divider;

  public final TextView extraLabel;

  public final TextView extraValue;

  public final TextView heading;

  public final TextView label;

  public final TextView payoutValue;

  public final TextView postedText;

  /**
   * Alias of rootView rather than a separate child.
   */
  public final ConstraintLayout tripRootLayout;

  public final TextView value;

  private ItemDailyEarningsExtraBinding(ConstraintLayout rootView, ImageView arrow, View divider,
      TextView extraLabel, TextView extraValue, TextView heading, TextView label,
      TextView payoutValue, TextView postedText, ConstraintLayout tripRootLayout, TextView value) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.divider = divider;
    this.extraLabel = extraLabel;
    this.extraValue = extraValue;
    this.heading = heading;
    this.label = label;
    this.payoutValue = payoutValue;
    this.postedText = postedText;
    this.tripRootLayout = tripRootLayout;
    this.value = value;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDailyEarningsExtraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; with false, the caller adds getRoot() to a
   * container itself.
   */
  public static ItemDailyEarningsExtraBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daily_earnings_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDailyEarningsExtraBinding bind(View rootView) {
    int id;
    // The block is left either by the return at its end or by a break; only the break path reaches
    // the message lookup below, with id set to the failed lookup.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.extraLabel;
      TextView extraLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraLabel == null) {
        break missingId;
      }

      id = R.id.extraValue;
      TextView extraValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraValue == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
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

      // Assigned without a lookup, so it never causes a break; the next lookup sets id afresh.
      ConstraintLayout tripRootLayout = (ConstraintLayout) rootView;

      // Last lookup: if only value is missing, all eight earlier checks pass and the exception
      // names value.
      id = R.id.value;
      TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemDailyEarningsExtraBinding((ConstraintLayout) rootView, arrow, divider,
          extraLabel, extraValue, heading, label, payoutValue, postedText, tripRootLayout, value);
    }
    // Turns the failed numeric id into its full package:type/entry name through the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
