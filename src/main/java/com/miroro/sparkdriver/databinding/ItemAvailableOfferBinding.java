/*
 * Binds the item_available_offer layout: a CardView holding accept and reject buttons, a
 * disabled-reason text, an inner ConstraintLayout and an included trip card. inflate creates the
 * layout and calls bind, which checks five ids in order. For the include, bind hands the found
 * view to ItemTripCardBinding.bind, so the nested binding is built in the same pass. The first
 * missing id ends the search and becomes the thrown message. ItemAvailableOfferContainerBinding
 * nests this binding in turn.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.AcceptOfferProgressButtonView;

public final class ItemAvailableOfferBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AcceptOfferProgressButtonView acceptButton;

  @NonNull
  public final ConstraintLayout availableOfferRootLayout;

  @NonNull
  public final TextView disabledReasonTextView;

  /**
   * This is held as a nested binding rather than a View, so callers reach the trip card's own
   * children through it.
   */
  @NonNull
  public final ItemTripCardBinding includeTripLayout;

  @NonNull
  public final Button rejectButton;

  private ItemAvailableOfferBinding(@NonNull CardView rootView,
      @NonNull AcceptOfferProgressButtonView acceptButton,
      @NonNull ConstraintLayout availableOfferRootLayout,
      @NonNull TextView disabledReasonTextView, @NonNull ItemTripCardBinding includeTripLayout,
      @NonNull Button rejectButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.availableOfferRootLayout = availableOfferRootLayout;
    this.disabledReasonTextView = disabledReasonTextView;
    this.includeTripLayout = includeTripLayout;
    this.rejectButton = rejectButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailableOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailableOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_available_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailableOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.acceptButton;
      AcceptOfferProgressButtonView acceptButton = ViewBindings.findChildViewById(rootView, R.id.acceptButton);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.availableOfferRootLayout;
      ConstraintLayout availableOfferRootLayout = ViewBindings.findChildViewById(rootView, R.id.availableOfferRootLayout);
      if (availableOfferRootLayout == null) {
        break missingId;
      }

      id = R.id.disabledReasonTextView;
      TextView disabledReasonTextView = ViewBindings.findChildViewById(rootView, R.id.disabledReasonTextView);
      if (disabledReasonTextView == null) {
        break missingId;
      }

      id = R.id.includeTripLayout;
      // The include is first found as a plain View so that its absence is reported with this
      // class's own message; only then is it bound.
      View includeTripLayout = ViewBindings.findChildViewById(rootView, R.id.includeTripLayout);
      if (includeTripLayout == null) {
        break missingId;
      }
      // Any exception from ItemTripCardBinding.bind propagates out of this method unchanged. It is
      // raised before the reject button is checked.
      ItemTripCardBinding binding_includeTripLayout = ItemTripCardBinding.bind(includeTripLayout);

      id = R.id.rejectButton;
      Button rejectButton = ViewBindings.findChildViewById(rootView, R.id.rejectButton);
      if (rejectButton == null) {
        break missingId;
      }

      // The CardView cast comes after all lookups succeed, so a root of the wrong type throws
      // ClassCastException only once every child has been found.
      return new ItemAvailableOfferBinding((CardView) rootView, acceptButton,
          availableOfferRootLayout, disabledReasonTextView, binding_includeTripLayout, rejectButton
          );
    }
    // For example, if every view up to the reject button is found, id is R.id.rejectButton and the
    // message names rejectButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
