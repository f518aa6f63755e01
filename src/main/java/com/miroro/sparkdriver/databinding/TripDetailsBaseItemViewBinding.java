/*
 * Binds the trip_details_base_item_view layout to three TextView fields, label, orderIdLabel and
 * value, under a ConstraintLayout root. inflate inflates the tree and optionally attaches it, then
 * bind looks up each child once and throws, naming the first absent id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class TripDetailsBaseItemViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView label;

  public final TextView orderIdLabel;

  public final TextView value;

  private TripDetailsBaseItemViewBinding(ConstraintLayout rootView,
      TextView label, TextView orderIdLabel, TextView value) {
    this.rootView = rootView;
    this.label = label;
    this.orderIdLabel = orderIdLabel;
    this.value = value;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TripDetailsBaseItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TripDetailsBaseItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of the parent, and
    // bind needs that root as rootView.
    View root = inflater.inflate(R.layout.trip_details_base_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order label, orderIdLabel, value, so when both label and value are absent
   * the message names label.
   */
  public static TripDetailsBaseItemViewBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.orderIdLabel;
      TextView orderIdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderIdLabel == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new TripDetailsBaseItemViewBinding((ConstraintLayout) rootView, label, orderIdLabel,
          value);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
