/*
 * Binds the item_completed_trip_container layout: a ConstraintLayout root holding a guideline
 * view, a TripInfiniteCardView and an included completed-trip card. bind resolves the first two
 * children by id and then hands the included card to ItemCompletedTripBinding.bind. The container
 * binding therefore exposes the nested card's views through itemOffer.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.home.ui.TripInfiniteCardView;

public final class ItemCompletedTripContainerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View guideline;

  public final TripInfiniteCardView infiniteCardView;

  public final ItemCompletedTripBinding itemOffer;

  /**
   * Same object as rootView, reachable under its own name as well as through getRoot.
   */
  public final ConstraintLayout itemTripContainer;

  private ItemCompletedTripContainerBinding(ConstraintLayout rootView, View guideline,
      TripInfiniteCardView infiniteCardView, ItemCompletedTripBinding itemOffer,
      ConstraintLayout itemTripContainer) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.infiniteCardView = infiniteCardView;
    this.itemOffer = itemOffer;
    this.itemTripContainer = itemTripContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCompletedTripContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCompletedTripContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_completed_trip_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCompletedTripContainerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.infiniteCardView;
      TripInfiniteCardView infiniteCardView = (TripInfiniteCardView) ViewBindings.findChildViewById(rootView, id);
      if (infiniteCardView == null) {
        break missingId;
      }

      id = R.id.itemOffer;
      // Fetched as a plain View because it is the root of the included card; the nested bind below
      // checks that card's own children.
      View itemOffer = ViewBindings.findChildViewById(rootView, id);
      if (itemOffer == null) {
        break missingId;
      }
      // If the included card lacks one of its views, the nested bind throws with that inner id,
      // and this method's missingId path is never reached.
      ItemCompletedTripBinding binditemOffer = ItemCompletedTripBinding.bind(itemOffer);

      // No lookup for the container: the root itself is cast, so this step cannot lead to the
      // missing-id path.
      ConstraintLayout itemTripContainer = (ConstraintLayout) rootView;

      return new ItemCompletedTripContainerBinding((ConstraintLayout) rootView, guideline,
          infiniteCardView, binditemOffer, itemTripContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
