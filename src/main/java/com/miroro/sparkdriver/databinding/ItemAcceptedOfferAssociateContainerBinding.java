/*
 * Binds the container around an accepted-offer card: a guideline view, a TripInfiniteCardView and
 * an included card wrapped in its own ItemAcceptedOfferAssociateBinding. The ConstraintLayout root
 * appears both as rootView and as itemTripContainer. bind looks up the three children in order,
 * delegating the included card to ItemAcceptedOfferAssociateBinding.bind, and throws naming the
 * first missing id.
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

public final class ItemAcceptedOfferAssociateContainerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view class with this id is accepted without a cast.
   */
  public final View guideline;

  public final TripInfiniteCardView infiniteCardView;

  public final ItemAcceptedOfferAssociateBinding itemOffer;

  public final ConstraintLayout itemTripContainer;

  private ItemAcceptedOfferAssociateContainerBinding(ConstraintLayout rootView, View guideline,
      TripInfiniteCardView infiniteCardView, ItemAcceptedOfferAssociateBinding itemOffer,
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

  public static ItemAcceptedOfferAssociateContainerBinding bind(View rootView) {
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
      View itemOffer = ViewBindings.findChildViewById(rootView, id);
      if (itemOffer == null) {
        break missingId;
      }
      // The nested bind casts itemOffer to CardView and checks its five children. A problem inside
      // the card throws from there with the inner id, not from this method.
      ItemAcceptedOfferAssociateBinding binding_itemOffer = ItemAcceptedOfferAssociateBinding.bind(itemOffer);

      // Unlike the children, itemTripContainer is the root itself. Its cast comes after all
      // lookups, so a wrong root type surfaces only once every child has been found.
      ConstraintLayout itemTripContainer = (ConstraintLayout) rootView;

      return new ItemAcceptedOfferAssociateContainerBinding((ConstraintLayout) rootView, guideline,
          infiniteCardView, binding_itemOffer, itemTripContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemAcceptedOfferAssociateContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAcceptedOfferAssociateContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_accepted_offer_associate_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
