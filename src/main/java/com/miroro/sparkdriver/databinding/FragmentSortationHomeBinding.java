/*
 * Gives typed access to the sortation home screen, whose root is a SwipeRefreshLayout: inflate
 * builds the view tree and bind finds the progress-bar include, the no-trips include, the
 * sortation list and the welcome title. Both includes are wrapped in their own bindings; the first
 * missing view ends binding with an exception naming its id.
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

public final class FragmentSortationHomeBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final LoadingProgressBarBinding includedProgressBar;

  /**
   * Binding for the included no-trips layout, built from that include's root in bind.
   */
  public final SortationNoTripsContainerBinding noTripsLayout;

  public final RecyclerView sortationList;

  public final TextView welcomeTitle;

  private FragmentSortationHomeBinding(SwipeRefreshLayout rootView,
      LoadingProgressBarBinding includedProgressBar,
      SortationNoTripsContainerBinding noTripsLayout, RecyclerView sortationList,
      TextView welcomeTitle) {
    this.rootView = rootView;
    this.includedProgressBar = includedProgressBar;
    this.noTripsLayout = noTripsLayout;
    this.sortationList = sortationList;
    this.welcomeTitle = welcomeTitle;
  }

  /**
   * Returns the SwipeRefreshLayout type so callers get refresh methods without a cast.
   */
  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentSortationHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSortationHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflate call and done below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_sortation_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSortationHomeBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.includedProgressBar;
      View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includedProgressBar == null) {
        break missingId;
      }
      LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);

      id = R.id.noTripsLayout;
      View noTripsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noTripsLayout == null) {
        break missingId;
      }
      // Wrapped right after its lookup so the include's views are reachable through noTripsLayout.
      SortationNoTripsContainerBinding binding_noTripsLayout = SortationNoTripsContainerBinding.bind(noTripsLayout);

      id = R.id.sortationList;
      RecyclerView sortationList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sortationList == null) {
        break missingId;
      }

      id = R.id.welcomeTitle;
      TextView welcomeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // A root of any type other than SwipeRefreshLayout throws ClassCastException here, after all
      // four lookups pass.
      return new FragmentSortationHomeBinding((SwipeRefreshLayout) rootView,
          binding_includedProgressBar, binding_noTripsLayout, sortationList, welcomeTitle);
    }
    // id is the lookup that broke out; a missing welcome title gives a name ending in
    // id/welcomeTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
