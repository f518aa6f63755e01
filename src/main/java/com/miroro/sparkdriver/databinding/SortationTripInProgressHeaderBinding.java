/*
 * Binds the trip-in-progress header layout, a ConstraintLayout root with one required TextView, so
 * callers reach the header text without a lookup; inflate creates the tree and passes it to bind,
 * which returns the binding or throws naming the missing id.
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

public final class SortationTripInProgressHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView listHeader;

  private SortationTripInProgressHeaderBinding(ConstraintLayout rootView,
      TextView listHeader) {
    this.rootView = rootView;
    this.listHeader = listHeader;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SortationTripInProgressHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SortationTripInProgressHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and addView below
    // attaches when asked, so bind receives the inflated root.
    View root = inflater.inflate(R.layout.sortation_trip_in_progress_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, id can only be R.id.listHeader when the throw is reached; a root that is
   * not a ConstraintLayout throws ClassCastException at the return instead.
   */
  public static SortationTripInProgressHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.listHeader;
      TextView listHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.listHeader);
      if (listHeader == null) {
        break missingId;
      }

      return new SortationTripInProgressHeaderBinding((ConstraintLayout) rootView, listHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
