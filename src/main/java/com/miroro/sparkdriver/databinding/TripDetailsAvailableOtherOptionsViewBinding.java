/*
 * Binds the trip_details_available_other_options_view layout to typed fields: accept and reject
 * buttons, an expiry label and the root ConstraintLayout, which is exposed twice. inflate builds
 * the tree and hands it to bind, which resolves the three children by id and fails fast on the
 * first one not found.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.AcceptOfferProgressButtonView;

public final class TripDetailsAvailableOtherOptionsViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AcceptOfferProgressButtonView acceptButton;

  public final TextView offerExpiryLabel;

  public final ConstraintLayout otherOptionsLayout;

  public final Button rejectButton;

  private TripDetailsAvailableOtherOptionsViewBinding(ConstraintLayout rootView,
      AcceptOfferProgressButtonView acceptButton, TextView offerExpiryLabel,
      ConstraintLayout otherOptionsLayout, Button rejectButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.offerExpiryLabel = offerExpiryLabel;
    this.otherOptionsLayout = otherOptionsLayout;
    this.rejectButton = rejectButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TripDetailsAvailableOtherOptionsViewBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TripDetailsAvailableOtherOptionsViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done explicitly afterwards.
    View root = inflater.inflate(R.layout.trip_details_available_other_options_view, parent, false);
    if (attachToParent) {
      // Adding the root after inflation means bind works on the same root either way; a null
      // parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under an id but of another type makes its cast throw ClassCastException instead
   * of reaching the null check.
   */
  public static TripDetailsAvailableOtherOptionsViewBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.acceptButton;
      AcceptOfferProgressButtonView acceptButton = (AcceptOfferProgressButtonView) ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.offerExpiryLabel;
      TextView offerExpiryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offerExpiryLabel == null) {
        break missingId;
      }

      // otherOptionsLayout is the root itself, so it needs no lookup and can never trigger the
      // missing-view path; it is the same object that getRoot returns.
      ConstraintLayout otherOptionsLayout = (ConstraintLayout) rootView;

      id = R.id.rejectButton;
      Button rejectButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      return new TripDetailsAvailableOtherOptionsViewBinding((ConstraintLayout) rootView,
          acceptButton, offerExpiryLabel, otherOptionsLayout, rejectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
