/*
 * Binds the feedback_container layout and exposes its negative and positive CheckBox children next
 * to the root ConstraintLayout. inflate builds the tree and passes the root to bind, which looks
 * up both boxes and returns the holder only when both exist.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FeedbackContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox negativeFeedbackButton;

  @NonNull
  public final CheckBox positiveFeedbackButton;

  @NonNull
  public static FeedbackContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, so the returned view stays
    // the new root that bind expects.
    View root = inflater.inflate(R.layout.feedback_container, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FeedbackContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox negativeFeedbackButton, @NonNull CheckBox positiveFeedbackButton) {
    this.rootView = rootView;
    this.negativeFeedbackButton = negativeFeedbackButton;
    this.positiveFeedbackButton = positiveFeedbackButton;
  }

  @NonNull
  public static FeedbackContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id names the view that is reported.
    int id;
    missingId: {
      // The negative box is checked first, so if both boxes are missing only
      // negativeFeedbackButton is named in the exception.
      id = R.id.negativeFeedbackButton;
      CheckBox negativeFeedbackButton = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (negativeFeedbackButton == null) {
        break missingId;
      }

      id = R.id.positiveFeedbackButton;
      CheckBox positiveFeedbackButton = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (positiveFeedbackButton == null) {
        break missingId;
      }

      // A view with one of these ids that is not a CheckBox fails at its earlier cast; a root that
      // is not a ConstraintLayout fails at this cast.
      return new FeedbackContainerBinding((ConstraintLayout) rootView, negativeFeedbackButton,
          positiveFeedbackButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
