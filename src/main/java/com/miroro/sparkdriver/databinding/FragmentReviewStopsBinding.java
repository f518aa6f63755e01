/*
 * Holds typed references to the review stops layout, whose root is a CoordinatorLayout with a
 * ProgressBar, a SwipeRefreshLayout and a RecyclerView among its descendants. Both inflate
 * overloads end in bind, which finds each child by id in a fixed order. bind then either returns a
 * holder with every field set or throws naming the first missing id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FragmentReviewStopsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * The same object as rootView, taken by casting the root since the child lookup does not match
   * the root itself.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RecyclerView skipStopListView;

  /**
   * Unlike the referral status screen, the SwipeRefreshLayout here is a descendant found by id,
   * not the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentReviewStopsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar loadingProgressBar, @NonNull CoordinatorLayout rootLayout,
      @NonNull RecyclerView skipStopListView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.rootLayout = rootLayout;
    this.skipStopListView = skipStopListView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewStopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached with the parent used only for layout params, then added by hand
   * if attachToParent is true. That flag with a null parent throws at addView.
   */
  @NonNull
  public static FragmentReviewStopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_review_stops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewStopsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails on this cast with a ClassCastException,
      // before the last two lookups run.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.skipStopListView;
      RecyclerView skipStopListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (skipStopListView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentReviewStopsBinding((CoordinatorLayout) rootView, loadingProgressBar,
          rootLayout, skipStopListView, swipeRefreshLayout);
    }
    // Reached only by a break. If swipeRefreshLayout were missing, the message would end with its
    // resource name in the form package:id/swipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
