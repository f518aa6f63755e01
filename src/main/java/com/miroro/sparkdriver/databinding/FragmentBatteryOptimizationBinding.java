/*
 * Binds the views of the fragment_battery_optimization layout to final fields, using the same path
 * as the other bindings: inflate creates the view tree, then bind checks each required id in
 * order. bind either builds the object or throws a NullPointerException that names the first
 * missing id. Unlike the other fields, frameLayout is not looked up; it is the root itself, so
 * frameLayout and getRoot() refer to the same object.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FragmentBatteryOptimizationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView bodyTextView;

  public final TextView bodyTitletextView;

  /**
   * Same object as rootView; bind assigns it from the root rather than by id.
   */
  public final ConstraintLayout frameLayout;

  public final Button notNowButton;

  public final Button runTestsButton;

  public final View separator;

  public final TextView step1TextView;

  public final TextView step2TextView;

  public final TextView step3TextView;

  private FragmentBatteryOptimizationBinding(ConstraintLayout rootView,
      TextView bodyTextView, TextView bodyTitletextView,
      ConstraintLayout frameLayout, Button notNowButton,
      Button runTestsButton, View separator, TextView step1TextView,
      TextView step2TextView, TextView step3TextView) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.bodyTitletextView = bodyTitletextView;
    this.frameLayout = frameLayout;
    this.notNowButton = notNowButton;
    this.runTestsButton = runTestsButton;
    this.separator = separator;
    this.step1TextView = step1TextView;
    this.step2TextView = step2TextView;
    this.step3TextView = step3TextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentBatteryOptimizationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, addView throws. Attaching also happens before
   * bind runs, so a missing view is reported after the root was already added.
   */
  public static FragmentBatteryOptimizationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_battery_optimization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBatteryOptimizationBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bodyTextView;
      TextView bodyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.bodyTitletextView;
      TextView bodyTitletextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyTitletextView == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it cannot be missing and records no id.
      // The cast throws a ClassCastException if the layout root is not a ConstraintLayout, before
      // the remaining lookups run.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.notNowButton;
      Button notNowButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.runTestsButton;
      Button runTestsButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (runTestsButton == null) {
        break missingId;
      }

      id = R.id.separator;
      // Kept as a plain View with no cast, so any view class under this id is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.step1TextView;
      TextView step1TextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (step1TextView == null) {
        break missingId;
      }

      id = R.id.step2TextView;
      TextView step2TextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (step2TextView == null) {
        break missingId;
      }

      id = R.id.step3TextView;
      TextView step3TextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (step3TextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. rootView is cast again here and passed both
      // as the root and as frameLayout.
      return new FragmentBatteryOptimizationBinding((ConstraintLayout) rootView, bodyTextView,
          bodyTitletextView, frameLayout, notNowButton, runTestsButton, separator, step1TextView,
          step2TextView, step3TextView);
    }
    // Only reached through a break, with id holding the last value assigned. For example, id is
    // R.id.notNowButton when that button is the first one absent, since both text views before it
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
