/*
 * Binds the trip card shown on home: a CardView root with an add-on text view, a trip button view,
 * an inner ConstraintLayout and an included trip card layout. bind looks up each child in turn.
 * For the include, it wraps the found view with ItemTripCardBinding.bind so that layout gets its
 * own binding. A missing id among these lookups ends binding with an exception naming it.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.home.ui.TripButtonView;

public final class HomeItemTripBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView addOnView;

  /**
   * Same object as the root; bind assigns the cast root here rather than looking it up.
   */
  @NonNull
  public final CardView cardView;

  /**
   * A nested binding for the included layout, not a View; its views are reached through this
   * object.
   */
  @NonNull
  public final ItemTripCardBinding includeTripLayout;

  @NonNull
  public final TripButtonView tripButtonView;

  @NonNull
  public final ConstraintLayout tripRootLayout;

  private HomeItemTripBinding(@NonNull final CardView rootView,
      @NonNull final AppCompatTextView addOnView, @NonNull final CardView cardView,
      @NonNull final ItemTripCardBinding includeTripLayout,
      @NonNull final TripButtonView tripButtonView,
      @NonNull final ConstraintLayout tripRootLayout) {
    this.rootView = rootView;
    this.addOnView = addOnView;
    this.cardView = cardView;
    this.includeTripLayout = includeTripLayout;
    this.tripButtonView = tripButtonView;
    this.tripRootLayout = tripRootLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemTripBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemTripBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is false so that the returned view is the CardView root that bind casts.
    final View root = inflater.inflate(R.layout.home_item_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemTripBinding bind(@NonNull final View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addOnView;
      AppCompatTextView addOnView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.addOnView);
      if (addOnView == null) {
        break missingId;
      }

      // Cast before the next id change, so a wrong root type throws ClassCastException instead of
      // the missing-view error.
      CardView cardView = (CardView) rootView;

      id = R.id.includeTripLayout;
      View includeTripLayout = ViewBindings.findChildViewById(rootView, R.id.includeTripLayout);
      if (includeTripLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so ItemTripCardBinding.bind never receives null; anything
      // it throws propagates out of this bind.
      final ItemTripCardBinding binding__includeTripLayout = ItemTripCardBinding.bind(includeTripLayout);

      id = R.id.tripButtonView;
      TripButtonView tripButtonView = (TripButtonView) ViewBindings.findChildViewById(rootView, R.id.tripButtonView);
      if (tripButtonView == null) {
        break missingId;
      }

      id = R.id.tripRootLayout;
      ConstraintLayout tripRootLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.tripRootLayout);
      if (tripRootLayout == null) {
        break missingId;
      }

      return new HomeItemTripBinding((CardView) rootView, addOnView, cardView,
          binding__includeTripLayout, tripButtonView, tripRootLayout);
    }
    // For example, if tripButtonView is absent, id is R.id.tripButtonView and tripRootLayout is
    // never looked up.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
