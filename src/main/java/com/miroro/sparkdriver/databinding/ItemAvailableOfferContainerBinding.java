/*
 * Binds the item_available_offer_container layout: a ConstraintLayout root with an overlay view, a
 * guideline, a TripInfiniteCardView and an included offer card. bind searches four child ids in
 * order and binds the offer include through ItemAvailableOfferBinding.bind, so one call resolves
 * two levels of layout. A missing id at either level surfaces as a NullPointerException naming
 * that id. The root itself is exposed twice, through getRoot() and itemTripContainer.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.home.ui.TripInfiniteCardView;

public final class ItemAvailableOfferContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as plain View, so bind only requires that a descendant with this id exists,
   * whatever its class.
   */
  @NonNull
  public final View cardDisableOverlayView;

  @NonNull
  public final View guideline;

  @NonNull
  public final TripInfiniteCardView infiniteCardView;

  /**
   * This is a nested binding, reached through ItemAvailableOfferBinding, which exposes the accept
   * and reject buttons and the trip card inside.
   */
  @NonNull
  public final ItemAvailableOfferBinding itemOffer;

  @NonNull
  public final ConstraintLayout itemTripContainer;

  private ItemAvailableOfferContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cardDisableOverlayView, @NonNull View guideline,
      @NonNull TripInfiniteCardView infiniteCardView, @NonNull ItemAvailableOfferBinding itemOffer,
      @NonNull ConstraintLayout itemTripContainer) {
    this.rootView = rootView;
    this.cardDisableOverlayView = cardDisableOverlayView;
    this.guideline = guideline;
    this.infiniteCardView = infiniteCardView;
    this.itemOffer = itemOffer;
    this.itemTripContainer = itemTripContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailableOfferContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailableOfferContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, and parent is used only for layout parameters.
    // Attaching is done below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_available_offer_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailableOfferContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardDisableOverlayView;
      View cardDisableOverlayView = ViewBindings.findChildViewById(rootView, R.id.cardDisableOverlayView);
      if (cardDisableOverlayView == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.infiniteCardView;
      TripInfiniteCardView infiniteCardView = ViewBindings.findChildViewById(rootView, R.id.infiniteCardView);
      if (infiniteCardView == null) {
        break missingId;
      }

      id = R.id.itemOffer;
      View itemOffer = ViewBindings.findChildViewById(rootView, R.id.itemOffer);
      if (itemOffer == null) {
        break missingId;
      }
      // ItemAvailableOfferBinding.bind can throw its own NullPointerException naming an id inside
      // the offer card, such as rejectButton, rather than itemOffer. It runs before the root is
      // cast.
      ItemAvailableOfferBinding binding_itemOffer = ItemAvailableOfferBinding.bind(itemOffer);

      // itemTripContainer is the root cast, not a searched child. A non-ConstraintLayout root
      // throws ClassCastException here.
      ConstraintLayout itemTripContainer = (ConstraintLayout) rootView;

      return new ItemAvailableOfferContainerBinding((ConstraintLayout) rootView,
          cardDisableOverlayView, guideline, infiniteCardView, binding_itemOffer, itemTripContainer
          );
    }
    // id holds whichever of the four lookups failed first. A missing guideline, for example,
    // produces a message naming guideline even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
