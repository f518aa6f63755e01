/*
 * Binds the zone-change confirmation sheet to typed references for a yes button, a close image, a
 * warning image and two text views. inflate creates the tree and calls bind, which checks the five
 * ids in turn and builds the instance only when all of them exist. Unlike the cancel-trip sheets
 * there is no root field, so callers reach the root ConstraintLayout only through getRoot().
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

public final class BottomSheetChangeZoneConfirmatonBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; every field below is a view found under it.
   */
  private final ConstraintLayout rootView;

  public final Button btnYes;

  public final ImageView closeButton;

  public final ImageView imgWarning;

  public final TextView tvChangeZoneConfirmation;

  public final TextView tvIncentivesAlert;

  private BottomSheetChangeZoneConfirmatonBinding(ConstraintLayout rootView, Button btnYes,
      ImageView closeButton, ImageView imgWarning, TextView tvChangeZoneConfirmation,
      TextView tvIncentivesAlert) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.closeButton = closeButton;
    this.imgWarning = imgWarning;
    this.tvChangeZoneConfirmation = tvChangeZoneConfirmation;
    this.tvIncentivesAlert = tvIncentivesAlert;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetChangeZoneConfirmatonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; attaching happens through addView, which needs a non-null
   * parent when attachToParent is true.
   */
  public static BottomSheetChangeZoneConfirmatonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_change_zone_confirmaton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view is cast to ConstraintLayout only at construction, after all five lookups, so a
   * missing view is reported before a wrong root type.
   */
  public static BottomSheetChangeZoneConfirmatonBinding bind(View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, R.id.btnYes);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.closeButton);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, R.id.imgWarning);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.tvChangeZoneConfirmation;
      TextView tvChangeZoneConfirmation = ViewBindings.findChildViewById(rootView, R.id.tvChangeZoneConfirmation);
      if (tvChangeZoneConfirmation == null) {
        break missingId;
      }

      id = R.id.tvIncentivesAlert;
      TextView tvIncentivesAlert = ViewBindings.findChildViewById(rootView, R.id.tvIncentivesAlert);
      if (tvIncentivesAlert == null) {
        break missingId;
      }

      return new BottomSheetChangeZoneConfirmatonBinding((ConstraintLayout) rootView, btnYes,
          closeButton, imgWarning, tvChangeZoneConfirmation, tvIncentivesAlert);
    }
    // For example, if imgWarning is absent, btnYes and closeButton are found first, id is
    // R.id.imgWarning and the message ends with id/imgWarning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
