/*
 * Binds the container layout that holds the cancel-trip confirmation and reasons sections, a
 * ViewSwitcher and a progress bar. bind finds each child by id. For the two included sections it
 * passes the found child view to that section's own bind, so a container binding carries fully
 * built sub-bindings. Loading follows the same inflate-then-bind path as the other bindings in
 * this package, and the root must be a ConstraintLayout.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class BottomSheetCancelTripConfirmationContainerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * This sub-binding is built from the child view with id cancelTripConfirmation, and its own
   * fields come from BottomSheetCancelTripConfirmationBinding.bind.
   */
  public final BottomSheetCancelTripConfirmationBinding cancelTripConfirmation;

  public final BottomSheetCancelTripReasonsBinding cancelTripReasons;

  public final ProgressBar loadingProgressBar;

  public final ConstraintLayout root;

  public final ViewSwitcher viewSwitcher;

  private BottomSheetCancelTripConfirmationContainerBinding(ConstraintLayout rootView,
      BottomSheetCancelTripConfirmationBinding cancelTripConfirmation,
      BottomSheetCancelTripReasonsBinding cancelTripReasons, ProgressBar loadingProgressBar,
      ConstraintLayout root, ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.cancelTripConfirmation = cancelTripConfirmation;
    this.cancelTripReasons = cancelTripReasons;
    this.loadingProgressBar = loadingProgressBar;
    this.root = root;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetCancelTripConfirmationContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise parent only guides the layout
   * params of the inflated root.
   */
  public static BottomSheetCancelTripConfirmationContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_cancel_trip_confirmation_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetCancelTripConfirmationContainerBinding bind(View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.cancelTripConfirmation;
      View cancelTripConfirmation = ViewBindings.findChildViewById(rootView, R.id.cancelTripConfirmation);
      if (cancelTripConfirmation == null) {
        break missingId;
      }
      // The nested bind may throw its own NullPointerException for a view missing inside the
      // section, before the remaining container views are checked. That message names the inner
      // id, not cancelTripConfirmation.
      BottomSheetCancelTripConfirmationBinding binding_cancelTripConfirmation = BottomSheetCancelTripConfirmationBinding.bind(cancelTripConfirmation);

      id = R.id.cancelTripReasons;
      View cancelTripReasons = ViewBindings.findChildViewById(rootView, R.id.cancelTripReasons);
      if (cancelTripReasons == null) {
        break missingId;
      }
      // This runs only after the confirmation section has bound, so a container missing both
      // sections reports the confirmation problem first.
      BottomSheetCancelTripReasonsBinding binding_cancelTripReasons = BottomSheetCancelTripReasonsBinding.bind(cancelTripReasons);

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, R.id.loadingProgressBar);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // The root field is rootView itself, cast once here and again at construction.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, R.id.viewSwitcher);
      if (viewSwitcher == null) {
        break missingId;
      }

      return new BottomSheetCancelTripConfirmationContainerBinding((ConstraintLayout) rootView,
          binding_cancelTripConfirmation, binding_cancelTripReasons, loadingProgressBar, root,
          viewSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
