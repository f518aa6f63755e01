/*
 * Binds the pre_pickup_cancellation_new_pickupstop_card layout, whose root is a LinearLayout. bind
 * requires a single child, the newStopDetails text view, and throws a NullPointerException naming
 * that id if it is absent. inflate creates the views and passes them to bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class PrePickupCancellationNewPickupstopCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newStopDetails;

  private PrePickupCancellationNewPickupstopCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView newStopDetails) {
    this.rootView = rootView;
    this.newStopDetails = newStopDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static PrePickupCancellationNewPickupstopCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrePickupCancellationNewPickupstopCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below, which throws NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.pre_pickup_cancellation_new_pickupstop_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrePickupCancellationNewPickupstopCardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The only required child, so the only id this binding can report as missing.
      id = R.id.newStopDetails;
      TextView newStopDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newStopDetails == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new PrePickupCancellationNewPickupstopCardBinding((LinearLayout) rootView,
          newStopDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
