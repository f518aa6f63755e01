/*
 * Turns the scan pickup items screen layout into typed fields for code to use. Either inflate
 * overload inflates R.layout.scan_pickup_items_fragment and passes the root to bind. bind looks up
 * every required child by ID and builds nested bindings for four included layouts: scanner, empty
 * warning, bottom sheet and progress bar. It then calls the private constructor, which only stores
 * the results. After that, getRoot and the public fields give the same view objects for as long as
 * the binding lives.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.home.SomethingWentWrongView;
import com.miroro.sparkdriver.features.trips.orderToPickup.view.DriverCodeView;
import com.miroro.sparkdriver.ui.view.SwipeButton;

public final class ScanPickupItemsFragmentBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with any other root type fails there with
   * ClassCastException before a binding is made.
   */
  private final ConstraintLayout rootView;

  public final View backgroundView;

  /**
   * Holds the included scanner layout as its own binding, built by
   * SortationBarcodeScannerBinding.bind from the view found under R.id.barcodeScannerLayout, not
   * as the raw view.
   */
  public final SortationBarcodeScannerBinding barcodeScannerLayout;

  public final SwipeButton btnProceed;

  public final Guideline camScannerGuideline;

  public final DriverCodeView driverCodeView;

  public final EmptyTotesWarningViewBinding emptyListView;

  public final Group groupWarning;

  public final ImageView imgWarning;

  public final Group itemsScannedGroup;

  public final TextView itemsScannedTextView;

  public final RecyclerView loadPickupList;

  /**
   * The bottom-sheet buttons are reached through ScanToteButtonBottomSheetBinding, so its seven
   * views are all checked when this binding is built.
   */
  public final ScanToteButtonBottomSheetBinding moreOptionsBtmSheet;

  public final LoadingProgressBarBinding progressBarLayout;

  /**
   * This is the same object that getRoot returns: bind gets it by casting the root, not by looking
   * up an ID.
   */
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout scanContainer;

  public final ImageView scanInstructionIcon;

  public final SomethingWentWrongView somethingWentWrongLayout;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView totalScannedLabelTextView;

  public final TextView txtWarningMessage;

  public final ViewFlipper viewFlipper;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a built
   * binding is null.
   */
  private ScanPickupItemsFragmentBinding(ConstraintLayout rootView,
      View backgroundView, SortationBarcodeScannerBinding barcodeScannerLayout,
      SwipeButton btnProceed, Guideline camScannerGuideline,
      DriverCodeView driverCodeView, EmptyTotesWarningViewBinding emptyListView,
      Group groupWarning, ImageView imgWarning, Group itemsScannedGroup,
      TextView itemsScannedTextView, RecyclerView loadPickupList,
      ScanToteButtonBottomSheetBinding moreOptionsBtmSheet,
      LoadingProgressBarBinding progressBarLayout, ConstraintLayout rootLayout,
      ConstraintLayout scanContainer, ImageView scanInstructionIcon,
      SomethingWentWrongView somethingWentWrongLayout,
      SwipeRefreshLayout swipeRefreshLayout,
      TextView totalScannedLabelTextView, TextView txtWarningMessage,
      ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.barcodeScannerLayout = barcodeScannerLayout;
    this.btnProceed = btnProceed;
    this.camScannerGuideline = camScannerGuideline;
    this.driverCodeView = driverCodeView;
    this.emptyListView = emptyListView;
    this.groupWarning = groupWarning;
    this.imgWarning = imgWarning;
    this.itemsScannedGroup = itemsScannedGroup;
    this.itemsScannedTextView = itemsScannedTextView;
    this.loadPickupList = loadPickupList;
    this.moreOptionsBtmSheet = moreOptionsBtmSheet;
    this.progressBarLayout = progressBarLayout;
    this.rootLayout = rootLayout;
    this.scanContainer = scanContainer;
    this.scanInstructionIcon = scanInstructionIcon;
    this.somethingWentWrongLayout = somethingWentWrongLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.totalScannedLabelTextView = totalScannedLabelTextView;
    this.txtWarningMessage = txtWarningMessage;
    this.viewFlipper = viewFlipper;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root has nothing to build layout params from and is
   * returned unattached.
   */
  public static ScanPickupItemsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScanPickupItemsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches to the parent. A non-null parent only supplies layout
    // params, and attaching is left to addView below so that bind always receives the layout root.
    View root = inflater.inflate(R.layout.scan_pickup_items_fragment, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when every required view is present. Otherwise it throws, naming the first
   * missing ID in the order checked below.
   */
  public static ScanPickupItemsFragmentBinding bind(View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Views are checked in field order, and id is set before each lookup. For example, if only
    // txtWarningMessage is absent, id holds R.id.txtWarningMessage when the break happens, and the
    // message names that ID.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.barcodeScannerLayout;
      View barcodeScannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerLayout == null) {
        break missingId;
      }
      // The include is bound at once, so a view missing inside it throws from
      // SortationBarcodeScannerBinding.bind before any later ID here is checked.
      SortationBarcodeScannerBinding binding_barcodeScannerLayout = SortationBarcodeScannerBinding.bind(barcodeScannerLayout);

      id = R.id.btnProceed;
      SwipeButton btnProceed = (SwipeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.camScannerGuideline;
      Guideline camScannerGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (camScannerGuideline == null) {
        break missingId;
      }

      id = R.id.driverCodeView;
      DriverCodeView driverCodeView = (DriverCodeView) ViewBindings.findChildViewById(rootView, id);
      if (driverCodeView == null) {
        break missingId;
      }

      id = R.id.emptyListView;
      View emptyListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }
      EmptyTotesWarningViewBinding binding_emptyListView = EmptyTotesWarningViewBinding.bind(emptyListView);

      id = R.id.groupWarning;
      Group groupWarning = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupWarning == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      ImageView imgWarning = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.itemsScannedGroup;
      Group itemsScannedGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (itemsScannedGroup == null) {
        break missingId;
      }

      id = R.id.itemsScannedTextView;
      TextView itemsScannedTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemsScannedTextView == null) {
        break missingId;
      }

      id = R.id.loadPickupList;
      RecyclerView loadPickupList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (loadPickupList == null) {
        break missingId;
      }

      id = R.id.moreOptionsBtmSheet;
      View moreOptionsBtmSheet = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsBtmSheet == null) {
        break missingId;
      }
      // ScanToteButtonBottomSheetBinding.bind casts this view to LinearLayout, so the included
      // root must be one.
      ScanToteButtonBottomSheetBinding binding_moreOptionsBtmSheet = ScanToteButtonBottomSheetBinding.bind(moreOptionsBtmSheet);

      id = R.id.progressBarLayout;
      View progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }
      LoadingProgressBarBinding binding_progressBarLayout = LoadingProgressBarBinding.bind(progressBarLayout);

      // findChildViewById searches only the root's children, so the root's own view is taken by
      // cast. id is left unchanged because this step cannot fail as a lookup.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scanContainer;
      ConstraintLayout scanContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (scanContainer == null) {
        break missingId;
      }

      id = R.id.scanInstructionIcon;
      ImageView scanInstructionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (scanInstructionIcon == null) {
        break missingId;
      }

      id = R.id.somethingWentWrongLayout;
      SomethingWentWrongView somethingWentWrongLayout = (SomethingWentWrongView) ViewBindings.findChildViewById(rootView, id);
      if (somethingWentWrongLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.totalScannedLabelTextView;
      TextView totalScannedLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalScannedLabelTextView == null) {
        break missingId;
      }

      id = R.id.txtWarningMessage;
      TextView txtWarningMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtWarningMessage == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new ScanPickupItemsFragmentBinding((ConstraintLayout) rootView, backgroundView,
          binding_barcodeScannerLayout, btnProceed, camScannerGuideline, driverCodeView,
          binding_emptyListView, groupWarning, imgWarning, itemsScannedGroup, itemsScannedTextView,
          loadPickupList, binding_moreOptionsBtmSheet, binding_progressBarLayout, rootLayout,
          scanContainer, scanInstructionIcon, somethingWentWrongLayout, swipeRefreshLayout,
          totalScannedLabelTextView, txtWarningMessage, viewFlipper);
    }
    // getResourceName gives the full name, of the form package:id/name, so the message shows which
    // layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view always surfaces to callers as this NullPointerException,
    // not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
