/*
 * Binds an options sheet layout, a ConstraintLayout root holding a SwipeButton, a heading TextView
 * and a handle view. inflate builds the tree, and bind checks the three ids in order, then returns
 * the binding or throws with the name of the first id not found.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.SwipeButton;

public final class SortationTripProgressOtherOptionsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final SwipeButton btnCompleteTrip;

  public final TextView otherOptionsHeadingView;

  /**
   * Typed as plain View, so any view type the layout uses for the handle is accepted.
   */
  public final View otherOptionsSheetHandle;

  private SortationTripProgressOtherOptionsBinding(ConstraintLayout rootView,
      SwipeButton btnCompleteTrip, TextView otherOptionsHeadingView,
      View otherOptionsSheetHandle) {
    this.rootView = rootView;
    this.btnCompleteTrip = btnCompleteTrip;
    this.otherOptionsHeadingView = otherOptionsHeadingView;
    this.otherOptionsSheetHandle = otherOptionsSheetHandle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SortationTripProgressOtherOptionsBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SortationTripProgressOtherOptionsBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params to the inflater; attaching, when requested, happens
    // through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.sortation_trip_progress_other_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SortationTripProgressOtherOptionsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnCompleteTrip;
      SwipeButton btnCompleteTrip = (SwipeButton) ViewBindings.findChildViewById(rootView, R.id.btnCompleteTrip);
      if (btnCompleteTrip == null) {
        break missingId;
      }

      id = R.id.otherOptionsHeadingView;
      TextView otherOptionsHeadingView = (TextView) ViewBindings.findChildViewById(rootView, R.id.otherOptionsHeadingView);
      if (otherOptionsHeadingView == null) {
        break missingId;
      }

      id = R.id.otherOptionsSheetHandle;
      // There is no cast here, so unlike the two lookups above, only absence, not a wrong type,
      // can fail this check.
      View otherOptionsSheetHandle = ViewBindings.findChildViewById(rootView, R.id.otherOptionsSheetHandle);
      if (otherOptionsSheetHandle == null) {
        break missingId;
      }

      return new SortationTripProgressOtherOptionsBinding((ConstraintLayout) rootView,
          btnCompleteTrip, otherOptionsHeadingView, otherOptionsSheetHandle);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
