/*
 * Binds the menu_drawer_header_ongoing_trip layout: a ConstraintLayout with an arrow image, a car
 * image, a text for a new trip, and a background image. It is used either on its own through
 * inflate, or from MenuDrawerHeaderBinding, which passes the view found under the ongoingTripView
 * ID to bind. In both cases bind needs all four children and throws on the first one missing.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class MenuDrawerHeaderOngoingTripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuItemArrow;

  @NonNull
  public final ImageView menuItemCar;

  @NonNull
  public final TextView menuItemNewTrip;

  @NonNull
  public final ImageView ongoingTripBackground;

  private MenuDrawerHeaderOngoingTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView menuItemArrow, @NonNull ImageView menuItemCar,
      @NonNull TextView menuItemNewTrip, @NonNull ImageView ongoingTripBackground) {
    this.rootView = rootView;
    this.menuItemArrow = menuItemArrow;
    this.menuItemCar = menuItemCar;
    this.menuItemNewTrip = menuItemNewTrip;
    this.ongoingTripBackground = ongoingTripBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDrawerHeaderOngoingTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDrawerHeaderOngoingTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation. Attaching is a separate addView
    // call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_drawer_header_ongoing_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDrawerHeaderOngoingTripBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order menuItemArrow, menuItemCar, menuItemNewTrip, ongoingTripBackground.
    // For example, a view with only the arrow and car breaks with id = R.id.menuItemNewTrip, and
    // the background is never checked.
    missingId: {
      id = R.id.menuItemArrow;
      ImageView menuItemArrow = ViewBindings.findChildViewById(rootView, R.id.menuItemArrow);
      if (menuItemArrow == null) {
        break missingId;
      }

      id = R.id.menuItemCar;
      ImageView menuItemCar = ViewBindings.findChildViewById(rootView, R.id.menuItemCar);
      if (menuItemCar == null) {
        break missingId;
      }

      id = R.id.menuItemNewTrip;
      TextView menuItemNewTrip = ViewBindings.findChildViewById(rootView, R.id.menuItemNewTrip);
      if (menuItemNewTrip == null) {
        break missingId;
      }

      id = R.id.ongoingTripBackground;
      ImageView ongoingTripBackground = ViewBindings.findChildViewById(rootView, R.id.ongoingTripBackground);
      if (ongoingTripBackground == null) {
        break missingId;
      }

      // The cast comes last, after every lookup. When reached from MenuDrawerHeaderBinding, the
      // view passed in must be a ConstraintLayout, or this throws ClassCastException.
      return new MenuDrawerHeaderOngoingTripBinding((ConstraintLayout) rootView, menuItemArrow,
          menuItemCar, menuItemNewTrip, ongoingTripBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
