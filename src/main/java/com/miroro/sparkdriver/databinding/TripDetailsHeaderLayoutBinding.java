/*
 * Binds the trip_details_header_layout layout to a CardView, a plain View, a TripSummaryView and
 * an AppCompatTextView under a ConstraintLayout root. inflate builds the tree and optionally
 * attaches it, then bind resolves the four children by id. It returns the binding or throws,
 * naming the first absent child.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.cardComponents.TripSummaryView;

public final class TripDetailsHeaderLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView card;

  public final View space;

  public final TripSummaryView tripSummary;

  /**
   * Looked up under R.id.trip_title, whose snake_case name differs from this field's name.
   */
  public final AppCompatTextView tripTitle;

  private TripDetailsHeaderLayoutBinding(ConstraintLayout rootView,
      CardView card, View space, TripSummaryView tripSummary,
      AppCompatTextView tripTitle) {
    this.rootView = rootView;
    this.card = card;
    this.space = space;
    this.tripSummary = tripSummary;
    this.tripTitle = tripTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TripDetailsHeaderLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TripDetailsHeaderLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this header's root, which bind requires; the parent
    // supplies layout params only.
    View root = inflater.inflate(R.layout.trip_details_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TripDetailsHeaderLayoutBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.space;
      // Uncast, so any view type under this id is accepted; only its absence fails.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tripSummary;
      TripSummaryView tripSummary = (TripSummaryView) ViewBindings.findChildViewById(rootView, id);
      if (tripSummary == null) {
        break missingId;
      }

      // If this id is missing, the exception reports trip_title, not tripTitle, as the resource
      // name.
      id = R.id.trip_title;
      AppCompatTextView tripTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tripTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the header's top view is not a
      // ConstraintLayout.
      return new TripDetailsHeaderLayoutBinding((ConstraintLayout) rootView, card, space,
          tripSummary, tripTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
