/*
 * Binds the delivery_checklist_options layout: a ConstraintLayout root with two heading texts, a
 * SwipeButton, a Barrier, a handle view and two IconButton views. The inflate overloads create the
 * layout and hand its root to bind. bind resolves each child by ID in field order and either
 * returns a complete binding or throws naming the first ID it could not find. The root is
 * reachable both through getRoot and through the public root field, which refer to the same
 * object.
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

public final class DeliveryChecklistOptionsBinding implements ViewBinding {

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

  /**
   * The same object as the private rootView, exposed as a field so callers can use it like the
   * other views.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final IconButton shuffleOrdersButton;

  @NonNull
  public final IconButton undeliverableButton;

  private DeliveryChecklistOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collapsedHeadingView, @NonNull SwipeButton confirmDropOffButton,
      @NonNull TextView expandedHeadingView, @NonNull Barrier headerLine,
      @NonNull View otherOptionsSheetHandle, @NonNull ConstraintLayout root,
      @NonNull IconButton shuffleOrdersButton, @NonNull IconButton undeliverableButton) {
    this.rootView = rootView;
    this.collapsedHeadingView = collapsedHeadingView;
    this.confirmDropOffButton = confirmDropOffButton;
    this.expandedHeadingView = expandedHeadingView;
    this.headerLine = headerLine;
    this.otherOptionsSheetHandle = otherOptionsSheetHandle;
    this.root = root;
    this.shuffleOrdersButton = shuffleOrdersButton;
    this.undeliverableButton = undeliverableButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryChecklistOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryChecklistOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivery_checklist_options, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryChecklistOptionsBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception at the end names the view that was not found.
    int id;
    missingId: {
      id = R.id.collapsedHeadingView;
      TextView collapsedHeadingView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (collapsedHeadingView == null) {
        break missingId;
      }

      id = R.id.confirmDropOffButton;
      SwipeButton confirmDropOffButton = (SwipeButton) ViewBindings.findChildViewById(rootView, id);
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
      // Held as a plain View with no cast, so the handle may be any view class under this ID.
      View otherOptionsSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionsSheetHandle == null) {
        break missingId;
      }

      // root is cast between the lookups, after otherOptionsSheetHandle and before
      // shuffleOrdersButton; a non-ConstraintLayout root throws ClassCastException only if the
      // first five children were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.shuffleOrdersButton;
      // Both buttons must be IconButton views or subclasses, or the cast fails although the ID was
      // found.
      IconButton shuffleOrdersButton = (IconButton) ViewBindings.findChildViewById(rootView, id);
      if (shuffleOrdersButton == null) {
        break missingId;
      }

      id = R.id.undeliverableButton;
      IconButton undeliverableButton = (IconButton) ViewBindings.findChildViewById(rootView, id);
      if (undeliverableButton == null) {
        break missingId;
      }

      // Reached only after all seven children are found; rootView is passed as both the private
      // root and the public root field.
      return new DeliveryChecklistOptionsBinding((ConstraintLayout) rootView, collapsedHeadingView,
          confirmDropOffButton, expandedHeadingView, headerLine, otherOptionsSheetHandle, root,
          shuffleOrdersButton, undeliverableButton);
    }
    // If undeliverableButton is the only absent view, the six earlier lookups pass and the message
    // ends with id/undeliverableButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
