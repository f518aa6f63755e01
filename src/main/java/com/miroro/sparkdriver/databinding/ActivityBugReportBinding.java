/*
 * Holds typed references to the views of the activity_bug_report layout: buttons, a chip group, an
 * image list, text views, a scroll view, a toolbar and three included sub-layouts. inflate builds
 * the layout and passes its root to bind, which resolves all seventeen public fields by id in a
 * fixed order. The root itself is cast to ConstraintLayout rather than looked up. The first lookup
 * that returns null ends the search with a NullPointerException naming that id, so any instance
 * handed out has every view present.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.bugReport.view.AllCapsChipGroup;

public final class ActivityBugReportBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view bind receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cameraButton;

  @NonNull
  public final AllCapsChipGroup categoryList;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final View dashedDivider;

  @NonNull
  public final Button galleryButton;

  @NonNull
  public final TextView generalInfoTextLine1;

  /**
   * A layout helper that still must exist under its id, since bind treats its absence as an error
   * like any other view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView imageList;

  /**
   * Holds the binding of an included layout, not its root view; the root is reachable through that
   * binding.
   */
  @NonNull
  public final LayoutBugSpecificIssueBinding layoutSpecificIssue;

  @NonNull
  public final LoadingProgressBarBinding loadingProgressBar;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final TextView reportingHeaderText;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final SendingProgressBinding sendingProgressBarView;

  @NonNull
  public final CoordinatorLayout snackPosition;

  /**
   * A plain toolbar widget, not an included toolbar layout, so it is cast directly instead of
   * being wrapped in a nested binding.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded; the argument order must match the
   * field order used in bind's return.
   */
  private ActivityBugReportBinding(@NonNull ConstraintLayout rootView, @NonNull Button cameraButton,
      @NonNull AllCapsChipGroup categoryList, @NonNull ConstraintLayout containerLayout,
      @NonNull View dashedDivider, @NonNull Button galleryButton,
      @NonNull TextView generalInfoTextLine1, @NonNull Guideline guideline,
      @NonNull RecyclerView imageList, @NonNull LayoutBugSpecificIssueBinding layoutSpecificIssue,
      @NonNull LoadingProgressBarBinding loadingProgressBar, @NonNull NestedScrollView nsv,
      @NonNull TextView reportText, @NonNull TextView reportingHeaderText,
      @NonNull Button sendButton, @NonNull SendingProgressBinding sendingProgressBarView,
      @NonNull CoordinatorLayout snackPosition, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.categoryList = categoryList;
    this.containerLayout = containerLayout;
    this.dashedDivider = dashedDivider;
    this.galleryButton = galleryButton;
    this.generalInfoTextLine1 = generalInfoTextLine1;
    this.guideline = guideline;
    this.imageList = imageList;
    this.layoutSpecificIssue = layoutSpecificIssue;
    this.loadingProgressBar = loadingProgressBar;
    this.nsv = nsv;
    this.reportText = reportText;
    this.reportingHeaderText = reportingHeaderText;
    this.sendButton = sendButton;
    this.sendingProgressBarView = sendingProgressBarView;
    this.snackPosition = snackPosition;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBugReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout parameters and attachToRoot false. addView runs only
   * when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityBugReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bug_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBugReportBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails, the break leaves the failing id here.
    // If cameraButton and categoryList resolve but containerLayout does not, id equals
    // R.id.containerLayout and the message names it.
    int id;
    missingId: {
      id = R.id.cameraButton;
      // Each cast throws ClassCastException if the view under that id has another type. That path
      // differs from the missing-view error below.
      Button cameraButton = (Button) ViewBindings.findChildViewById(rootView, R.id.cameraButton);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.categoryList;
      AllCapsChipGroup categoryList = (AllCapsChipGroup) ViewBindings.findChildViewById(rootView, R.id.categoryList);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.containerLayout);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.dashedDivider;
      // Kept as a bare View, so no cast is needed and any view type under this id is accepted.
      View dashedDivider = ViewBindings.findChildViewById(rootView, R.id.dashedDivider);
      if (dashedDivider == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      Button galleryButton = (Button) ViewBindings.findChildViewById(rootView, R.id.galleryButton);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.generalInfoTextLine1;
      TextView generalInfoTextLine1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.generalInfoTextLine1);
      if (generalInfoTextLine1 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageList;
      RecyclerView imageList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.imageList);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.layoutSpecificIssue;
      View layoutSpecificIssue = ViewBindings.findChildViewById(rootView, R.id.layoutSpecificIssue);
      if (layoutSpecificIssue == null) {
        break missingId;
      }
      // The nested bind receives the include's root view; any failure inside it surfaces from
      // there, not from this method's message.
      LayoutBugSpecificIssueBinding binding_layoutSpecificIssue = LayoutBugSpecificIssueBinding.bind(layoutSpecificIssue);

      id = R.id.loadingProgressBar;
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, R.id.loadingProgressBar);
      if (loadingProgressBar == null) {
        break missingId;
      }
      LoadingProgressBarBinding binding_loadingProgressBar = LoadingProgressBarBinding.bind(loadingProgressBar);

      id = R.id.nsv;
      NestedScrollView nsv = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.nsv);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.reportText;
      TextView reportText = (TextView) ViewBindings.findChildViewById(rootView, R.id.reportText);
      if (reportText == null) {
        break missingId;
      }

      id = R.id.reportingHeaderText;
      TextView reportingHeaderText = (TextView) ViewBindings.findChildViewById(rootView, R.id.reportingHeaderText);
      if (reportingHeaderText == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = (Button) ViewBindings.findChildViewById(rootView, R.id.sendButton);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.sendingProgressBarView;
      View sendingProgressBarView = ViewBindings.findChildViewById(rootView, R.id.sendingProgressBarView);
      if (sendingProgressBarView == null) {
        break missingId;
      }
      SendingProgressBinding binding_sendingProgressBarView = SendingProgressBinding.bind(sendingProgressBarView);

      id = R.id.snackPosition;
      CoordinatorLayout snackPosition = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.snackPosition);
      if (snackPosition == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes last, after all lookups, so a missing child is reported before a wrong
      // root type would be.
      return new ActivityBugReportBinding((ConstraintLayout) rootView, cameraButton, categoryList,
          containerLayout, dashedDivider, galleryButton, generalInfoTextLine1, guideline, imageList,
          binding_layoutSpecificIssue, binding_loadingProgressBar, nsv, reportText,
          reportingHeaderText, sendButton, binding_sendingProgressBarView, snackPosition, toolbar);
    }
    // Runs only when a lookup broke out of the labelled block; getResourceName gives the readable
    // package:type/entry form of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
