/*
 * Binds the fragment_sortation_trip_progress layout, whose root is a CoordinatorLayout with a
 * SwipeRefreshLayout, a RecyclerView and two included sub-layouts below it. bind finds each
 * required child in a fixed order. It finds the two includes as plain Views and hands them to the
 * bind methods of their own binding classes, so those fields come wrapped in
 * LoadingProgressBarBinding and SortationTripProgressOtherOptionsBinding. Both inflate overloads
 * end in bind, and only bind builds an instance, so no field is ever null.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FragmentSortationTripProgressBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Wraps the view found under includedProgressBar. Its inner fields are resolved by
   * LoadingProgressBarBinding.bind, not by this class.
   */
  @NonNull
  public final LoadingProgressBarBinding includedProgressBar;

  @NonNull
  public final SortationTripProgressOtherOptionsBinding moreOptionsBtmSheet;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView taskListView;

  private FragmentSortationTripProgressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoadingProgressBarBinding includedProgressBar,
      @NonNull SortationTripProgressOtherOptionsBinding moreOptionsBtmSheet,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView taskListView) {
    this.rootView = rootView;
    this.includedProgressBar = includedProgressBar;
    this.moreOptionsBtmSheet = moreOptionsBtmSheet;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.taskListView = taskListView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortationTripProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortationTripProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is always the layout's own root. parent only
    // supplies layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sortation_trip_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortationTripProgressBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found. For
    // example, with both includes present and swipeRefreshLayout absent, id is
    // R.id.swipeRefreshLayout.
    missingId: {
      id = R.id.includedProgressBar;
      View includedProgressBar = ViewBindings.findChildViewById(rootView, R.id.includedProgressBar);
      if (includedProgressBar == null) {
        break missingId;
      }
      // The include is bound right after its lookup, so any exception from the nested bind
      // propagates out before moreOptionsBtmSheet is even looked up.
      LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);

      id = R.id.moreOptionsBtmSheet;
      View moreOptionsBtmSheet = ViewBindings.findChildViewById(rootView, R.id.moreOptionsBtmSheet);
      if (moreOptionsBtmSheet == null) {
        break missingId;
      }
      SortationTripProgressOtherOptionsBinding binding_moreOptionsBtmSheet = SortationTripProgressOtherOptionsBinding.bind(moreOptionsBtmSheet);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.taskListView;
      RecyclerView taskListView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.taskListView);
      if (taskListView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a CoordinatorLayout. Any other class
      // throws ClassCastException rather than the missing-view error.
      return new FragmentSortationTripProgressBinding((CoordinatorLayout) rootView,
          binding_includedProgressBar, binding_moreOptionsBtmSheet, swipeRefreshLayout,
          taskListView);
    }
    // The message carries the full resource name of the first missing id, for example
    // "com.miroro.sparkdriver:id/taskListView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
