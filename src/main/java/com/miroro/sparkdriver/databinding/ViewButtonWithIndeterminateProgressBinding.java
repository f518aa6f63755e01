/*
 * Holds typed references into the indeterminate-progress button layout, a ConstraintLayout root
 * with a label and a ProgressBar. Both inflate overloads end in bind, which resolves the two
 * children by id. bind stops at the first child that is absent and throws with that id's resource
 * name. On success, the private constructor stores the children in final fields.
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

public final class ViewButtonWithIndeterminateProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonName;

  @NonNull
  public final ProgressBar circularProgressBar;

  /**
   * Same object as the root: bind casts rootView here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout progressButtonLayout;

  private ViewButtonWithIndeterminateProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonName, @NonNull ProgressBar circularProgressBar,
      @NonNull ConstraintLayout progressButtonLayout) {
    this.rootView = rootView;
    this.buttonName = buttonName;
    this.circularProgressBar = circularProgressBar;
    this.progressButtonLayout = progressButtonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonWithIndeterminateProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonWithIndeterminateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. When attachToParent is true, the caller must pass a non-null
    // parent, which receives the view through addView.
    View root = inflater.inflate(R.layout.view_button_with_indeterminate_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonWithIndeterminateProgressBinding bind(@NonNull View rootView) {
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

      // Needs no lookup, so the missing-view error cannot come from this step. A root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout progressButtonLayout = (ConstraintLayout) rootView;

      return new ViewButtonWithIndeterminateProgressBinding((ConstraintLayout) rootView, buttonName,
          circularProgressBar, progressButtonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
