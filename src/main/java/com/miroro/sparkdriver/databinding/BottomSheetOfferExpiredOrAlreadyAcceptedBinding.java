/*
 * Gives typed access to the views of the bottom_sheet_offer_expired_or_already_accepted layout:
 * description, got-it button, icon, scroll view and title. The layout root is exposed twice, as
 * root and through getRoot. inflate builds the tree and calls bind, which verifies every required
 * child and returns an immutable holder. A child that cannot be found makes bind throw a
 * NullPointerException naming its id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class BottomSheetOfferExpiredOrAlreadyAcceptedBinding implements ViewBinding {
  /**
   * The same object as the public root field, because bind passes the one cast rootView into both
   * constructor slots.
   */
  private final ConstraintLayout rootView;

  public final TextView description;

  public final Button gotItButton;

  public final ImageView icon;

  /**
   * This field exists because the root view carries an id of its own in the layout; it is not
   * found by search but is simply rootView cast.
   */
  public final ConstraintLayout root;

  public final ScrollView scrollDetails;

  public final TextView title;

  private BottomSheetOfferExpiredOrAlreadyAcceptedBinding(ConstraintLayout rootView,
      TextView description, Button gotItButton, ImageView icon,
      ConstraintLayout root, ScrollView scrollDetails,
      TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.gotItButton = gotItButton;
    this.icon = icon;
    this.root = root;
    this.scrollDetails = scrollDetails;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetOfferExpiredOrAlreadyAcceptedBinding inflate(LayoutInflater inflater) {
    // Uses a null parent, so the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  public static BottomSheetOfferExpiredOrAlreadyAcceptedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns this layout's own root, which both bind and getRoot rely on;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_offer_expired_or_already_accepted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetOfferExpiredOrAlreadyAcceptedBinding bind(View rootView) {
    int id;
    // Children are resolved in the order description, gotItButton, icon, scrollDetails, title, and
    // the first null stops the block.
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.gotItButton;
      // The field is typed as a plain Button, so any Button subclass in the layout passes the
      // cast.
      Button gotItButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup is made for the root, because the child search only scans views below rootView;
      // a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scrollDetails;
      ScrollView scrollDetails = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollDetails == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomSheetOfferExpiredOrAlreadyAcceptedBinding((ConstraintLayout) rootView, description,
          gotItButton, icon, root, scrollDetails, title);
    }
    // Builds the message from the id of the failed step; a missing scrollDetails, for example,
    // gives text ending in id/scrollDetails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
