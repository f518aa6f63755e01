/*
 * Wraps an inflated scan-and-unload layout, whose root is a CoordinatorLayout, in an object
 * holding direct references to nineteen of its views and included sub-layouts, so callers reach
 * them without repeated lookups. The inflate overloads build the view tree from the layout
 * resource and hand it to bind, which also works on a tree inflated elsewhere. bind looks up each
 * required id in a fixed order and wraps the six included sub-layouts in their own binding types.
 * It then either builds the object through the private constructor or throws, naming the first id
 * it could not find. Every field is final, so an instance never changes which views it points to.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class SortationScanUnloadContainerBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as CoordinatorLayout, which is narrower than the
   * View the ViewBinding interface declares.
   */
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding of an included sub-layout rather than the included view itself, so its inner
   * views are reached through this object; the same holds for every other field typed as a Binding
   * class.
   */
  public final ScanAllowCamAccessBinding allowCameraPermissionLayout;

  public final SortationBarcodeScannerBinding barcodeScannerLayout;

  public final Guideline camScannerGuideline;

  public final ConstraintLayout constraintLayout;

  public final TextView containerCountInstructionView;

  public final LoadingProgressBarBinding includedProgressBar;

  public final Guideline leftGuidelineForcontainerCountInstructionView;

  public final Guideline leftGuidelineFortotalScannedContainerNumberView;

  public final TextView masterBarcodeScanInstructionView;

  public final ScanLoadMoreOptionsBinding moreOptionsBtmSheet;

  public final Guideline rightGuidelineForcontainerCountInstructionView;

  public final Guideline rightGuidelineFortotalScannedContainerNumberView;

  public final ScanDeliverMoreOptionsBinding scanDeliverMoreOptionsBottomSheet;

  public final RecyclerView sortationStopList;

  public final NestedScrollView sortationStopListNestedScrollView;

  public final ScanLoadStopListItemBinding stopListItem;

  public final NestedScrollView stopListItemNestedScrollView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView totalScannedContainerNumberView;

  /**
   * Private, so instances come only from bind, which has already checked each child reference
   * passed here against null; the constructor itself checks nothing.
   */
  private SortationScanUnloadContainerBinding(CoordinatorLayout rootView,
      ScanAllowCamAccessBinding allowCameraPermissionLayout,
      SortationBarcodeScannerBinding barcodeScannerLayout,
      Guideline camScannerGuideline, ConstraintLayout constraintLayout,
      TextView containerCountInstructionView,
      LoadingProgressBarBinding includedProgressBar,
      Guideline leftGuidelineForcontainerCountInstructionView,
      Guideline leftGuidelineFortotalScannedContainerNumberView,
      TextView masterBarcodeScanInstructionView,
      ScanLoadMoreOptionsBinding moreOptionsBtmSheet,
      Guideline rightGuidelineForcontainerCountInstructionView,
      Guideline rightGuidelineFortotalScannedContainerNumberView,
      ScanDeliverMoreOptionsBinding scanDeliverMoreOptionsBottomSheet,
      RecyclerView sortationStopList,
      NestedScrollView sortationStopListNestedScrollView,
      ScanLoadStopListItemBinding stopListItem,
      NestedScrollView stopListItemNestedScrollView,
      SwipeRefreshLayout swipeRefreshLayout,
      TextView totalScannedContainerNumberView) {
    this.rootView = rootView;
    this.allowCameraPermissionLayout = allowCameraPermissionLayout;
    this.barcodeScannerLayout = barcodeScannerLayout;
    this.camScannerGuideline = camScannerGuideline;
    this.constraintLayout = constraintLayout;
    this.containerCountInstructionView = containerCountInstructionView;
    this.includedProgressBar = includedProgressBar;
    this.leftGuidelineForcontainerCountInstructionView = leftGuidelineForcontainerCountInstructionView;
    this.leftGuidelineFortotalScannedContainerNumberView = leftGuidelineFortotalScannedContainerNumberView;
    this.masterBarcodeScanInstructionView = masterBarcodeScanInstructionView;
    this.moreOptionsBtmSheet = moreOptionsBtmSheet;
    this.rightGuidelineForcontainerCountInstructionView = rightGuidelineForcontainerCountInstructionView;
    this.rightGuidelineFortotalScannedContainerNumberView = rightGuidelineFortotalScannedContainerNumberView;
    this.scanDeliverMoreOptionsBottomSheet = scanDeliverMoreOptionsBottomSheet;
    this.sortationStopList = sortationStopList;
    this.sortationStopListNestedScrollView = sortationStopListNestedScrollView;
    this.stopListItem = stopListItem;
    this.stopListItemNestedScrollView = stopListItemNestedScrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.totalScannedContainerNumberView = totalScannedContainerNumberView;
  }

  /**
   * Returns the same object that was given to bind; for a tree made by inflate, that is the
   * inflated view, whether or not it was added to a parent.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * a caller that needs it inside a container must add it there itself.
   */
  public static SortationScanUnloadContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SortationScanUnloadContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout attributes become layout
    // params of the parent's type. Attachment is always false here and is done by addView below,
    // so the view handed to bind is the inflated root and not the parent the inflater would
    // otherwise return.
    View root = inflater.inflate(R.layout.sortation_scan_unload_container, parent, false);
    // Passing attachToParent as true with a null parent throws NullPointerException at addView, so
    // a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view is reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids. rootView must itself be a
   * CoordinatorLayout, or the cast in the final return throws ClassCastException after all lookups
   * have succeeded.
   */
  public static SortationScanUnloadContainerBinding bind(View rootView) {
    // id always names the view currently being looked up, so when the labelled block is left
    // early, the code after it can name the view that was missing.
    int id;
    // Every failed check leaves this block, either by break missingId or, for the included
    // layouts, by skipping the rest of a nested if; both routes reach the throw below. Only a
    // complete set of views reaches the return inside it.
    missingId: {
      // Each id is assigned before its lookup; with the order swapped, a failure would be reported
      // under the previous view's name.
      id = R.id.allowCameraPermissionLayout;
      // findChildViewById searches the views under rootView; the result stays a plain View because
      // it is only handed to the included layout's own bind.
      View allowCameraPermissionLayout = ViewBindings.findChildViewById(rootView, R.id.allowCameraPermissionLayout);
      if (allowCameraPermissionLayout != null) {
        ScanAllowCamAccessBinding binding_allowCameraPermissionLayout = ScanAllowCamAccessBinding.bind(allowCameraPermissionLayout);
        id = R.id.barcodeScannerLayout;
        View barcodeScannerLayout = ViewBindings.findChildViewById(rootView, R.id.barcodeScannerLayout);
        if (barcodeScannerLayout != null) {
          SortationBarcodeScannerBinding binding_barcodeScannerLayout = SortationBarcodeScannerBinding.bind(barcodeScannerLayout);
          id = R.id.camScannerGuideline;
          // The cast assumes a Guideline under this id; a view of another type with the same id
          // throws ClassCastException here instead of the missing-view exception.
          Guideline camScannerGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.camScannerGuideline);
          // Worked case: if this guideline is absent, id still equals R.id.camScannerGuideline and
          // the break skips every later lookup. The message then reads Missing required view with
          // ID: followed by the resource name in package:id/camScannerGuideline form.
          if (camScannerGuideline == null) {
            break missingId;
          }

          id = R.id.constraintLayout;
          ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
          if (constraintLayout == null) {
            break missingId;
          }

          id = R.id.containerCountInstructionView;
          TextView containerCountInstructionView = (TextView) ViewBindings.findChildViewById(rootView, R.id.containerCountInstructionView);
          if (containerCountInstructionView == null) {
            break missingId;
          }

          id = R.id.includedProgressBar;
          // As with the other included layouts, a null here is not handled by break; control falls
          // past the closing braces of the nested ifs to the throw, with id set to
          // R.id.includedProgressBar.
          View includedProgressBar = ViewBindings.findChildViewById(rootView, R.id.includedProgressBar);
          if (includedProgressBar != null) {
            LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);
            id = R.id.leftGuidelineForcontainerCountInstructionView;
            Guideline leftGuidelineForcontainerCountInstructionView = (Guideline) ViewBindings.findChildViewById(rootView, R.id.leftGuidelineForcontainerCountInstructionView);
            if (leftGuidelineForcontainerCountInstructionView == null) {
              break missingId;
            }

            id = R.id.leftGuidelineFortotalScannedContainerNumberView;
            Guideline leftGuidelineFortotalScannedContainerNumberView = (Guideline) ViewBindings.findChildViewById(rootView, R.id.leftGuidelineFortotalScannedContainerNumberView);
            if (leftGuidelineFortotalScannedContainerNumberView == null) {
              break missingId;
            }

            id = R.id.masterBarcodeScanInstructionView;
            TextView masterBarcodeScanInstructionView = (TextView) ViewBindings.findChildViewById(rootView, R.id.masterBarcodeScanInstructionView);
            if (masterBarcodeScanInstructionView == null) {
              break missingId;
            }

            id = R.id.moreOptionsBtmSheet;
            // The nested if opened here encloses every later lookup, so a missing options sheet
            // skips the right guidelines and everything after them.
            View moreOptionsBtmSheet = ViewBindings.findChildViewById(rootView, R.id.moreOptionsBtmSheet);
            if (moreOptionsBtmSheet != null) {
              ScanLoadMoreOptionsBinding binding_moreOptionsBtmSheet = ScanLoadMoreOptionsBinding.bind(moreOptionsBtmSheet);
              id = R.id.rightGuidelineForcontainerCountInstructionView;
              Guideline rightGuidelineForcontainerCountInstructionView = (Guideline) ViewBindings.findChildViewById(rootView, R.id.rightGuidelineForcontainerCountInstructionView);
              if (rightGuidelineForcontainerCountInstructionView == null) {
                break missingId;
              }

              id = R.id.rightGuidelineFortotalScannedContainerNumberView;
              Guideline rightGuidelineFortotalScannedContainerNumberView = (Guideline) ViewBindings.findChildViewById(rootView, R.id.rightGuidelineFortotalScannedContainerNumberView);
              if (rightGuidelineFortotalScannedContainerNumberView == null) {
                break missingId;
              }

              id = R.id.scanDeliverMoreOptionsBottomSheet;
              View scanDeliverMoreOptionsBottomSheet = ViewBindings.findChildViewById(rootView, R.id.scanDeliverMoreOptionsBottomSheet);
              if (scanDeliverMoreOptionsBottomSheet != null) {
                ScanDeliverMoreOptionsBinding binding_scanDeliverMoreOptionsBottomSheet = ScanDeliverMoreOptionsBinding.bind(scanDeliverMoreOptionsBottomSheet);
                id = R.id.sortationStopList;
                RecyclerView sortationStopList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.sortationStopList);
                if (sortationStopList == null) {
                  break missingId;
                }

                id = R.id.sortationStopListNestedScrollView;
                NestedScrollView sortationStopListNestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.sortationStopListNestedScrollView);
                if (sortationStopListNestedScrollView == null) {
                  break missingId;
                }

                id = R.id.stopListItem;
                // This is the last included layout; its if encloses the remaining lookups and the
                // return, which is why the return sits six ifs deep.
                View stopListItem = ViewBindings.findChildViewById(rootView, R.id.stopListItem);
                if (stopListItem != null) {
                  ScanLoadStopListItemBinding binding_stopListItem = ScanLoadStopListItemBinding.bind(stopListItem);
                  id = R.id.stopListItemNestedScrollView;
                  NestedScrollView stopListItemNestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.stopListItemNestedScrollView);
                  if (stopListItemNestedScrollView == null) {
                    break missingId;
                  }

                  id = R.id.swipeRefreshLayout;
                  SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
                  if (swipeRefreshLayout == null) {
                    break missingId;
                  }

                  id = R.id.totalScannedContainerNumberView;
                  TextView totalScannedContainerNumberView = (TextView) ViewBindings.findChildViewById(rootView, R.id.totalScannedContainerNumberView);
                  if (totalScannedContainerNumberView == null) {
                    break missingId;
                  }

                  // The Binding parameters receive the wrapped sub-layout bindings, not the raw
                  // included views. rootView is cast only here, so a root of the wrong type
                  // surfaces after every lookup has passed.
                  return new SortationScanUnloadContainerBinding((CoordinatorLayout) rootView,
                      binding_allowCameraPermissionLayout, binding_barcodeScannerLayout,
                      camScannerGuideline, constraintLayout, containerCountInstructionView,
                      binding_includedProgressBar, leftGuidelineForcontainerCountInstructionView,
                      leftGuidelineFortotalScannedContainerNumberView,
                      masterBarcodeScanInstructionView, binding_moreOptionsBtmSheet,
                      rightGuidelineForcontainerCountInstructionView,
                      rightGuidelineFortotalScannedContainerNumberView,
                      binding_scanDeliverMoreOptionsBottomSheet, sortationStopList,
                      sortationStopListNestedScrollView, binding_stopListItem,
                      stopListItemNestedScrollView, swipeRefreshLayout,
                      totalScannedContainerNumberView);
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the int id into its readable name. It throws
    // Resources.NotFoundException if the id is unknown to these resources, which would replace the
    // intended message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used to signal a layout that lacks a required view; nothing was
    // dereferenced, and the only detail it carries is the name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
