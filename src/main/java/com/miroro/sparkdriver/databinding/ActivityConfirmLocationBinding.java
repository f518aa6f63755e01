/*
 * Holds typed references to the views of the activity_confirm_location layout: a map frame, a pin
 * image, an address text, a location list, a proceed button, a title, an included bottom sheet and
 * an included toolbar. inflate builds the layout and passes its root to bind. bind finds the
 * children by id in a fixed order, wraps both includes in nested bindings and fills rootLayout
 * with the root itself. The first id it cannot find ends the search with a NullPointerException
 * naming that id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

public final class ActivityConfirmLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored in rootLayout, so both refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding of the included bottom-sheet layout rather than its root view.
   */
  @NonNull
  public final ConfirmPackageLocationButtonBottomSheetBinding confirmPackageLocation;

  @NonNull
  public final TextView customerAddressText;

  @NonNull
  public final ImageView dropPinImage;

  @NonNull
  public final FrameLayout frameLayoutMap;

  @NonNull
  public final RecyclerView packageLocationList;

  @NonNull
  public final MaterialButton proceedButton;

  /**
   * Never looked up by id; bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView selectLocationTitle;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityConfirmLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConfirmPackageLocationButtonBottomSheetBinding confirmPackageLocation,
      @NonNull TextView customerAddressText, @NonNull ImageView dropPinImage,
      @NonNull FrameLayout frameLayoutMap, @NonNull RecyclerView packageLocationList,
      @NonNull MaterialButton proceedButton, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView selectLocationTitle, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.confirmPackageLocation = confirmPackageLocation;
    this.customerAddressText = customerAddressText;
    this.dropPinImage = dropPinImage;
    this.frameLayoutMap = frameLayoutMap;
    this.packageLocationList = packageLocationList;
    this.proceedButton = proceedButton;
    this.rootLayout = rootLayout;
    this.selectLocationTitle = selectLocationTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToRoot false the inflater uses parent only for layout parameters. addView follows
   * only when attachToParent is true, and that path needs a non-null parent.
   */
  @NonNull
  public static ActivityConfirmLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_confirm_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmLocationBinding bind(@NonNull View rootView) {
    // Updated before each lookup so a break leaves the failing id here. If dropPinImage resolves
    // but frameLayoutMap does not, the message names frameLayoutMap.
    int id;
    missingId: {
      id = R.id.confirmPackageLocation;
      View confirmPackageLocation = ViewBindings.findChildViewById(rootView, R.id.confirmPackageLocation);
      if (confirmPackageLocation == null) {
        break missingId;
      }
      // The include root is handed to the nested binding's bind; this is the first step, so a
      // missing include is reported before any other child.
      ConfirmPackageLocationButtonBottomSheetBinding binding_confirmPackageLocation = ConfirmPackageLocationButtonBottomSheetBinding.bind(confirmPackageLocation);

      id = R.id.customerAddressText;
      TextView customerAddressText = (TextView) ViewBindings.findChildViewById(rootView, R.id.customerAddressText);
      if (customerAddressText == null) {
        break missingId;
      }

      id = R.id.dropPinImage;
      ImageView dropPinImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dropPinImage);
      if (dropPinImage == null) {
        break missingId;
      }

      id = R.id.frameLayoutMap;
      FrameLayout frameLayoutMap = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frameLayoutMap);
      if (frameLayoutMap == null) {
        break missingId;
      }

      id = R.id.packageLocationList;
      RecyclerView packageLocationList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.packageLocationList);
      if (packageLocationList == null) {
        break missingId;
      }

      id = R.id.proceedButton;
      // Cast to the Material button type; a different widget under this id gives
      // ClassCastException, not the missing-view message.
      MaterialButton proceedButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.proceedButton);
      if (proceedButton == null) {
        break missingId;
      }

      // Sits between lookups and leaves id unchanged; a non-ConstraintLayout root throws
      // ClassCastException here, before the title and toolbar lookups.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.selectLocationTitle;
      TextView selectLocationTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.selectLocationTitle);
      if (selectLocationTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityConfirmLocationBinding((ConstraintLayout) rootView,
          binding_confirmPackageLocation, customerAddressText, dropPinImage, frameLayoutMap,
          packageLocationList, proceedButton, rootLayout, selectLocationTitle, binding_toolbar);
    }
    // Reached only through a break; getResourceName turns id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
