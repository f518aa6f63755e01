/*
 * Holds typed references to the views of the incentive history list layout, whose root is a
 * SwipeRefreshLayout. An instance comes from inflate, which inflates the layout and hands the
 * result to bind, or from bind called directly on a view that is already inflated. bind looks up
 * each required child in a fixed order and wraps the three included layouts in their own binding
 * objects. If any child is missing, it throws a NullPointerException naming the first one it could
 * not find.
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

public final class ActivityIncentiveHistoryListBinding implements ViewBinding {
  /**
   * Never looked up by ID: it is the view passed to bind, cast to SwipeRefreshLayout, and callers
   * reach it only through getRoot.
   */
  private final SwipeRefreshLayout rootView;

  public final ErrorCommonViewBinding errorView;

  public final TextView headingHistory;

  public final LoadingProgressBarBinding loadingProgressBar;

  public final RecyclerView recyclerviewIncentiveHistory;

  public final ToolbarBinding toolbar;

  private ActivityIncentiveHistoryListBinding(SwipeRefreshLayout rootView,
      ErrorCommonViewBinding errorView, TextView headingHistory,
      LoadingProgressBarBinding loadingProgressBar, RecyclerView recyclerviewIncentiveHistory,
      ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.headingHistory = headingHistory;
    this.loadingProgressBar = loadingProgressBar;
    this.recyclerviewIncentiveHistory = recyclerviewIncentiveHistory;
    this.toolbar = toolbar;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static ActivityIncentiveHistoryListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the view is added by hand afterwards. When
   * attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  public static ActivityIncentiveHistoryListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_incentive_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityIncentiveHistoryListBinding bind(View rootView) {
    int id;
    // id is set before every lookup, so when a lookup returns null and control falls through to
    // the break, id still names the missing view; if headingHistory is absent, the exception
    // message ends with the resource name of R.id.headingHistory.
    missingId: {
      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, R.id.errorView);
      if (errorView != null) {
        // The included layout's own bind runs before the later lookups, so a missing view inside
        // errorView is reported by that binding first.
        ErrorCommonViewBinding binding_errorView = ErrorCommonViewBinding.bind(errorView);
        id = R.id.headingHistory;
        TextView headingHistory = (TextView) ViewBindings.findChildViewById(rootView, R.id.headingHistory);
        if (headingHistory != null) {
          id = R.id.loadingProgressBar;
          View loadingProgressBar = ViewBindings.findChildViewById(rootView, R.id.loadingProgressBar);
          if (loadingProgressBar != null) {
            LoadingProgressBarBinding binding_loadingProgressBar = LoadingProgressBarBinding.bind(loadingProgressBar);
            id = R.id.recyclerviewIncentiveHistory;
            RecyclerView recyclerviewIncentiveHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerviewIncentiveHistory);
            if (recyclerviewIncentiveHistory != null) {
              id = R.id.toolbar;
              View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
              if (toolbar != null) {
                ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
                return new ActivityIncentiveHistoryListBinding((SwipeRefreshLayout) rootView, binding_errorView, headingHistory, binding_loadingProgressBar, recyclerviewIncentiveHistory, binding_toolbar);
              }
            }
          }
        }
      }
      break missingId;
    }
    // Reached only when some lookup returned null, because a full match returns from inside the
    // nested checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
