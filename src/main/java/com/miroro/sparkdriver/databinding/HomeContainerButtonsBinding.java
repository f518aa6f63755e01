/*
 * Binds the home container layout, which holds four HomeButton views (availability, earnings, my
 * zone, offers) and an explore title TextView. inflate creates the ConstraintLayout root detached
 * and optionally attaches it. bind then looks up each child in field order and fails on the first
 * missing id. homeContainerButtonsLayout is the root itself, so getRoot and that field return the
 * same object.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.HomeButton;

public final class HomeContainerButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeButton availabilityButton;

  @NonNull
  public final HomeButton earningsButton;

  @NonNull
  public final TextView exploreTitle;

  @NonNull
  public final ConstraintLayout homeContainerButtonsLayout;

  @NonNull
  public final HomeButton myZoneButton;

  @NonNull
  public final HomeButton offersButton;

  private HomeContainerButtonsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final HomeButton availabilityButton, @NonNull final HomeButton earningsButton,
      @NonNull final TextView exploreTitle,
      @NonNull final ConstraintLayout homeContainerButtonsLayout,
      @NonNull final HomeButton myZoneButton, @NonNull final HomeButton offersButton) {
    this.rootView = rootView;
    this.availabilityButton = availabilityButton;
    this.earningsButton = earningsButton;
    this.exploreTitle = exploreTitle;
    this.homeContainerButtonsLayout = homeContainerButtonsLayout;
    this.myZoneButton = myZoneButton;
    this.offersButton = offersButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeContainerButtonsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeContainerButtonsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is false so that the inflater returns the layout root rather than the parent; adding
    // to the parent is done below.
    final View root = inflater.inflate(R.layout.home_container_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeContainerButtonsBinding bind(@NonNull final View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.availabilityButton;
      // The layout must declare a HomeButton at this id, or the cast throws ClassCastException.
      HomeButton availabilityButton = (HomeButton) ViewBindings.findChildViewById(rootView, R.id.availabilityButton);
      if (availabilityButton == null) {
        break missingId;
      }

      id = R.id.earningsButton;
      HomeButton earningsButton = (HomeButton) ViewBindings.findChildViewById(rootView, R.id.earningsButton);
      if (earningsButton == null) {
        break missingId;
      }

      id = R.id.exploreTitle;
      TextView exploreTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.exploreTitle);
      if (exploreTitle == null) {
        break missingId;
      }

      // No lookup and no change to id here, because the root is reused. A root that is not a
      // ConstraintLayout fails at this cast with ClassCastException.
      ConstraintLayout homeContainerButtonsLayout = (ConstraintLayout) rootView;

      id = R.id.myZoneButton;
      HomeButton myZoneButton = (HomeButton) ViewBindings.findChildViewById(rootView, R.id.myZoneButton);
      if (myZoneButton == null) {
        break missingId;
      }

      id = R.id.offersButton;
      HomeButton offersButton = (HomeButton) ViewBindings.findChildViewById(rootView, R.id.offersButton);
      if (offersButton == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding root and once as homeContainerButtonsLayout.
      return new HomeContainerButtonsBinding((ConstraintLayout) rootView, availabilityButton,
          earningsButton, exploreTitle, homeContainerButtonsLayout, myZoneButton, offersButton);
    }
    // For example, with availability and earnings found but exploreTitle absent, id is
    // R.id.exploreTitle and the later lookups never run.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
