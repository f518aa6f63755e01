/*
 * Binds the item_completed_order layout, a CardView root with two TripDetailsBaseItemView rows for
 * order number and status. inflate feeds a freshly inflated root to bind. bind looks up both rows
 * in order and throws a NullPointerException naming the first absent one.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;

public final class ItemCompletedOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The field type requires the layout's orderNumber view to be a TripDetailsBaseItemView. Another
   * class there throws ClassCastException during bind.
   */
  @NonNull
  public final TripDetailsBaseItemView orderNumber;

  @NonNull
  public final TripDetailsBaseItemView orderStatus;

  private ItemCompletedOrderBinding(@NonNull CardView rootView,
      @NonNull TripDetailsBaseItemView orderNumber, @NonNull TripDetailsBaseItemView orderStatus) {
    this.rootView = rootView;
    this.orderNumber = orderNumber;
    this.orderStatus = orderStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompletedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompletedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only layout parameters. With attachToParent true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_completed_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompletedOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.orderNumber;
      TripDetailsBaseItemView orderNumber = ViewBindings.findChildViewById(rootView, R.id.orderNumber);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      // orderStatus is searched only after orderNumber is found. If both are absent, the message
      // names orderNumber.
      TripDetailsBaseItemView orderStatus = ViewBindings.findChildViewById(rootView, R.id.orderStatus);
      if (orderStatus == null) {
        break missingId;
      }

      // The CardView cast happens after both lookups, so a wrong root type throws
      // ClassCastException only when both rows exist.
      return new ItemCompletedOrderBinding((CardView) rootView, orderNumber, orderStatus);
    }
    // getResourceName turns id into a full name such as package:id/orderStatus, making the thrown
    // message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
