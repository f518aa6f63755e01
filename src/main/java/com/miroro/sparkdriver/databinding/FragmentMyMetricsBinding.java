/*
 * Holds direct references to the views of the fragment_my_metrics layout, whose root is a
 * SwipeRefreshLayout. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated tree to bind. Both paths end in bind, which looks up every required
 * child by id in a fixed order and builds the instance only when all of them are found. The two
 * included layouts are exposed as their own binding objects rather than as raw views. The root is
 * reachable both through getRoot() and through the swipeRefreshLayout field.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FragmentMyMetricsBinding implements ViewBinding {

  @NonNull
  public final View dashedDivider;

  /**
   * Binding of the included error layout; that layout's own children are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final PerformanceNoDataBinding errorPlaceholder;

  /**
   * Binding of the included progress-bar layout, wrapped in bind as soon as its view is found.
   */
  @NonNull
  public final LoadingProgressBarBinding includedProgressBar;

  @NonNull
  public final ConstraintLayout lytMoreInfo;

  @NonNull
  public final RecyclerView metricsCardRecyclerView;

  @NonNull
  public final RecyclerView metricsRecyclerView;

  /**
   * Same instance as swipeRefreshLayout; it is kept private and handed out through getRoot(), as
   * the ViewBinding interface requires.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Not a child lookup: bind assigns it by casting the root, so it is always the object getRoot()
   * returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout totalTripsView;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvTotalTrips;

  @NonNull
  public final TextView tvTotalTripsDesc;

  @NonNull
  public final TextView tvUnderstandingMetrics;

  @NonNull
  public final Group understandingMetricsGroup;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentMyMetricsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull View dashedDivider, @NonNull PerformanceNoDataBinding errorPlaceholder,
      @NonNull LoadingProgressBarBinding includedProgressBar,
      @NonNull ConstraintLayout lytMoreInfo, @NonNull RecyclerView metricsCardRecyclerView,
      @NonNull RecyclerView metricsRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ConstraintLayout totalTripsView,
      @NonNull TextView tvMoreInfo, @NonNull TextView tvTotalTrips,
      @NonNull TextView tvTotalTripsDesc, @NonNull TextView tvUnderstandingMetrics,
      @NonNull Group understandingMetricsGroup) {
    this.rootView = rootView;
    this.dashedDivider = dashedDivider;
    this.errorPlaceholder = errorPlaceholder;
    this.includedProgressBar = includedProgressBar;
    this.lytMoreInfo = lytMoreInfo;
    this.metricsCardRecyclerView = metricsCardRecyclerView;
    this.metricsRecyclerView = metricsRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.totalTripsView = totalTripsView;
    this.tvMoreInfo = tvMoreInfo;
    this.tvTotalTrips = tvTotalTrips;
    this.tvTotalTripsDesc = tvTotalTripsDesc;
    this.tvUnderstandingMetrics = tvUnderstandingMetrics;
    this.understandingMetricsGroup = understandingMetricsGroup;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMetricsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMetricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so parent only supplies
    // layout params and the view is added by hand below. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_my_metrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMetricsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup returns null, control falls out of the
    // labeled block still holding that id, and the throw at the end reports it.
    int id;
    missingId: {
      id = R.id.dashedDivider;
      // findChildViewById searches the root's descendants, not the root itself, which is why the
      // root is obtained by a cast further down instead of a lookup.
      View dashedDivider = ViewBindings.findChildViewById(rootView, R.id.dashedDivider);
      if (dashedDivider != null) {
        id = R.id.errorPlaceholder;
        View errorPlaceholder = ViewBindings.findChildViewById(rootView, R.id.errorPlaceholder);
        if (errorPlaceholder != null) {
          // Wrapped right after its null check; the constructor receives this binding, not the raw
          // included view.
          PerformanceNoDataBinding binderror = PerformanceNoDataBinding.bind(errorPlaceholder);
          id = R.id.includedProgressBar;
          View includedProgressBar = ViewBindings.findChildViewById(rootView, R.id.includedProgressBar);
          if (includedProgressBar != null) {
            LoadingProgressBarBinding bindincludedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);
            id = R.id.lytMoreInfo;
            // Each cast assumes the layout declares that class under the id. A view of another
            // class there throws ClassCastException rather than the missing-view error.
            ConstraintLayout lytMoreInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.lytMoreInfo);
            if (lytMoreInfo != null) {
              id = R.id.metricsCardRecyclerView;
              RecyclerView metricsCardRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.metricsCardRecyclerView);
              if (metricsCardRecyclerView != null) {
                id = R.id.metricsRecyclerView;
                RecyclerView metricsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.metricsRecyclerView);
                if (metricsRecyclerView != null) {
                  // The root is cast rather than searched for, so no id check applies to it. A
                  // root that is not a SwipeRefreshLayout throws ClassCastException here, after
                  // the earlier lookups have already succeeded.
                  SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;
                  id = R.id.totalTripsView;
                  ConstraintLayout totalTripsView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.totalTripsView);
                  if (totalTripsView != null) {
                    id = R.id.tvMoreInfo;
                    TextView tvMoreInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMoreInfo);
                    if (tvMoreInfo != null) {
                      id = R.id.tvTotalTrips;
                      TextView tvTotalTrips = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTotalTrips);
                      if (tvTotalTrips != null) {
                        id = R.id.tvTotalTripsDesc;
                        TextView tvTotalTripsDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTotalTripsDesc);
                        if (tvTotalTripsDesc != null) {
                          id = R.id.tvUnderstandingMetrics;
                          TextView tvUnderstandingMetrics = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUnderstandingMetrics);
                          if (tvUnderstandingMetrics != null) {
                            id = R.id.understandingMetricsGroup;
                            Group understandingMetricsGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.understandingMetricsGroup);
                            if (understandingMetricsGroup != null) {
                              // Reached only when every lookup above returned non-null; rootView
                              // is passed twice, once as the private root and once as
                              // swipeRefreshLayout.
                              return new FragmentMyMetricsBinding((SwipeRefreshLayout) rootView,
                                  dashedDivider, binderror, bindincludedProgressBar, lytMoreInfo,
                                  metricsCardRecyclerView, metricsRecyclerView, swipeRefreshLayout,
                                  totalTripsView, tvMoreInfo, tvTotalTrips, tvTotalTripsDesc,
                                  tvUnderstandingMetrics, understandingMetricsGroup);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, if tvMoreInfo is absent, id still equals R.id.tvMoreInfo, and getResourceName
    // turns it into a name of the form package:id/tvMoreInfo for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
