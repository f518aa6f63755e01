/*
 * Binds the circular-progress button layout: a ConstraintLayout root holding a label, a
 * ProgressBar and a progress text. inflate builds the view tree and hands it to bind. bind fetches
 * each child by id in a fixed order and fails on the first one that is missing. The finished
 * object then exposes those children as final fields for the caller to update.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ViewButtonWithCircularProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonName;

  @NonNull
  public final ProgressBar circularProgressBar;

  /**
   * Not a child lookup: bind stores the root itself here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout progressButtonLayout;

  @NonNull
  public final TextView progressText;

  private ViewButtonWithCircularProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonName, @NonNull ProgressBar circularProgressBar,
      @NonNull ConstraintLayout progressButtonLayout, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.buttonName = buttonName;
    this.circularProgressBar = circularProgressBar;
    this.progressButtonLayout = progressButtonLayout;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonWithCircularProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonWithCircularProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached while still passing parent so the root gets matching layout params. parent
    // must be non-null whenever attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.view_button_with_circular_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonWithCircularProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.buttonName;
      TextView buttonName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonName == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      ProgressBar circularProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      // Casting the root needs no id, so id still holds R.id.circularProgressBar at this point. A
      // root that is not a ConstraintLayout fails here with ClassCastException instead of the
      // missing-view error.
      ConstraintLayout progressButtonLayout = (ConstraintLayout) rootView;

      id = R.id.progressText;
      TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      return new ViewButtonWithCircularProgressBinding((ConstraintLayout) rootView, buttonName,
          circularProgressBar, progressButtonLayout, progressText);
    }
    // id names the first lookup that returned null. For example, with buttonName and
    // circularProgressBar present but progressText absent, the message carries the resource name
    // of progressText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
