/*
 * Binds the views of the fragment_bug_report layout to final fields, for callers that inflate the
 * layout or already hold its root. bind walks the required ids in a fixed order and casts each
 * found view to its field type. It either returns a fully populated object or throws a
 * NullPointerException naming the first id not found. Three of the ids point at included layouts;
 * bind wraps each found view in its own nested binding, so the views inside are reached through
 * layoutSpecificIssue, loadingProgressBar and sendingProgressBarView.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.bugReport.view.AllCapsChipGroup;

public final class FragmentBugReportBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button cameraButton;

  public final AllCapsChipGroup categoryList;

  /**
   * Looked up by id under the root, unlike the root itself, which bind only casts.
   */
  public final ConstraintLayout containerLayout;

  public final View dashedDivider;

  public final Button galleryButton;

  public final TextView generalInfoTextLine1;

  public final Guideline guideline;

  public final RecyclerView imageList;

  /**
   * Nested bindings for included layouts. Each is built in bind by passing the included layout's
   * root view to that binding's own bind.
   */
  public final LayoutBugSpecificIssueBinding layoutSpecificIssue;

  public final LoadingProgressBarBinding loadingProgressBar;

  public final NestedScrollView nsv;

  public final TextView reportText;

  public final TextView reportingHeaderText;

  public final Button sendButton;

  public final SendingProgressBinding sendingProgressBarView;

  public final CoordinatorLayout snackPosition;

  private FragmentBugReportBinding(ConstraintLayout rootView, Button cameraButton,
      AllCapsChipGroup categoryList, ConstraintLayout containerLayout,
      View dashedDivider, Button galleryButton,
      TextView generalInfoTextLine1, Guideline guideline,
      RecyclerView imageList, LayoutBugSpecificIssueBinding layoutSpecificIssue,
      LoadingProgressBarBinding loadingProgressBar, NestedScrollView nsv,
      TextView reportText, TextView reportingHeaderText,
      Button sendButton, SendingProgressBinding sendingProgressBarView,
      CoordinatorLayout snackPosition) {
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
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentBugReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The view is inflated detached and added
   * afterwards, so if a view is missing, the exception comes after the root has already joined
   * parent.
   */
  public static FragmentBugReportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bug_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException for the first required id with no view under rootView, and a
   * ClassCastException if a found view or the root has an unexpected class. Nothing is cached, so
   * each call repeats all 16 lookups.
   */
  public static FragmentBugReportBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cameraButton;
      Button cameraButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.categoryList;
      // Cast to AllCapsChipGroup, so the layout must declare that class or a subclass under this
      // id.
      AllCapsChipGroup categoryList = (AllCapsChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.dashedDivider;
      // Left as a plain View with no cast, so its class in the layout is not constrained.
      View dashedDivider = ViewBindings.findChildViewById(rootView, id);
      if (dashedDivider == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      Button galleryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.generalInfoTextLine1;
      TextView generalInfoTextLine1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (generalInfoTextLine1 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageList;
      RecyclerView imageList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.layoutSpecificIssue;
      View layoutSpecificIssue = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecificIssue == null) {
        break missingId;
      }
      // Found and null-checked as a plain View first, then bound. If the nested bind throws, the
      // remaining lookups from R.id.loadingProgressBar onward are not reached.
      LayoutBugSpecificIssueBinding layoutSpecificIssueBinding = LayoutBugSpecificIssueBinding.bind(layoutSpecificIssue);

      id = R.id.loadingProgressBar;
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      // Same find, check, then bind pattern for the second included layout.
      LoadingProgressBarBinding loadingProgressBarBinding = LoadingProgressBarBinding.bind(loadingProgressBar);

      id = R.id.nsv;
      NestedScrollView nsv = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.reportText;
      TextView reportText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      id = R.id.reportingHeaderText;
      TextView reportingHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportingHeaderText == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.sendingProgressBarView;
      View sendingProgressBarView = ViewBindings.findChildViewById(rootView, id);
      if (sendingProgressBarView == null) {
        break missingId;
      }
      // Third included layout, bound the same way before the final lookup.
      SendingProgressBinding sendingProgressBarViewBinding = SendingProgressBinding.bind(sendingProgressBarView);

      id = R.id.snackPosition;
      // Last lookup. Because the order is fixed, the message names this id only when every earlier
      // view was found.
      CoordinatorLayout snackPosition = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (snackPosition == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after every child check has passed.
      return new FragmentBugReportBinding((ConstraintLayout) rootView, cameraButton, categoryList,
          containerLayout, dashedDivider, galleryButton, generalInfoTextLine1, guideline, imageList,
          layoutSpecificIssueBinding, loadingProgressBarBinding, nsv, reportText, reportingHeaderText,
          sendButton, sendingProgressBarViewBinding, snackPosition);
    }
    // Example: if galleryButton is the first absent view, the break leaves id equal to
    // R.id.galleryButton, and getResourceName yields a name ending in id/galleryButton for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
