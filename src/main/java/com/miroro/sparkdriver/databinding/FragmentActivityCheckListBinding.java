/*
 * Binds the fragment_activity_check_list layout under a ConstraintLayout root. It collects a
 * return checklist RecyclerView, three app views (navigation instructions, stop details, tags
 * container) and three included layouts, each wrapped in its own binding. inflate builds the tree
 * and hands the root to bind, which finds the seven children in a fixed order. Each included
 * layout is bound as soon as it is found, so a failure inside one stops the remaining lookups. The
 * finished holder's fields are final and point at views of that one tree.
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
import com.miroro.sparkdriver.chaining.shared.ui.StopDetailsView;
import com.miroro.sparkdriver.features.tripTags.TagsContainerView;
import com.miroro.sparkdriver.ui.view.TopInstructionsBlackBgView;

public final class FragmentActivityCheckListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for an included layout; its inner views are reached through this object's fields
   * rather than being held here directly.
   */
  @NonNull
  public final DropoffBannerListViewBinding dropoffBannerView;

  @NonNull
  public final TopInstructionsBlackBgView navigationInstructionView;

  @NonNull
  public final ReturnChecklistOptionsBinding otherOptionsLayout;

  @NonNull
  public final LoadingProgressBarBinding progressBarLayout;

  @NonNull
  public final RecyclerView returnChecklist;

  @NonNull
  public final StopDetailsView stopCustomerDetails;

  @NonNull
  public final TagsContainerView tagsContainer;

  @NonNull
  public static FragmentActivityCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root returned unattached is what bind needs.
    View root = inflater.inflate(R.layout.fragment_activity_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentActivityCheckListBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropoffBannerListViewBinding dropoffBannerView,
      @NonNull TopInstructionsBlackBgView navigationInstructionView,
      @NonNull ReturnChecklistOptionsBinding otherOptionsLayout,
      @NonNull LoadingProgressBarBinding progressBarLayout,
      @NonNull RecyclerView returnChecklist,
      @NonNull StopDetailsView stopCustomerDetails,
      @NonNull TagsContainerView tagsContainer) {
    this.rootView = rootView;
    this.dropoffBannerView = dropoffBannerView;
    this.navigationInstructionView = navigationInstructionView;
    this.otherOptionsLayout = otherOptionsLayout;
    this.progressBarLayout = progressBarLayout;
    this.returnChecklist = returnChecklist;
    this.stopCustomerDetails = stopCustomerDetails;
    this.tagsContainer = tagsContainer;
  }

  @NonNull
  public static FragmentActivityCheckListBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id names the view that is reported.
    int id;
    missingId: {
      // The id is dropoff_banner_view even though the field is dropoffBannerView, so the message
      // on a miss ends in id/dropoff_banner_view.
      id = R.id.dropoff_banner_view;
      View dropoffBannerView = ViewBindings.findChildViewById(rootView, id);
      if (dropoffBannerView == null) {
        break missingId;
      }
      // Bound at once, so a view missing inside the banner layout throws from this call before
      // navigationInstructionView is looked up.
      DropoffBannerListViewBinding binding_dropoffBannerView = DropoffBannerListViewBinding.bind(dropoffBannerView);

      id = R.id.navigationInstructionView;
      // Cast to the app's own view type; a view with this id but of another class throws
      // ClassCastException instead of the missing-view exception.
      TopInstructionsBlackBgView navigationInstructionView = (TopInstructionsBlackBgView) ViewBindings.findChildViewById(rootView, id);
      if (navigationInstructionView == null) {
        break missingId;
      }

      id = R.id.otherOptionsLayout;
      View otherOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionsLayout == null) {
        break missingId;
      }
      // The same eager nested bind as the banner: the included options layout must contain all of
      // its own required views.
      ReturnChecklistOptionsBinding binding_otherOptionsLayout = ReturnChecklistOptionsBinding.bind(otherOptionsLayout);

      id = R.id.progressBarLayout;
      View progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }
      // LoadingProgressBarBinding wraps this included progress layout in the same way as the
      // options layout above.
      LoadingProgressBarBinding binding_progressBarLayout = LoadingProgressBarBinding.bind(progressBarLayout);

      id = R.id.returnChecklist;
      RecyclerView returnChecklist = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (returnChecklist == null) {
        break missingId;
      }

      id = R.id.stopCustomerDetails;
      StopDetailsView stopCustomerDetails = (StopDetailsView) ViewBindings.findChildViewById(rootView, id);
      if (stopCustomerDetails == null) {
        break missingId;
      }

      id = R.id.tagsContainer;
      // The last lookup: with every earlier child present and tagsContainer absent, id holds
      // R.id.tagsContainer when the block exits.
      TagsContainerView tagsContainer = (TagsContainerView) ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      // The fields receive the wrappers for included layouts, not the raw views found above, so
      // callers reach the inner children through the nested bindings.
      return new FragmentActivityCheckListBinding((ConstraintLayout) rootView,
          binding_dropoffBannerView, navigationInstructionView, binding_otherOptionsLayout,
          binding_progressBarLayout, returnChecklist, stopCustomerDetails, tagsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
