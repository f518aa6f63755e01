/*
 * Wraps the available-offer card layout and gives typed access to its two buttons, its countdown
 * header and a nested binding for the trip-details body. Callers either inflate the layout through
 * inflate, which ends in bind, or hand an existing root to bind. bind resolves the required
 * children in a fixed order and stops at the first one absent. It then throws with that child's
 * resource name, so an instance exists only when every field is set.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.cardComponents.OfferCountDownView;

/**
 * Instances come only from bind, because the constructor is private; the fields are final and
 * never change after that.
 */
public final class AvailableOfferCardV2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button acceptanceButton;

  /**
   * Holds a binding for the included body rather than a raw view, so the body's own children are
   * reached through this field's members.
   */
  @NonNull
  public final SharedCardTripDetailsLayoutBinding body;

  @NonNull
  public final OfferCountDownView offerCountdownHeader;

  @NonNull
  public final Button rejectionButton;

  private AvailableOfferCardV2Binding(@NonNull CardView rootView,
      @NonNull Button acceptanceButton, @NonNull SharedCardTripDetailsLayoutBinding body,
      @NonNull OfferCountDownView offerCountdownHeader, @NonNull Button rejectionButton) {
    this.rootView = rootView;
    this.acceptanceButton = acceptanceButton;
    this.body = body;
    this.offerCountdownHeader = offerCountdownHeader;
    this.rejectionButton = rejectionButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that bind was given, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static AvailableOfferCardV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailableOfferCardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when a parent is given: the parent only supplies layout params, and the
    // inflater then returns the inflated root instead of the parent. Attaching is done just below
    // by addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.available_offer_card_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableOfferCardV2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.acceptanceButton;
      Button acceptanceButton = (Button) ViewBindings.findChildViewById(rootView, R.id.acceptanceButton);
      if (acceptanceButton == null) {
        break missingId;
      }

      id = R.id.body;
      View body = ViewBindings.findChildViewById(rootView, R.id.body);
      if (body == null) {
        break missingId;
      }
      // The body view becomes its own binding here, before the header and rejection button are
      // looked up.
      SharedCardTripDetailsLayoutBinding bodyBinding = SharedCardTripDetailsLayoutBinding.bind(body);

      id = R.id.offerCountdownHeader;
      OfferCountDownView offerCountdownHeader = (OfferCountDownView) ViewBindings.findChildViewById(rootView, R.id.offerCountdownHeader);
      if (offerCountdownHeader == null) {
        break missingId;
      }

      id = R.id.rejectionButton;
      Button rejectionButton = (Button) ViewBindings.findChildViewById(rootView, R.id.rejectionButton);
      if (rejectionButton == null) {
        break missingId;
      }

      // The root cast raises a ClassCastException if the layout's top view is not a CardView, even
      // after all four children were found.
      return new AvailableOfferCardV2Binding((CardView) rootView, acceptanceButton, bodyBinding,
          offerCountdownHeader, rejectionButton);
    }
    // Only reachable by a break, with id left at the lookup that failed. getResourceName turns
    // that number into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
