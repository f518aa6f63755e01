/*
 * Binds the can_not_mark_arrived_at_destination_bottom_sheet layout: a ConstraintLayout root with
 * a title, a description, a warning icon, a help button, an OK button and a ScrollView. Both
 * inflate overloads lead to bind, which looks up the six children by id in declaration order. It
 * either builds the binding or throws a NullPointerException for the first one missing. The public
 * root field and getRoot refer to the same ConstraintLayout, the view passed to bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

public final class CanNotMarkArrivedAtDestinationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public static CanNotMarkArrivedAtDestinationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CanNotMarkArrivedAtDestinationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root, so bind receives the layout root
    // rather than the parent. When attachToParent is true, the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.can_not_mark_arrived_at_destination_bottom_sheet, parent, false);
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

  private CanNotMarkArrivedAtDestinationBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull MaterialButton helpButton,
      @NonNull MaterialButton okButton, @NonNull ConstraintLayout root,
      @NonNull ScrollView scrollView, @NonNull TextView title, @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.description = description;
    this.helpButton = helpButton;
    this.okButton = okButton;
    this.root = root;
    this.scrollView = scrollView;
    this.title = title;
    this.warningIcon = warningIcon;
  }

  @NonNull
  public static CanNotMarkArrivedAtDestinationBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each check leaves id set to the view it was seeking, so a break carries that id past the
    // block. For example, if helpButton is found but okButton is not, okButton is reported and
    // scrollView, title and warningIcon are never looked up.
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.helpButton;
      MaterialButton helpButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.okButton;
      MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root needs no lookup because it is the argument itself. This cast is its only check,
      // and it throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      ImageView warningIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      return new CanNotMarkArrivedAtDestinationBottomSheetBinding((ConstraintLayout) rootView,
          description, helpButton, okButton, root, scrollView, title, warningIcon);
    }
    // getResourceName gives the full name, for example "com.miroro.sparkdriver:id/helpButton", so
    // the message identifies the package as well as the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
