/*
 * Binds the heat-map home screen, rooted at a CoordinatorLayout, to typed fields. These are a
 * toolbar, a map fragment container, three Material icon buttons, a change-zone text view, an
 * error view and two included layouts held as nested bindings. The inflate overloads inflate
 * fragment_home_with_heat_map and delegate to bind. bind resolves children one at a time in field
 * order, binds each include as soon as it is found, and throws naming the first ID it cannot find.
 * Only after every lookup succeeds is the root cast and the instance built.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.home.TierZeroErrorView;

public final class FragmentHomeWithHeatMapBinding implements ViewBinding {
  /**
   * Found by ID lookup below the root rather than taken from rootView, so a layout without this ID
   * makes bind throw.
   */
  public final CoordinatorLayout activityHomeWithMapLayout;

  /**
   * Nested binding for the included bottom sheet, whose own bind resolves the views inside it.
   */
  public final BottomSheetHomeWithMapBinding bottomSheetHomeWithMap;

  public final MaterialButton busyHoursIcon;

  public final TextView changeZoneButton;

  /**
   * Only the container view is bound here, and this class does nothing with any fragment placed in
   * it.
   */
  public final FragmentContainerView googleMapsContainer;

  public final MaterialButton infoIcon;

  public final MaterialButton myLocationIcon;

  private final CoordinatorLayout rootView;

  public final HeatmapStoreLocationInfoBinding storeLocationInfo;

  public final TierZeroErrorView tierZeroErrors;

  public final Toolbar toolbar;

  private FragmentHomeWithHeatMapBinding(CoordinatorLayout rootView,
      CoordinatorLayout activityHomeWithMapLayout,
      BottomSheetHomeWithMapBinding bottomSheetHomeWithMap,
      MaterialButton busyHoursIcon, TextView changeZoneButton,
      FragmentContainerView googleMapsContainer, MaterialButton infoIcon,
      MaterialButton myLocationIcon, HeatmapStoreLocationInfoBinding storeLocationInfo,
      TierZeroErrorView tierZeroErrors, Toolbar toolbar) {
    this.rootView = rootView;
    this.activityHomeWithMapLayout = activityHomeWithMapLayout;
    this.bottomSheetHomeWithMap = bottomSheetHomeWithMap;
    this.busyHoursIcon = busyHoursIcon;
    this.changeZoneButton = changeZoneButton;
    this.googleMapsContainer = googleMapsContainer;
    this.infoIcon = infoIcon;
    this.myLocationIcon = myLocationIcon;
    this.storeLocationInfo = storeLocationInfo;
    this.tierZeroErrors = tierZeroErrors;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentHomeWithHeatMapBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static FragmentHomeWithHeatMapBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by inflate, which keeps root equal to
    // the inflated layout's root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home_with_heat_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeWithHeatMapBinding bind(View rootView) {
    int id;
    // Updated before each lookup so that a break leaves it pointing at the view that was not
    // found. For example, if only toolbar were absent, every other check passes and the message
    // names the toolbar ID.
    missingId: {
      id = R.id.activityHomeWithMapLayout;
      CoordinatorLayout activityHomeWithMapLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.activityHomeWithMapLayout);
      if (activityHomeWithMapLayout == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_home_with_map;
      // Included layouts are fetched as plain Views and wrapped by their own binding class right
      // after the null check.
      View bottomSheetHomeWithMap = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet_home_with_map);
      if (bottomSheetHomeWithMap == null) {
        break missingId;
      }
      BottomSheetHomeWithMapBinding binding_bottomSheetHomeWithMap = BottomSheetHomeWithMapBinding.bind(bottomSheetHomeWithMap);

      id = R.id.busyHoursIcon;
      MaterialButton busyHoursIcon = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.busyHoursIcon);
      if (busyHoursIcon == null) {
        break missingId;
      }

      id = R.id.changeZoneButton;
      TextView changeZoneButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.changeZoneButton);
      if (changeZoneButton == null) {
        break missingId;
      }

      id = R.id.googleMapsContainer;
      FragmentContainerView googleMapsContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.googleMapsContainer);
      if (googleMapsContainer == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      MaterialButton infoIcon = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.infoIcon);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.myLocationIcon;
      MaterialButton myLocationIcon = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.myLocationIcon);
      if (myLocationIcon == null) {
        break missingId;
      }

      id = R.id.store_location_info;
      View storeLocationInfo = ViewBindings.findChildViewById(rootView, R.id.store_location_info);
      if (storeLocationInfo == null) {
        break missingId;
      }
      HeatmapStoreLocationInfoBinding binding_storeLocationInfo = HeatmapStoreLocationInfoBinding.bind(storeLocationInfo);

      id = R.id.tierZeroErrors;
      TierZeroErrorView tierZeroErrors = (TierZeroErrorView) ViewBindings.findChildViewById(rootView, R.id.tierZeroErrors);
      if (tierZeroErrors == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a CoordinatorLayout fails with
      // ClassCastException after all children were found.
      return new FragmentHomeWithHeatMapBinding((CoordinatorLayout) rootView, activityHomeWithMapLayout,
          binding_bottomSheetHomeWithMap, busyHoursIcon, changeZoneButton, googleMapsContainer,
          infoIcon, myLocationIcon, binding_storeLocationInfo, tierZeroErrors, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
