/*
 * Binds a small banner card, holding a text and a right-arrow icon, to typed fields. inflate
 * creates the view and delegates to bind, which finds both children under the CardView root or
 * throws naming the first one absent.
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

public final class CardViewDeliveryBannerInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView bannerTextView;

  private CardViewDeliveryBannerInfoBinding(@NonNull CardView rootView,
      @NonNull ImageView arrowRight, @NonNull TextView bannerTextView) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.bannerTextView = bannerTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewDeliveryBannerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller adds getRoot() to the
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewDeliveryBannerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only lends layout parameters; attachment happens below when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.card_view_delivery_banner_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewDeliveryBannerInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // arrowRight is checked before bannerTextView, so if the layout has neither, the exception
    // names arrowRight.
    missingId: {
      id = R.id.arrowRight;
      ImageView arrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.bannerTextView;
      TextView bannerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, even with both children present.
      return new CardViewDeliveryBannerInfoBinding((CardView) rootView, arrowRight, bannerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
