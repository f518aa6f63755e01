/*
 * Binds the item_completed_trip_footer layout, a ConstraintLayout root with one required
 * loadMoreButton child; inflate creates the tree and bind resolves the button or throws naming its
 * id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ItemCompletedTripFooterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button loadMoreButton;

  /**
   * Refers to the root layout itself, not a child, and is the same object getRoot returns.
   */
  public final ConstraintLayout swipeRefreshLayout;

  private ItemCompletedTripFooterBinding(ConstraintLayout rootView, Button loadMoreButton,
      ConstraintLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.loadMoreButton = loadMoreButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCompletedTripFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCompletedTripFooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately because inflating with attachToRoot true would return the
    // parent, whereas bind must run on the freshly inflated root.
    View root = inflater.inflate(R.layout.item_completed_trip_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCompletedTripFooterBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.loadMoreButton;
      Button loadMoreButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loadMoreButton == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so the only id that can be reported
      // missing is loadMoreButton's.
      ConstraintLayout swipeRefreshLayout = (ConstraintLayout) rootView;

      return new ItemCompletedTripFooterBinding((ConstraintLayout) rootView, loadMoreButton,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
