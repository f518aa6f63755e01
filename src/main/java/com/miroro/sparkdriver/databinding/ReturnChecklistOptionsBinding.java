/*
 * Binds the return_checklist_options layout to typed fields. inflate builds the tree and hands its
 * root to bind. bind looks up seven children in a fixed order, casts each one to its declared
 * type, and stops at the first one missing. If every child is found, bind returns a binding with
 * all of them. Otherwise it throws a NullPointerException naming that id. The root field is not
 * looked up: it is the root view itself, so root and getRoot() return the same object.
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

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.IconButton;
import com.miroro.sparkdriver.ui.view.SwipeButton;

public final class ReturnChecklistOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collapsedHeadingView;

  @NonNull
  public final SwipeButton confirmDropOffButton;

  @NonNull
  public final TextView expandedHeadingView;

  @NonNull
  public final Barrier headerLine;

  @NonNull
  public final View otherOptionsSheetHandle;

  @NonNull
  public final IconButton returnNotesButton;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final IconButton undeliverableButton;

  private ReturnChecklistOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collapsedHeadingView, @NonNull SwipeButton confirmDropOffButton,
      @NonNull TextView expandedHeadingView, @NonNull Barrier headerLine,
      @NonNull View otherOptionsSheetHandle, @NonNull IconButton returnNotesButton,
      @NonNull ConstraintLayout root, @NonNull IconButton undeliverableButton) {
    this.rootView = rootView;
    this.collapsedHeadingView = collapsedHeadingView;
    this.confirmDropOffButton = confirmDropOffButton;
    this.expandedHeadingView = expandedHeadingView;
    this.headerLine = headerLine;
    this.otherOptionsSheetHandle = otherOptionsSheetHandle;
    this.returnNotesButton = returnNotesButton;
    this.root = root;
    this.undeliverableButton = undeliverableButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnChecklistOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnChecklistOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then adds the view by hand. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.return_checklist_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnChecklistOptionsBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the one that was not found.
    int id;
    // The lookup order decides what gets reported. If both headerLine and undeliverableButton are
    // missing, the block breaks at headerLine and only that id appears in the message.
    missingId: {
      id = R.id.collapsedHeadingView;
      TextView collapsedHeadingView = (TextView) ViewBindings.findChildViewById(rootView, R.id.collapsedHeadingView);
      if (collapsedHeadingView == null) {
        break missingId;
      }

      id = R.id.confirmDropOffButton;
      // A view that has this id but is not a SwipeButton throws ClassCastException here, not the
      // missing-view exception.
      SwipeButton confirmDropOffButton = (SwipeButton) ViewBindings.findChildViewById(rootView, R.id.confirmDropOffButton);
      if (confirmDropOffButton == null) {
        break missingId;
      }

      id = R.id.expandedHeadingView;
      TextView expandedHeadingView = (TextView) ViewBindings.findChildViewById(rootView, R.id.expandedHeadingView);
      if (expandedHeadingView == null) {
        break missingId;
      }

      id = R.id.headerLine;
      Barrier headerLine = (Barrier) ViewBindings.findChildViewById(rootView, R.id.headerLine);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.otherOptionsSheetHandle;
      View otherOptionsSheetHandle = ViewBindings.findChildViewById(rootView, R.id.otherOptionsSheetHandle);
      if (otherOptionsSheetHandle == null) {
        break missingId;
      }

      id = R.id.returnNotesButton;
      IconButton returnNotesButton = (IconButton) ViewBindings.findChildViewById(rootView, R.id.returnNotesButton);
      if (returnNotesButton == null) {
        break missingId;
      }

      // No id is set before this step, because the root cannot be missing. Failures after it
      // report undeliverableButton, whose id is set on the next step.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.undeliverableButton;
      IconButton undeliverableButton = (IconButton) ViewBindings.findChildViewById(rootView, R.id.undeliverableButton);
      if (undeliverableButton == null) {
        break missingId;
      }

      // Every required child is present at this point, so the binding is built with all eight
      // views plus the root.
      return new ReturnChecklistOptionsBinding((ConstraintLayout) rootView, collapsedHeadingView,
          confirmDropOffButton, expandedHeadingView, headerLine, otherOptionsSheetHandle,
          returnNotesButton, root, undeliverableButton);
    }
    // Converts the int id into a readable resource name, such as
    // com.miroro.sparkdriver:id/headerLine, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
