/*
 * Binds the delivery-area card layout to typed references: a tick icon, title, description and
 * zone-change texts, and a divider. Both inflate overloads funnel into bind, which looks each
 * child up under the CardView root and hands them to the private constructor, so a binding exists
 * only when all five were found.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class CardViewDeliveryAreaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnCloseTick;

  @NonNull
  public final TextView tvCardDescription;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView zoneChange;

  /**
   * Typed as plain View, so any widget with this id is accepted and no cast can fail for it.
   */
  @NonNull
  public final View zoneDivider;

  private CardViewDeliveryAreaBinding(@NonNull CardView rootView,
      @NonNull ImageView btnCloseTick, @NonNull TextView tvCardDescription,
      @NonNull TextView tvCardTitle, @NonNull TextView zoneChange, @NonNull View zoneDivider) {
    this.rootView = rootView;
    this.btnCloseTick = btnCloseTick;
    this.tvCardDescription = tvCardDescription;
    this.tvCardTitle = tvCardTitle;
    this.zoneChange = zoneChange;
    this.zoneDivider = zoneDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewDeliveryAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewDeliveryAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is passed to the inflater so attachment happens only through the
    // explicit addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_view_delivery_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewDeliveryAreaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Lookups go through ViewBindings.findChildViewById, which searches the root's descendants
    // only; a root that is not a ViewGroup fails at the first lookup, so the message names
    // btnCloseTick.
    missingId: {
      id = R.id.btnCloseTick;
      ImageView btnCloseTick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseTick == null) {
        break missingId;
      }

      id = R.id.tvCardDescription;
      TextView tvCardDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardDescription == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.zoneChange;
      TextView zoneChange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zoneChange == null) {
        break missingId;
      }

      id = R.id.zoneDivider;
      // No cast here, unlike the four lookups above, which throw ClassCastException when the id
      // belongs to a view of another type.
      View zoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (zoneDivider == null) {
        break missingId;
      }

      // rootView must itself be a CardView for this cast to succeed.
      return new CardViewDeliveryAreaBinding((CardView) rootView, btnCloseTick, tvCardDescription,
          tvCardTitle, zoneChange, zoneDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
