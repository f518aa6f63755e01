/*
 * Binds the swipe button layout: a sliding image, a title text view and an overlay view named
 * disableView, all inside a ConstraintLayout root. inflate builds the tree from swipe_button, and
 * bind resolves the three children by id. The root itself is reused as rootLayout.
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

public final class SwipeButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View disableView;

  /**
   * The same object as the root returned by getRoot(); bind casts the root rather than looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView slidingButton;

  @NonNull
  public final AppCompatTextView tvTitle;

  private SwipeButtonBinding(@NonNull ConstraintLayout rootView, @NonNull View disableView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView slidingButton,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.disableView = disableView;
    this.rootLayout = rootLayout;
    this.slidingButton = slidingButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.swipe_button, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.disableView;
      View disableView = ViewBindings.findChildViewById(rootView, id);
      if (disableView == null) {
        break missingId;
      }

      // Taken from the root directly, so this step leaves id pointing at disableView and can fail
      // only with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.slidingButton;
      ImageView slidingButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (slidingButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The view must be an AppCompatTextView or a subclass; a plain TextView at this id throws
      // ClassCastException.
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SwipeButtonBinding((ConstraintLayout) rootView, disableView, rootLayout,
          slidingButton, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
