/*
 * Binds a stop list card with a CardView root, exposing a SwipeButton, an ImageButton, two
 * TripDetailsBaseItemView rows and two TextViews. inflate creates the tree, and bind checks the
 * six required ids in declaration order, building the object only when all of them are found. The
 * first absent id stops the checks and is reported by name in a NullPointerException.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.SwipeButton;
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;

public final class SortationTripListItemBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as CardView, so callers can use CardView methods on it
   * without casting.
   */
  private final CardView rootView;

  public final SwipeButton btnAtDestination;

  public final ImageButton btnNavigate;

  public final TripDetailsBaseItemView injectionWindowInfoView;

  public final TripDetailsBaseItemView numberOfContainersForStopView;

  public final TextView stopAddressView;

  public final TextView stopNumberView;

  /**
   * Reachable only from bind, so each argument has already been checked for null before it
   * arrives.
   */
  private SortationTripListItemBinding(CardView rootView,
      SwipeButton btnAtDestination, ImageButton btnNavigate,
      TripDetailsBaseItemView injectionWindowInfoView,
      TripDetailsBaseItemView numberOfContainersForStopView,
      TextView stopAddressView, TextView stopNumberView) {
    this.rootView = rootView;
    this.btnAtDestination = btnAtDestination;
    this.btnNavigate = btnNavigate;
    this.injectionWindowInfoView = injectionWindowInfoView;
    this.numberOfContainersForStopView = numberOfContainersForStopView;
    this.stopAddressView = stopAddressView;
    this.stopNumberView = stopNumberView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static SortationTripListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SortationTripListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment false gives the card layout params that match parent, while
    // the view handed to bind stays the card itself; a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.sortation_trip_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SortationTripListItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnAtDestination;
      // The cast to SwipeButton throws ClassCastException if the layout puts another view type
      // under this id.
      SwipeButton btnAtDestination = (SwipeButton) ViewBindings.findChildViewById(rootView, R.id.btnAtDestination);
      if (btnAtDestination == null) {
        break missingId;
      }

      id = R.id.btnNavigate;
      ImageButton btnNavigate = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnNavigate);
      if (btnNavigate == null) {
        break missingId;
      }

      id = R.id.injectionWindowInfoView;
      // Both detail rows share the TripDetailsBaseItemView type and are told apart only by id, so
      // swapped ids in the layout would swap these two fields without any error.
      TripDetailsBaseItemView injectionWindowInfoView = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, R.id.injectionWindowInfoView);
      if (injectionWindowInfoView == null) {
        break missingId;
      }

      id = R.id.numberOfContainersForStopView;
      TripDetailsBaseItemView numberOfContainersForStopView = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, R.id.numberOfContainersForStopView);
      if (numberOfContainersForStopView == null) {
        break missingId;
      }

      id = R.id.stopAddressView;
      TextView stopAddressView = (TextView) ViewBindings.findChildViewById(rootView, R.id.stopAddressView);
      if (stopAddressView == null) {
        break missingId;
      }

      id = R.id.stopNumberView;
      TextView stopNumberView = (TextView) ViewBindings.findChildViewById(rootView, R.id.stopNumberView);
      if (stopNumberView == null) {
        break missingId;
      }

      // rootView must be a CardView; the cast happens only after all six lookups succeed.
      return new SortationTripListItemBinding((CardView) rootView, btnAtDestination, btnNavigate,
          injectionWindowInfoView, numberOfContainersForStopView, stopAddressView, stopNumberView);
    }
    // Example: a layout without stopNumberView passes five checks and leaves id as
    // R.id.stopNumberView, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
