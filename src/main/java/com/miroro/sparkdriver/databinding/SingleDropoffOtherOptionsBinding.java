/*
 * Binds single_dropoff_other_options: a ConstraintLayout with two TextViews, two MaterialButtons,
 * a Barrier and a plain View. bind looks up six children in order and exposes the root twice,
 * privately for getRoot and as the public root field. Both inflate overloads end in bind, so the
 * same checks apply whether the caller inflates here or binds an existing tree.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

public final class SingleDropoffOtherOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collapsedHeadingView;

  @NonNull
  public final MaterialButton confirmDropOffButton;

  @NonNull
  public final TextView expandedHeadingView;

  /**
   * Declared as Barrier, so the cast in bind fails if this id belongs to another view type.
   */
  @NonNull
  public final Barrier headerLine;

  @NonNull
  public final View otherOptionsSheetHandle;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton undeliverableButton;

  @NonNull
  public static SingleDropoffOtherOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleDropoffOtherOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_dropoff_other_options, parent, false);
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

  private SingleDropoffOtherOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collapsedHeadingView, @NonNull MaterialButton confirmDropOffButton,
      @NonNull TextView expandedHeadingView, @NonNull Barrier headerLine,
      @NonNull View otherOptionsSheetHandle, @NonNull ConstraintLayout root,
      @NonNull MaterialButton undeliverableButton) {
    this.rootView = rootView;
    this.collapsedHeadingView = collapsedHeadingView;
    this.confirmDropOffButton = confirmDropOffButton;
    this.expandedHeadingView = expandedHeadingView;
    this.headerLine = headerLine;
    this.otherOptionsSheetHandle = otherOptionsSheetHandle;
    this.root = root;
    this.undeliverableButton = undeliverableButton;
  }

  @NonNull
  public static SingleDropoffOtherOptionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Six lookups can break out. For instance, a tree that lacks only undeliverableButton passes
    // the first five checks and the cast of the root, then fails with that button's resource name.
    missingId: {
      id = R.id.collapsedHeadingView;
      TextView collapsedHeadingView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (collapsedHeadingView == null) {
        break missingId;
      }

      id = R.id.confirmDropOffButton;
      MaterialButton confirmDropOffButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmDropOffButton == null) {
        break missingId;
      }

      id = R.id.expandedHeadingView;
      TextView expandedHeadingView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expandedHeadingView == null) {
        break missingId;
      }

      id = R.id.headerLine;
      Barrier headerLine = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.otherOptionsSheetHandle;
      // Typed as View, so any kind of view under this id is accepted.
      View otherOptionsSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionsSheetHandle == null) {
        break missingId;
      }

      // Needs no null check and leaves id as otherOptionsSheetHandle's id, but throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.undeliverableButton;
      MaterialButton undeliverableButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (undeliverableButton == null) {
        break missingId;
      }

      // rootView and root receive the same reference here.
      return new SingleDropoffOtherOptionsBinding((ConstraintLayout) rootView, collapsedHeadingView,
          confirmDropOffButton, expandedHeadingView, headerLine, otherOptionsSheetHandle, root,
          undeliverableButton);
    }
    // Only reached through a break, and the name reported is that of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
