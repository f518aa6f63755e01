/*
 * Binds the views of the fragment_trip_stop_list layout, a ConstraintLayout root, to typed fields.
 * Both inflate methods funnel into bind. bind resolves each child by ID in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. Two entries are included
 * layouts, and each is wrapped in its own binding class. One field is just the root under another
 * name.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.TopInstructionsBlackBgView;

public final class FragmentTripStopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingProgressBarBinding progressBarLayout;

  @NonNull
  public final ConstraintLayout stopContainer;

  @NonNull
  public final RecyclerView stopList;

  @NonNull
  public final TopInstructionsBlackBgView topInstructionsView;

  @NonNull
  public final ChainingStopListUpdateBottomSheetBinding updateStopListBottomSheet;

  private FragmentTripStopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingProgressBarBinding progressBarLayout,
      @NonNull ConstraintLayout stopContainer, @NonNull RecyclerView stopList,
      @NonNull TopInstructionsBlackBgView topInstructionsView,
      @NonNull ChainingStopListUpdateBottomSheetBinding updateStopListBottomSheet) {
    this.rootView = rootView;
    this.progressBarLayout = progressBarLayout;
    this.stopContainer = stopContainer;
    this.stopList = stopList;
    this.topInstructionsView = topInstructionsView;
    this.updateStopListBottomSheet = updateStopListBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripStopListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripStopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the layout params only; attaching happens below, so a null parent with
    // attachToParent set fails at addView.
    View root = inflater.inflate(R.layout.fragment_trip_stop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripStopListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      id = R.id.progressBarLayout;
      // Looked up as a plain View and passed to LoadingProgressBarBinding.bind, which yields the
      // nested binding stored in progressBarLayout.
      View progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }
      LoadingProgressBarBinding binding_progressBarLayout = LoadingProgressBarBinding.bind(progressBarLayout);

      // The root itself becomes stopContainer without a lookup. id is left at the progress bar ID
      // here, but the next lookup overwrites it before any further check.
      ConstraintLayout stopContainer = (ConstraintLayout) rootView;

      id = R.id.stopList;
      RecyclerView stopList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (stopList == null) {
        break missingId;
      }

      id = R.id.topInstructionsView;
      // Cast to the custom view type; a view with this ID of another class raises
      // ClassCastException, not the missing-view error.
      TopInstructionsBlackBgView topInstructionsView = (TopInstructionsBlackBgView) ViewBindings.findChildViewById(rootView, id);
      if (topInstructionsView == null) {
        break missingId;
      }

      id = R.id.updateStopListBottomSheet;
      // The bottom sheet is an included layout, so it is found as a plain View and then wrapped by
      // ChainingStopListUpdateBottomSheetBinding.bind.
      View updateStopListBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (updateStopListBottomSheet == null) {
        break missingId;
      }
      ChainingStopListUpdateBottomSheetBinding binding_updateStopListBottomSheet = ChainingStopListUpdateBottomSheetBinding.bind(updateStopListBottomSheet);

      return new FragmentTripStopListBinding((ConstraintLayout) rootView,
          binding_progressBarLayout, stopContainer, stopList, topInstructionsView,
          binding_updateStopListBottomSheet);
    }
    // getResourceName gives the package:type/entry form, so an absent stop list would be reported
    // as something like "...:id/stopList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
