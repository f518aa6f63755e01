/*
 * Binds the zone list screen's layout to typed fields: text labels, a zip code EditText, a zone
 * RecyclerView, an appcompat Toolbar, and three included sub-layouts that each get their own
 * binding. inflate builds the view tree and passes its root to bind. bind looks up each required
 * child in a fixed order, stops at the first one absent, and throws with that view's resource
 * name. Because the order is fixed, when several views are missing the exception names the
 * earliest in the sequence. The root is exposed twice, through getRoot and as constrainLayout.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityZoneListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView busyHoursTipsDescription;

  public final View busyTimeTipDivider;

  public final ConstraintLayout constrainLayout;

  public final TextView currentZone;

  public final EditText enterZipCode;

  public final TextView enterZipCodeHeading;

  /**
   * This is the binding of an included layout, built by LayoutInvalidZipCodeBinding.bind on the
   * child found under this ID, so that layout's own required views are checked as well.
   */
  public final LayoutInvalidZipCodeBinding inValidZipCodeView;

  public final LayoutNoZonesAvailableBinding noZonesAvailableView;

  public final LoadingProgressBarBinding progressBar;

  public final RecyclerView rvZones;

  public final TextView searchZonesText;

  public final ImageView tipsImage;

  /**
   * This is the Toolbar widget itself, found and cast directly, not a nested binding.
   */
  public final Toolbar toolbar;

  private ActivityZoneListBinding(ConstraintLayout rootView, TextView busyHoursTipsDescription,
      View busyTimeTipDivider, ConstraintLayout constrainLayout, TextView currentZone,
      EditText enterZipCode, TextView enterZipCodeHeading,
      LayoutInvalidZipCodeBinding inValidZipCodeView,
      LayoutNoZonesAvailableBinding noZonesAvailableView, LoadingProgressBarBinding progressBar,
      RecyclerView rvZones, TextView searchZonesText, ImageView tipsImage, Toolbar toolbar) {
    this.rootView = rootView;
    this.busyHoursTipsDescription = busyHoursTipsDescription;
    this.busyTimeTipDivider = busyTimeTipDivider;
    this.constrainLayout = constrainLayout;
    this.currentZone = currentZone;
    this.enterZipCode = enterZipCode;
    this.enterZipCodeHeading = enterZipCodeHeading;
    this.inValidZipCodeView = inValidZipCodeView;
    this.noZonesAvailableView = noZonesAvailableView;
    this.progressBar = progressBar;
    this.rvZones = rvZones;
    this.searchZonesText = searchZonesText;
    this.tipsImage = tipsImage;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityZoneListBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static ActivityZoneListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is false so that inflate returns the new root, not parent; parent, when given, only
    // supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_zone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityZoneListBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block. id was set just before that lookup, so the code
    // after the block reports exactly which view was missing.
    missingId: {
      id = R.id.busyHoursTipsDescription;
      TextView busyHoursTipsDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.busyHoursTipsDescription);
      if (busyHoursTipsDescription == null) {
        break missingId;
      }

      id = R.id.busyTimeTipDivider;
      View busyTimeTipDivider = ViewBindings.findChildViewById(rootView, R.id.busyTimeTipDivider);
      if (busyTimeTipDivider == null) {
        break missingId;
      }

      // The root is cast here, between lookups, without setting id. A root that is not a
      // ConstraintLayout therefore throws ClassCastException rather than the missing-view error.
      ConstraintLayout constrainLayout = (ConstraintLayout) rootView;

      id = R.id.currentZone;
      TextView currentZone = (TextView) ViewBindings.findChildViewById(rootView, R.id.currentZone);
      if (currentZone == null) {
        break missingId;
      }

      id = R.id.enterZipCode;
      EditText enterZipCode = (EditText) ViewBindings.findChildViewById(rootView, R.id.enterZipCode);
      if (enterZipCode == null) {
        break missingId;
      }

      id = R.id.enterZipCodeHeading;
      TextView enterZipCodeHeading = (TextView) ViewBindings.findChildViewById(rootView, R.id.enterZipCodeHeading);
      if (enterZipCodeHeading == null) {
        break missingId;
      }

      id = R.id.inValidZipCodeView;
      View inValidZipCodeView = ViewBindings.findChildViewById(rootView, R.id.inValidZipCodeView);
      if (inValidZipCodeView == null) {
        break missingId;
      }
      // If the included layout lacks one of its own views, this inner bind throws with the inner
      // ID before the remaining outer lookups run.
      LayoutInvalidZipCodeBinding binding_inValidZipCodeView = LayoutInvalidZipCodeBinding.bind(inValidZipCodeView);

      id = R.id.noZonesAvailableView;
      View noZonesAvailableView = ViewBindings.findChildViewById(rootView, R.id.noZonesAvailableView);
      if (noZonesAvailableView == null) {
        break missingId;
      }
      LayoutNoZonesAvailableBinding binding_noZonesAvailableView = LayoutNoZonesAvailableBinding.bind(noZonesAvailableView);

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }
      // progressBar is kept only as its nested binding; the raw View found above is not stored.
      LoadingProgressBarBinding binding_progressBar = LoadingProgressBarBinding.bind(progressBar);

      id = R.id.rvZones;
      RecyclerView rvZones = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvZones);
      if (rvZones == null) {
        break missingId;
      }

      id = R.id.searchZonesText;
      TextView searchZonesText = (TextView) ViewBindings.findChildViewById(rootView, R.id.searchZonesText);
      if (searchZonesText == null) {
        break missingId;
      }

      id = R.id.tipsImage;
      ImageView tipsImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tipsImage);
      if (tipsImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; it is the same object as
      // constrainLayout.
      return new ActivityZoneListBinding((ConstraintLayout) rootView, busyHoursTipsDescription,
          busyTimeTipDivider, constrainLayout, currentZone, enterZipCode, enterZipCodeHeading,
          binding_inValidZipCodeView, binding_noZonesAvailableView, binding_progressBar, rvZones,
          searchZonesText, tipsImage, toolbar);
    }
    // For example, if rvZones is absent, id still holds R.id.rvZones, and the message ends with
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
