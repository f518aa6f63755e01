/*
 * Holds typed references to the views of the item_completed_trip layout, whose root is a CardView.
 * Either inflate overload builds the view tree and passes it to bind. bind looks up each required
 * child by id and returns a binding holding all six, or throws naming the first id it could not
 * find. The fields are set once in the constructor and read directly by callers.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ItemCompletedTripBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to CardView only after every child lookup has
   * succeeded.
   */
  private final CardView rootView;

  public final ConstraintLayout availableOfferRootLayout;

  public final TextView estimatedPayoutText;

  public final TextView offerEstimatedLabel;

  public final TextView statusLabel;

  public final TextView statusText;

  public final TextView tripAndOrderNumbersText;

  private ItemCompletedTripBinding(CardView rootView, ConstraintLayout availableOfferRootLayout,
      TextView estimatedPayoutText, TextView offerEstimatedLabel, TextView statusLabel,
      TextView statusText, TextView tripAndOrderNumbersText) {
    this.rootView = rootView;
    this.availableOfferRootLayout = availableOfferRootLayout;
    this.estimatedPayoutText = estimatedPayoutText;
    this.offerEstimatedLabel = offerEstimatedLabel;
    this.statusLabel = statusLabel;
    this.statusText = statusText;
    this.tripAndOrderNumbersText = tripAndOrderNumbersText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container and the view is left unattached.
   */
  public static ItemCompletedTripBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCompletedTripBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached, while passing parent still lets the inflater build
    // layout params for it; attaching happens by hand afterwards, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_completed_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCompletedTripBinding bind(View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if both statusText and
      // tripAndOrderNumbersText are absent, the exception names statusText only.
      id = R.id.availableOfferRootLayout;
      ConstraintLayout availableOfferRootLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (availableOfferRootLayout == null) {
        break missingId;
      }

      id = R.id.estimatedPayoutText;
      TextView estimatedPayoutText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (estimatedPayoutText == null) {
        break missingId;
      }

      id = R.id.offerEstimatedLabel;
      TextView offerEstimatedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offerEstimatedLabel == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tripAndOrderNumbersText;
      TextView tripAndOrderNumbersText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripAndOrderNumbersText == null) {
        break missingId;
      }

      return new ItemCompletedTripBinding((CardView) rootView, availableOfferRootLayout,
          estimatedPayoutText, offerEstimatedLabel, statusLabel, statusText, tripAndOrderNumbersText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
