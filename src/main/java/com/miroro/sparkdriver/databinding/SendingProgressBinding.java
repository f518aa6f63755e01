/*
 * Binds the sending_progress layout, whose ConstraintLayout root holds two nested
 * ConstraintLayouts, a Button, an ImageView, a ProgressBar and a TextView. bind checks six
 * children by id in order and stops at the first absent one. The root itself is exposed twice,
 * through getRoot and through the sendingProgress field.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class SendingProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final Button sendButtonDisabled;

  @NonNull
  public final ImageView sendingImage;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout sendingProgress;

  @NonNull
  public final ProgressBar sendingProgressBar;

  @NonNull
  public final TextView textReportSending;

  @NonNull
  public final ConstraintLayout whiteLayout;

  @NonNull
  public static SendingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sending_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private SendingProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout centerLayout, @NonNull Button sendButtonDisabled,
      @NonNull ImageView sendingImage, @NonNull ConstraintLayout sendingProgress,
      @NonNull ProgressBar sendingProgressBar, @NonNull TextView textReportSending,
      @NonNull ConstraintLayout whiteLayout) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.sendButtonDisabled = sendButtonDisabled;
    this.sendingImage = sendingImage;
    this.sendingProgress = sendingProgress;
    this.sendingProgressBar = sendingProgressBar;
    this.textReportSending = textReportSending;
    this.whiteLayout = whiteLayout;
  }

  @NonNull
  public static SendingProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If, say, the first three views exist but sendingProgressBar does not, id is
    // R.id.sendingProgressBar at the break and the message names that resource.
    missingId: {
      id = R.id.centerLayout;
      ConstraintLayout centerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.sendButtonDisabled;
      Button sendButtonDisabled = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sendButtonDisabled == null) {
        break missingId;
      }

      id = R.id.sendingImage;
      ImageView sendingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendingImage == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than looked up, so this step can never break out and
      // id keeps its previous value. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout sendingProgress = (ConstraintLayout) rootView;

      id = R.id.sendingProgressBar;
      ProgressBar sendingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (sendingProgressBar == null) {
        break missingId;
      }

      id = R.id.textReportSending;
      TextView textReportSending = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textReportSending == null) {
        break missingId;
      }

      id = R.id.whiteLayout;
      ConstraintLayout whiteLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (whiteLayout == null) {
        break missingId;
      }

      // All seven views are passed in field order, and rootView and sendingProgress receive the
      // same reference.
      return new SendingProgressBinding((ConstraintLayout) rootView, centerLayout, sendButtonDisabled, sendingImage, sendingProgress, sendingProgressBar, textReportSending, whiteLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. This
    // line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
