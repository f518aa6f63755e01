/*
 * Binds the eligible incentive program list layout into typed fields: a heading, a RecyclerView,
 * included error, loading and toolbar layouts, and the SwipeRefreshLayout root. inflate inflates
 * the layout and passes it to bind. bind resolves each child by ID in alphabetical order of field
 * name and fails with a NullPointerException naming the first missing ID. The root view is stored
 * twice, as rootView and as swipeRefreshLayout, so both fields always refer to the same object.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityIncentiveListBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final ErrorCommonViewBinding errorView;

  public final TextView headingEligiblePrograms;

  public final LoadingProgressBarBinding loadingProgressBar;

  public final RecyclerView recyclerviewIncentiveList;

  /**
   * Not found by an ID lookup: bind fills it with the root view itself cast to SwipeRefreshLayout,
   * so it is the same object that getRoot returns.
   */
  public final SwipeRefreshLayout swipeRefreshLayout;

  public final ToolbarBinding toolbar;

  private ActivityIncentiveListBinding(SwipeRefreshLayout rootView,
      ErrorCommonViewBinding errorView, TextView headingEligiblePrograms,
      LoadingProgressBarBinding loadingProgressBar, RecyclerView recyclerviewIncentiveList,
      SwipeRefreshLayout swipeRefreshLayout, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.headingEligiblePrograms = headingEligiblePrograms;
    this.loadingProgressBar = loadingProgressBar;
    this.recyclerviewIncentiveList = recyclerviewIncentiveList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static ActivityIncentiveListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityIncentiveListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use it for the root's layout
    // parameters without attaching; attaching is then done here only when requested.
    View root = inflater.inflate(R.layout.activity_incentive_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a SwipeRefreshLayout, or the casts below throw ClassCastException, and it
   * must contain every required child ID.
   */
  public static ActivityIncentiveListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, R.id.errorView);
      if (errorView != null) {
        ErrorCommonViewBinding binding_errorView = ErrorCommonViewBinding.bind(errorView);
        id = R.id.headingEligiblePrograms;
        TextView headingEligiblePrograms = (TextView) ViewBindings.findChildViewById(rootView, R.id.headingEligiblePrograms);
        if (headingEligiblePrograms != null) {
          id = R.id.loadingProgressBar;
          View loadingProgressBar = ViewBindings.findChildViewById(rootView, R.id.loadingProgressBar);
          if (loadingProgressBar != null) {
            LoadingProgressBarBinding binding_loadingProgressBar = LoadingProgressBarBinding.bind(loadingProgressBar);
            id = R.id.recyclerviewIncentiveList;
            RecyclerView recyclerviewIncentiveList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerviewIncentiveList);
            if (recyclerviewIncentiveList != null) {
              // Taken as is, with no null check, because it is the view bind was given rather than
              // a looked-up child.
              SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;
              id = R.id.toolbar;
              View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
              if (toolbar != null) {
                ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
                return new ActivityIncentiveListBinding((SwipeRefreshLayout) rootView, binding_errorView, headingEligiblePrograms, binding_loadingProgressBar, recyclerviewIncentiveList, swipeRefreshLayout, binding_toolbar);
              }
            }
          }
        }
      }
      // Only reached on a failed lookup, and it leaves the block with id holding the ID that was
      // not found.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the toolbar include is missing, the message reads "Missing required view with ID: "
    // followed by the package-qualified name of R.id.toolbar, in the form package:id/toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
