/*
 * Binds the fake-location-detection layout: a dismiss button, title and message texts, and a
 * warning icon under a ConstraintLayout root. inflate creates the view tree and hands its root to
 * bind, which looks up each child by id in a fixed order and builds the holder only once all of
 * them are found. The root is exposed twice, through getRoot and as rootLayout.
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

public final class FakeLocationDetectionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final TextView fakeLocationMessage;

  @NonNull
  public final TextView fakeLocationTitle;

  /**
   * Same object as rootView; bind takes it from the root by cast, not by child lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public static FakeLocationDetectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeLocationDetectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root itself, which bind needs; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fake_location_detection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FakeLocationDetectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDismiss, @NonNull TextView fakeLocationMessage,
      @NonNull TextView fakeLocationTitle, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.fakeLocationMessage = fakeLocationMessage;
    this.fakeLocationTitle = fakeLocationTitle;
    this.rootLayout = rootLayout;
    this.warningIcon = warningIcon;
  }

  @NonNull
  public static FakeLocationDetectionLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id names the view that is reported.
    int id;
    missingId: {
      // Lookups run in this order, so only the first missing view is reported: with btnDismiss
      // present and fakeLocationMessage absent, id holds R.id.fakeLocationMessage when the block
      // exits, and warningIcon is never checked.
      id = R.id.btnDismiss;
      Button btnDismiss = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.fakeLocationMessage;
      TextView fakeLocationMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fakeLocationMessage == null) {
        break missingId;
      }

      id = R.id.fakeLocationTitle;
      TextView fakeLocationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fakeLocationTitle == null) {
        break missingId;
      }

      // Taken from the root by cast rather than lookup; a root that is not a ConstraintLayout
      // throws ClassCastException here, before warningIcon is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.warningIcon;
      ImageView warningIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      return new FakeLocationDetectionLayoutBinding((ConstraintLayout) rootView, btnDismiss,
          fakeLocationMessage, fakeLocationTitle, rootLayout, warningIcon);
    }
    // getResourceName gives the package:type/entry form, ending for example in
    // id/fakeLocationMessage, so the message names the id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
