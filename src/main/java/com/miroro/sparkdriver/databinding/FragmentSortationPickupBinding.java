/*
 * Holds typed references to the views of the fragment_sortation_pickup layout, so callers never
 * look views up by id themselves. Both inflate overloads inflate the layout and pass its root to
 * bind. bind can also be called on a view inflated elsewhere. bind finds ten required child views
 * by id in a fixed order and hands them to the private constructor. Because only bind creates
 * instances, every field is non-null once an instance exists, and an absent view surfaces as a
 * NullPointerException instead.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.SwipeButton;
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;

public final class FragmentSortationPickupBinding implements ViewBinding {
  /**
   * The layout root. bind casts whatever view it receives to SwipeRefreshLayout, so the layout's
   * top element must be one, or that cast throws ClassCastException.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeButton btnConfirmArrival;

  @NonNull
  public final ImageButton btnNavigate;

  /**
   * doorNoInfoView, pickupTimeInfoView, sortCenterInfoView and stopsInfoView share the
   * TripDetailsBaseItemView type and differ only in the id each was found under.
   */
  @NonNull
  public final TripDetailsBaseItemView doorNoInfoView;

  @NonNull
  public final TextView headerTitleView;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TripDetailsBaseItemView pickupTimeInfoView;

  @NonNull
  public final TripDetailsBaseItemView sortCenterInfoView;

  @NonNull
  public final TripDetailsBaseItemView stopsInfoView;

  @NonNull
  public final TextView storeAddressView;

  /**
   * Private, so bind is the only way in. It stores the references without checks because bind has
   * already proven each one non-null.
   */
  private FragmentSortationPickupBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeButton btnConfirmArrival, @NonNull ImageButton btnNavigate,
      @NonNull TripDetailsBaseItemView doorNoInfoView, @NonNull TextView headerTitleView,
      @NonNull ImageView imgHeader, @NonNull ProgressBar loadingProgressBar,
      @NonNull TripDetailsBaseItemView pickupTimeInfoView,
      @NonNull TripDetailsBaseItemView sortCenterInfoView,
      @NonNull TripDetailsBaseItemView stopsInfoView, @NonNull TextView storeAddressView) {
    this.rootView = rootView;
    this.btnConfirmArrival = btnConfirmArrival;
    this.btnNavigate = btnNavigate;
    this.doorNoInfoView = doorNoInfoView;
    this.headerTitleView = headerTitleView;
    this.imgHeader = imgHeader;
    this.loadingProgressBar = loadingProgressBar;
    this.pickupTimeInfoView = pickupTimeInfoView;
    this.sortCenterInfoView = sortCenterInfoView;
    this.stopsInfoView = stopsInfoView;
    this.storeAddressView = storeAddressView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortationPickupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortationPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so the returned view is the inflated
    // root rather than parent. parent only supplies matching layout params, attaching is done by
    // hand below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sortation_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortationPickupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up before searching, so a null result that
    // breaks out of this labeled block leaves id naming exactly that view. Lookups stop at the
    // first miss: if doorNoInfoView and storeAddressView were both absent, only doorNoInfoView
    // would be reported.
    missingId: {
      id = R.id.btnConfirmArrival;
      // findChildViewById searches below rootView for the id. A view that is present but of
      // another class throws ClassCastException on this cast rather than the missing-view error.
      SwipeButton btnConfirmArrival = (SwipeButton) ViewBindings.findChildViewById(rootView, R.id.btnConfirmArrival);
      if (btnConfirmArrival == null) {
        break missingId;
      }

      id = R.id.btnNavigate;
      ImageButton btnNavigate = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnNavigate);
      if (btnNavigate == null) {
        break missingId;
      }

      id = R.id.doorNoInfoView;
      TripDetailsBaseItemView doorNoInfoView = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, R.id.doorNoInfoView);
      if (doorNoInfoView == null) {
        break missingId;
      }

      id = R.id.headerTitleView;
      TextView headerTitleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.headerTitleView);
      if (headerTitleView == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      ImageView imgHeader = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgHeader);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loadingProgressBar);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.pickupTimeInfoView;
      TripDetailsBaseItemView pickupTimeInfoView = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, R.id.pickupTimeInfoView);
      if (pickupTimeInfoView == null) {
        break missingId;
      }

      id = R.id.sortCenterInfoView;
      TripDetailsBaseItemView sortCenterInfoView = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, R.id.sortCenterInfoView);
      if (sortCenterInfoView == null) {
        break missingId;
      }

      id = R.id.stopsInfoView;
      TripDetailsBaseItemView stopsInfoView = (TripDetailsBaseItemView) ViewBindings.findChildViewById(rootView, R.id.stopsInfoView);
      if (stopsInfoView == null) {
        break missingId;
      }

      id = R.id.storeAddressView;
      TextView storeAddressView = (TextView) ViewBindings.findChildViewById(rootView, R.id.storeAddressView);
      if (storeAddressView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast assumes the layout's top
      // element is a SwipeRefreshLayout.
      return new FragmentSortationPickupBinding((SwipeRefreshLayout) rootView, btnConfirmArrival,
          btnNavigate, doorNoInfoView, headerTitleView, imgHeader, loadingProgressBar,
          pickupTimeInfoView, sortCenterInfoView, stopsInfoView, storeAddressView);
    }
    // Example message: "Missing required view with ID: com.miroro.sparkdriver:id/btnNavigate".
    // getResourceName throws its own exception if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
