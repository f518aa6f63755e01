/*
 * Binds the card_view_cancel_trip layout: a LinearLayout root with a ConstraintLayout called
 * container among its descendants, an ImageView held as cancelTripButton, and title and
 * description TextViews. inflate builds the tree and hands its root to bind. bind finds the four
 * views by id and constructs the binding through the private constructor, or throws a
 * NullPointerException naming the first absent id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class CardViewCancelTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelTripButton;

  @NonNull
  public final TextView cancelTripDescription;

  @NonNull
  public final TextView cancelTripTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public static CardViewCancelTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewCancelTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated LinearLayout rather than the parent, so bind
    // receives the layout root. addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.card_view_cancel_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private CardViewCancelTripBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelTripButton, @NonNull TextView cancelTripDescription,
      @NonNull TextView cancelTripTitle, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.cancelTripButton = cancelTripButton;
    this.cancelTripDescription = cancelTripDescription;
    this.cancelTripTitle = cancelTripTitle;
    this.container = container;
  }

  @NonNull
  public static CardViewCancelTripBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a break leaves id at the failing view. A layout lacking only
    // container therefore gets a message naming container, after the other three were found.
    missingId: {
      id = R.id.cancelTripButton;
      ImageView cancelTripButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTripButton == null) {
        break missingId;
      }

      id = R.id.cancelTripDescription;
      TextView cancelTripDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTripDescription == null) {
        break missingId;
      }

      id = R.id.cancelTripTitle;
      TextView cancelTripTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTripTitle == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, while container stays a separate ConstraintLayout found
      // by id.
      return new CardViewCancelTripBinding((LinearLayout) rootView, cancelTripButton,
          cancelTripDescription, cancelTripTitle, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
