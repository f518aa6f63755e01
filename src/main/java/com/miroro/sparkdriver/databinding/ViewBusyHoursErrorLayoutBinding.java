/*
 * Holds typed references to the views of the busy-hours error layout: one image and two text views
 * under a ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each required child by id, and that check is the only place where the layout is
 * matched against this class. If every child is found, the private constructor stores them in
 * final fields, and getRoot hands back the root for placement on screen.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ViewBusyHoursErrorLayoutBinding implements ViewBinding {
  /**
   * The top view of the layout. getRoot returns it, and bind requires it to be a ConstraintLayout
   * or the cast fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final AppCompatTextView errorSubTitle;

  @NonNull
  public final AppCompatTextView errorTitle;

  private ViewBusyHoursErrorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView errorImage, @NonNull AppCompatTextView errorSubTitle,
      @NonNull AppCompatTextView errorTitle) {
    this.rootView = rootView;
    this.errorImage = errorImage;
    this.errorSubTitle = errorSubTitle;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBusyHoursErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are not applied and the result
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBusyHoursErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params suited to that container, but always inflates
    // detached; attaching happens only through the addView below. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_busy_hours_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBusyHoursErrorLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.errorImage;
      ImageView errorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorSubTitle;
      AppCompatTextView errorSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorSubTitle == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      AppCompatTextView errorTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      return new ViewBusyHoursErrorLayoutBinding((ConstraintLayout) rootView, errorImage,
          errorSubTitle, errorTitle);
    }
    // Reached only through a break, so id still holds the last id tried. For example, if the image
    // is found but the subtitle is not, id is R.id.errorSubTitle, and its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
