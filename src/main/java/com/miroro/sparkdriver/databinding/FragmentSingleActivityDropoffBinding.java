/*
 * Gives typed access to the single-activity dropoff screen: inflate builds the view tree and bind
 * finds the dropoff banner, order details view, other-options layout, progress-bar layout and
 * return checklist. Three of these are included layouts, each wrapped in its own binding right
 * after its lookup succeeds, while the rest are cast to their view types. The first missing view
 * ends binding with an exception naming its id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.chaining.shared.ui.OrderDetailsView;

public final class FragmentSingleActivityDropoffBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Binding for the included banner layout, not a view; reach its views through this object.
   */
  public final DropoffBannerListViewBinding dropoffBannerView;

  public final OrderDetailsView orderDetailsView;

  public final SingleDropoffOtherOptionsBinding otherOptionsLayout;

  public final LoadingProgressBarBinding progressBarLayout;

  public final RecyclerView returnChecklist;

  private FragmentSingleActivityDropoffBinding(ConstraintLayout rootView,
      DropoffBannerListViewBinding dropoffBannerView,
      OrderDetailsView orderDetailsView,
      SingleDropoffOtherOptionsBinding otherOptionsLayout,
      LoadingProgressBarBinding progressBarLayout,
      RecyclerView returnChecklist) {
    this.rootView = rootView;
    this.dropoffBannerView = dropoffBannerView;
    this.orderDetailsView = orderDetailsView;
    this.otherOptionsLayout = otherOptionsLayout;
    this.progressBarLayout = progressBarLayout;
    this.returnChecklist = returnChecklist;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is inflated without container layout params and left detached.
   */
  public static FragmentSingleActivityDropoffBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSingleActivityDropoffBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflate call and done by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_single_activity_dropoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSingleActivityDropoffBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dropoff_banner_view;
      View dropoffBannerView = ViewBindings.findChildViewById(rootView, id);
      if (dropoffBannerView == null) {
        break missingId;
      }
      // Wrapped as soon as its lookup succeeds; this binding is discarded if a later lookup fails.
      DropoffBannerListViewBinding binding_dropoffBannerView = DropoffBannerListViewBinding.bind(dropoffBannerView);

      id = R.id.orderDetailsView;
      // Cast to the app's OrderDetailsView, so the layout must use that class under this id.
      OrderDetailsView orderDetailsView = (OrderDetailsView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsView == null) {
        break missingId;
      }

      id = R.id.otherOptionsLayout;
      View otherOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionsLayout == null) {
        break missingId;
      }
      SingleDropoffOtherOptionsBinding binding_otherOptionsLayout = SingleDropoffOtherOptionsBinding.bind(otherOptionsLayout);

      id = R.id.progressBarLayout;
      View progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }
      LoadingProgressBarBinding binding_progressBarLayout = LoadingProgressBarBinding.bind(progressBarLayout);

      id = R.id.returnChecklist;
      RecyclerView returnChecklist = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (returnChecklist == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all five lookups pass.
      return new FragmentSingleActivityDropoffBinding((ConstraintLayout) rootView,
          binding_dropoffBannerView, orderDetailsView, binding_otherOptionsLayout,
          binding_progressBarLayout, returnChecklist);
    }
    // id is the lookup that returned null; a missing checklist gives a name ending in
    // id/returnChecklist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
