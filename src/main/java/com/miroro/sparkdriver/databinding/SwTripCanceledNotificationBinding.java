/*
 * Binds the trip-canceled notification layout. It holds a close icon, an image, title and message
 * text, two buttons, and three custom views for a new estimate card, a new pickup stop and a
 * removed-activity layout. inflate builds the tree from sw_trip_canceled_notification, and bind
 * resolves each child by id, stopping at the first missing one. The root is exposed twice, as
 * rootView through getRoot and as newTripNotificationLayout; both refer to the same object.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.NewEstimateCardView;
import com.miroro.sparkdriver.ui.view.NewPickupStopView;
import com.miroro.sparkdriver.ui.view.RemovedActivityLayout;

public final class SwTripCanceledNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final NewEstimateCardView newEstimateLayout;

  @NonNull
  public final NewPickupStopView newPickupStopLayout;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field is identical to
   * getRoot(), and changes made through one show on the other.
   */
  @NonNull
  public final ConstraintLayout newTripNotificationLayout;

  @NonNull
  public final Button okButton;

  @NonNull
  public final RemovedActivityLayout removedActivityLayout;

  @NonNull
  public final ImageView tripCanceledImage;

  @NonNull
  public final TextView tripCanceledMessage;

  @NonNull
  public final TextView tripCanceledTitle;

  @NonNull
  public final Button tripDetailsBtn;

  private SwTripCanceledNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseDialog, @NonNull NewEstimateCardView newEstimateLayout,
      @NonNull NewPickupStopView newPickupStopLayout,
      @NonNull ConstraintLayout newTripNotificationLayout, @NonNull Button okButton,
      @NonNull RemovedActivityLayout removedActivityLayout, @NonNull ImageView tripCanceledImage,
      @NonNull TextView tripCanceledMessage, @NonNull TextView tripCanceledTitle,
      @NonNull Button tripDetailsBtn) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.newEstimateLayout = newEstimateLayout;
    this.newPickupStopLayout = newPickupStopLayout;
    this.newTripNotificationLayout = newTripNotificationLayout;
    this.okButton = okButton;
    this.removedActivityLayout = removedActivityLayout;
    this.tripCanceledImage = tripCanceledImage;
    this.tripCanceledMessage = tripCanceledMessage;
    this.tripCanceledTitle = tripCanceledTitle;
    this.tripDetailsBtn = tripDetailsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwTripCanceledNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout's root gets no parent-derived layout params,
    // and the result stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwTripCanceledNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sw_trip_canceled_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwTripCanceledNotificationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.newEstimateLayout;
      // The view at this id must be a NewEstimateCardView or a subclass; the class declared in the
      // layout decides this, and a mismatch throws ClassCastException.
      NewEstimateCardView newEstimateLayout = (NewEstimateCardView) ViewBindings.findChildViewById(rootView, id);
      if (newEstimateLayout == null) {
        break missingId;
      }

      id = R.id.newPickupStopLayout;
      NewPickupStopView newPickupStopLayout = (NewPickupStopView) ViewBindings.findChildViewById(rootView, id);
      if (newPickupStopLayout == null) {
        break missingId;
      }

      // The root is cast directly instead of being searched for, so this step cannot hit the
      // missing-id path and leaves id unchanged.
      ConstraintLayout newTripNotificationLayout = (ConstraintLayout) rootView;

      id = R.id.okButton;
      Button okButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.removedActivityLayout;
      RemovedActivityLayout removedActivityLayout = (RemovedActivityLayout) ViewBindings.findChildViewById(rootView, id);
      if (removedActivityLayout == null) {
        break missingId;
      }

      // This is the only lookup here whose resource id differs in spelling from its field.
      // Renaming the id in the layout means changing this reference, not the field.
      id = R.id.trip_canceled_image;
      ImageView tripCanceledImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tripCanceledImage == null) {
        break missingId;
      }

      id = R.id.tripCanceledMessage;
      TextView tripCanceledMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripCanceledMessage == null) {
        break missingId;
      }

      id = R.id.tripCanceledTitle;
      TextView tripCanceledTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripCanceledTitle == null) {
        break missingId;
      }

      id = R.id.tripDetailsBtn;
      Button tripDetailsBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tripDetailsBtn == null) {
        break missingId;
      }

      return new SwTripCanceledNotificationBinding((ConstraintLayout) rootView, ivCloseDialog,
          newEstimateLayout, newPickupStopLayout, newTripNotificationLayout, okButton,
          removedActivityLayout, tripCanceledImage, tripCanceledMessage, tripCanceledTitle,
          tripDetailsBtn);
    }
    // If several views are missing, only the first in lookup order is named (the close icon is
    // checked first, the details button last). Fixing that one can expose the next on a later run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
