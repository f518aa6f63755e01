/*
 * Binds the activity_availability_delivery_area_update layout: a root ConstraintLayout and four
 * included sub-layouts. bind finds each include's root by ID and hands it to that sub-layout's own
 * binding class, so most public fields are nested bindings rather than plain views. A missing
 * include, or a missing view inside one, ends binding with an exception.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityAvailabilityDeliveryAreaUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself under a second name, set by casting rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout availabilityDayUpdateActivityLayout;

  @NonNull
  public final CardViewDeliveryBannerInfoBinding bannerCardLayout;

  @NonNull
  public final LoadingProgressBarBinding includedProgressBar;

  @NonNull
  public final CardViewDeliveryAreaBinding storeCardLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityAvailabilityDeliveryAreaUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout availabilityDayUpdateActivityLayout,
      @NonNull CardViewDeliveryBannerInfoBinding bannerCardLayout,
      @NonNull LoadingProgressBarBinding includedProgressBar,
      @NonNull CardViewDeliveryAreaBinding storeCardLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.availabilityDayUpdateActivityLayout = availabilityDayUpdateActivityLayout;
    this.bannerCardLayout = bannerCardLayout;
    this.includedProgressBar = includedProgressBar;
    this.storeCardLayout = storeCardLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvailabilityDeliveryAreaUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvailabilityDeliveryAreaUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true the parent is required, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.activity_availability_delivery_area_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvailabilityDeliveryAreaUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast first, so a root that is not a ConstraintLayout fails with ClassCastException before
      // any include is looked up.
      ConstraintLayout availabilityDayUpdateActivityLayout = (ConstraintLayout) rootView;

      id = R.id.bannerCardLayout;
      View bannerCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerCardLayout == null) {
        break missingId;
      }
      // The nested bind resolves the banner's children; a missing one there throws from
      // CardViewDeliveryBannerInfoBinding, not through the throw below.
      CardViewDeliveryBannerInfoBinding bindingBannerCardLayout = CardViewDeliveryBannerInfoBinding.bind(bannerCardLayout);

      id = R.id.includedProgressBar;
      View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includedProgressBar == null) {
        break missingId;
      }
      LoadingProgressBarBinding bindingIncludedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);

      id = R.id.storeCardLayout;
      View storeCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeCardLayout == null) {
        break missingId;
      }
      // Same pattern for the store card include.
      CardViewDeliveryAreaBinding bindingStoreCardLayout = CardViewDeliveryAreaBinding.bind(storeCardLayout);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding bindingToolbar = ToolbarBinding.bind(toolbar);

      // Reached only when all four includes were found and bound.
      return new ActivityAvailabilityDeliveryAreaUpdateBinding((ConstraintLayout) rootView,
          availabilityDayUpdateActivityLayout, bindingBannerCardLayout, bindingIncludedProgressBar,
          bindingStoreCardLayout, bindingToolbar);
    }
    // Names the include whose lookup failed; for example, if storeCardLayout is absent, id was
    // last set to R.id.storeCardLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
