/*
 * Binds the card for an accepted offer: a CardView root holding a ConstraintLayout, a chevron
 * ImageButton, a TextView for trip and order numbers, and two app views, DeliveryTypeView and
 * TripButtonView. bind looks up each one by id beneath the card and throws NullPointerException
 * with the resource name of the first one missing, so every public field of a returned binding is
 * non-null. The container binding reuses this bind on its included card view, so both paths share
 * these checks.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.home.ui.TripButtonView;
import com.miroro.sparkdriver.ui.view.cardComponents.DeliveryTypeView;

public final class ItemAcceptedOfferAssociateBinding implements ViewBinding {
  /**
   * Typed as CardView, so bind requires the root passed to it to be a CardView, or its final cast
   * throws ClassCastException.
   */
  private final CardView rootView;

  public final ConstraintLayout availableOfferRootLayout;

  public final ImageButton chevronButton;

  public final DeliveryTypeView deliveryTypeView;

  public final TripButtonView startTripButtonView;

  public final TextView tripAndOrderNumbersText;

  private ItemAcceptedOfferAssociateBinding(CardView rootView,
      ConstraintLayout availableOfferRootLayout, ImageButton chevronButton,
      DeliveryTypeView deliveryTypeView, TripButtonView startTripButtonView,
      TextView tripAndOrderNumbersText) {
    this.rootView = rootView;
    this.availableOfferRootLayout = availableOfferRootLayout;
    this.chevronButton = chevronButton;
    this.deliveryTypeView = deliveryTypeView;
    this.startTripButtonView = startTripButtonView;
    this.tripAndOrderNumbersText = tripAndOrderNumbersText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemAcceptedOfferAssociateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.availableOfferRootLayout;
      ConstraintLayout availableOfferRootLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (availableOfferRootLayout == null) {
        break missingId;
      }

      id = R.id.chevronButton;
      ImageButton chevronButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (chevronButton == null) {
        break missingId;
      }

      id = R.id.deliveryTypeView;
      // App view classes are cast like platform ones. If the layout declares a different class
      // under this id, the cast throws rather than returning null.
      DeliveryTypeView deliveryTypeView = (DeliveryTypeView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeView == null) {
        break missingId;
      }

      id = R.id.startTripButtonView;
      TripButtonView startTripButtonView = (TripButtonView) ViewBindings.findChildViewById(rootView, id);
      if (startTripButtonView == null) {
        break missingId;
      }

      id = R.id.tripAndOrderNumbersText;
      TextView tripAndOrderNumbersText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripAndOrderNumbersText == null) {
        break missingId;
      }

      return new ItemAcceptedOfferAssociateBinding((CardView) rootView, availableOfferRootLayout,
          chevronButton, deliveryTypeView, startTripButtonView, tripAndOrderNumbersText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemAcceptedOfferAssociateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAcceptedOfferAssociateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout parameters for the card, but attachment depends on attachToParent
    // alone. Passing true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_accepted_offer_associate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
