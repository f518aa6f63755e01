/*
 * Binds the bottom_sheet_cancel_trip_offer_pause layout to typed references: two buttons, a close
 * image, an icon and two text views. inflate creates the view tree and delegates to bind. bind
 * resolves each child in the order the fields are declared and returns only when all six are
 * found. Its structure matches the confirmation sheet, differing only in button ids, so the same
 * precondition holds: the root view must be a ConstraintLayout.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class BottomSheetCancelTripOfferPauseBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnCancelTripOfferPause;

  public final ImageView btnClose;

  public final Button btnKeepTripOfferPause;

  public final TextView description;

  public final ImageView icon;

  /**
   * This is not a looked-up child; it holds the same ConstraintLayout as rootView, so getRoot()
   * and root are one view.
   */
  public final ConstraintLayout root;

  public final TextView title;

  private BottomSheetCancelTripOfferPauseBinding(ConstraintLayout rootView,
      Button btnCancelTripOfferPause, ImageView btnClose, Button btnKeepTripOfferPause,
      TextView description, ImageView icon, ConstraintLayout root, TextView title) {
    this.rootView = rootView;
    this.btnCancelTripOfferPause = btnCancelTripOfferPause;
    this.btnClose = btnClose;
    this.btnKeepTripOfferPause = btnKeepTripOfferPause;
    this.description = description;
    this.icon = icon;
    this.root = root;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container and
   * nothing is attached.
   */
  public static BottomSheetCancelTripOfferPauseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetCancelTripOfferPauseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_cancel_trip_offer_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view tree that already contains the six ids; it does not inflate. The first id not
   * found ends the labeled block and becomes the exception message.
   */
  public static BottomSheetCancelTripOfferPauseBinding bind(View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.btnCancelTripOfferPause;
      Button btnCancelTripOfferPause = ViewBindings.findChildViewById(rootView, R.id.btnCancelTripOfferPause);
      if (btnCancelTripOfferPause == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnKeepTripOfferPause;
      Button btnKeepTripOfferPause = ViewBindings.findChildViewById(rootView, R.id.btnKeepTripOfferPause);
      if (btnKeepTripOfferPause == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      // The cast happens before the title lookup, so a wrongly typed root throws
      // ClassCastException ahead of any missing-title error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new BottomSheetCancelTripOfferPauseBinding((ConstraintLayout) rootView,
          btnCancelTripOfferPause, btnClose, btnKeepTripOfferPause, description, icon, root, title);
    }
    // For example, if btnKeepTripOfferPause is missing while the two earlier views exist, id is
    // R.id.btnKeepTripOfferPause and the message ends with id/btnKeepTripOfferPause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
