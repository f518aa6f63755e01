/*
 * Binds the instructions screen, a ConstraintLayout holding a close button, a scrolling
 * text-and-image area, and two included layouts for a toolbar and a progress bar. inflate creates
 * fragment_instructions and forwards to bind. bind checks each required child in turn, wraps the
 * includes in their own bindings, and throws naming the first missing ID.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

public final class FragmentInstructionsBinding implements ViewBinding {
  public final MaterialButton closeButton;

  public final LoadingProgressBarBinding includedProgressBar;

  public final TextView instructions;

  public final ImageView instructionsImage;

  /**
   * Same object as rootView, since bind assigns the root for both.
   */
  public final ConstraintLayout rootLayout;

  private final ConstraintLayout rootView;

  public final NestedScrollView scrollView;

  /**
   * Included toolbar layout held as a nested binding, so its inner views are reached through this
   * field rather than directly.
   */
  public final ToolbarBinding toolbar;

  private FragmentInstructionsBinding(ConstraintLayout rootView,
      MaterialButton closeButton, LoadingProgressBarBinding includedProgressBar,
      TextView instructions, ImageView instructionsImage,
      ConstraintLayout rootLayout, NestedScrollView scrollView,
      ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.includedProgressBar = includedProgressBar;
    this.instructions = instructions;
    this.instructionsImage = instructionsImage;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentInstructionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentInstructionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand below, so parent must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInstructionsBinding bind(View rootView) {
    // Records the ID under lookup so the failure path can name it.
    int id;
    missingId: {
      id = R.id.closeButton;
      MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.closeButton);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.includedProgressBar;
      View includedProgressBar = ViewBindings.findChildViewById(rootView, R.id.includedProgressBar);
      if (includedProgressBar == null) {
        break missingId;
      }
      LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);

      id = R.id.instructions;
      TextView instructions = (TextView) ViewBindings.findChildViewById(rootView, R.id.instructions);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.instructionsImage;
      ImageView instructionsImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.instructionsImage);
      if (instructionsImage == null) {
        break missingId;
      }

      // Uses the root itself and skips the ID check. If the root is another type, this cast throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from binding the included toolbar propagates out of this call, and no
      // instructions binding is built.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new FragmentInstructionsBinding((ConstraintLayout) rootView, closeButton,
          binding_includedProgressBar, instructions, instructionsImage, rootLayout, scrollView,
          binding_toolbar);
    }
    // Reached only after a break, where the last assigned id is the missing view and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
