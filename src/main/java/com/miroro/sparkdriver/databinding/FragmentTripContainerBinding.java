/*
 * Binds the views of the fragment_trip_container layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate methods end in bind, and callers can also pass an already
 * inflated root to bind directly. bind looks up each required child by ID in a fixed order and
 * throws on the first one that is absent, so any instance it returns holds every view. The root is
 * a CoordinatorLayout and is exposed twice, through getRoot and through tripContainer.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.SwipeButton;

public final class FragmentTripContainerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LoadingProgressBarBinding includedProgressBar;

  @NonNull
  public final SwipeButton returnToStoreButton;

  @NonNull
  public final LinearLayout swipeButtonView;

  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final CoordinatorLayout tripContainer;

  private FragmentTripContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoadingProgressBarBinding includedProgressBar,
      @NonNull SwipeButton returnToStoreButton, @NonNull LinearLayout swipeButtonView,
      @NonNull RecyclerView taskList, @NonNull CoordinatorLayout tripContainer) {
    this.rootView = rootView;
    this.includedProgressBar = includedProgressBar;
    this.returnToStoreButton = returnToStoreButton;
    this.swipeButtonView = swipeButtonView;
    this.taskList = taskList;
    this.tripContainer = tripContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit it, but attaching is
    // left to the next step. A true attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_trip_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripContainerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      id = R.id.includedProgressBar;
      // Kept as a plain View because it is handed to LoadingProgressBarBinding.bind rather than
      // cast to a widget type.
      View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includedProgressBar == null) {
        break missingId;
      }
      LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);

      id = R.id.returnToStoreButton;
      // The cast throws ClassCastException if a view with this ID exists but is not a SwipeButton,
      // so this case is not reported as missing.
      SwipeButton returnToStoreButton = (SwipeButton) ViewBindings.findChildViewById(rootView, id);
      if (returnToStoreButton == null) {
        break missingId;
      }

      id = R.id.swipeButtonView;
      LinearLayout swipeButtonView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeButtonView == null) {
        break missingId;
      }

      id = R.id.taskList;
      RecyclerView taskList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as tripContainer, and the cast fails if the root is
      // not a CoordinatorLayout.
      CoordinatorLayout tripContainer = (CoordinatorLayout) rootView;

      return new FragmentTripContainerBinding((CoordinatorLayout) rootView,
          binding_includedProgressBar, returnToStoreButton, swipeButtonView, taskList,
          tripContainer);
    }
    // Reached only after a break. id still holds the last ID tried, so the message names the first
    // absent view in lookup order: if both swipeButtonView and taskList are absent, only
    // swipeButtonView is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
