/*
 * Binds the incentive details screen: a scrolling detail area with title, summary, description,
 * image and an events list, plus an error view, a progress bar and a toolbar from included
 * layouts. bind walks ten ids in order and wraps errorView, includedProgressBar and toolbar in
 * their own binding classes. It throws a NullPointerException naming the first id it cannot find.
 * Unlike several sibling bindings, the root is not also exposed as a public field;
 * textAndProgressLayout is a separate child found by id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityIncentiveDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView detailViewScroll;

  /**
   * Binding for the included error layout rather than the view itself.
   */
  @NonNull
  public final ErrorCommonViewBinding errorView;

  @NonNull
  public final AppCompatTextView incentiveDescription;

  @NonNull
  public final RecyclerView incentiveEventsList;

  @NonNull
  public final ImageView incentiveImage;

  @NonNull
  public final AppCompatTextView incentiveSummary;

  @NonNull
  public final AppCompatTextView incentiveTitle;

  @NonNull
  public final LoadingProgressBarBinding includedProgressBar;

  /**
   * A child ConstraintLayout found by id, separate from the root even though both have that type.
   */
  @NonNull
  public final ConstraintLayout textAndProgressLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Only bind calls this, with every argument already checked as non-null.
   */
  private ActivityIncentiveDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView detailViewScroll, @NonNull ErrorCommonViewBinding errorView,
      @NonNull AppCompatTextView incentiveDescription,
      @NonNull RecyclerView incentiveEventsList, @NonNull ImageView incentiveImage,
      @NonNull AppCompatTextView incentiveSummary, @NonNull AppCompatTextView incentiveTitle,
      @NonNull LoadingProgressBarBinding includedProgressBar,
      @NonNull ConstraintLayout textAndProgressLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.detailViewScroll = detailViewScroll;
    this.errorView = errorView;
    this.incentiveDescription = incentiveDescription;
    this.incentiveEventsList = incentiveEventsList;
    this.incentiveImage = incentiveImage;
    this.incentiveSummary = incentiveSummary;
    this.incentiveTitle = incentiveTitle;
    this.includedProgressBar = includedProgressBar;
    this.textAndProgressLayout = textAndProgressLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncentiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncentiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and done by addView below, so attaching at most once; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_incentive_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncentiveDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The first lookup already sets id, so even a root with none of these views reports
    // R.id.detailViewScroll.
    missingId: {
      id = R.id.detailViewScroll;
      NestedScrollView detailViewScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.detailViewScroll);
      if (detailViewScroll == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, R.id.errorView);
      if (errorView == null) {
        break missingId;
      }
      // Wrapped only after the null check, so ErrorCommonViewBinding.bind never receives null.
      ErrorCommonViewBinding binding_errorView = ErrorCommonViewBinding.bind(errorView);

      id = R.id.incentiveDescription;
      AppCompatTextView incentiveDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.incentiveDescription);
      if (incentiveDescription == null) {
        break missingId;
      }

      id = R.id.incentiveEventsList;
      // The RecyclerView is only looked up here; an adapter or layout manager is not set in this
      // class.
      RecyclerView incentiveEventsList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.incentiveEventsList);
      if (incentiveEventsList == null) {
        break missingId;
      }

      id = R.id.incentiveImage;
      ImageView incentiveImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.incentiveImage);
      if (incentiveImage == null) {
        break missingId;
      }

      id = R.id.incentiveSummary;
      AppCompatTextView incentiveSummary = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.incentiveSummary);
      if (incentiveSummary == null) {
        break missingId;
      }

      id = R.id.incentiveTitle;
      AppCompatTextView incentiveTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.incentiveTitle);
      if (incentiveTitle == null) {
        break missingId;
      }

      id = R.id.includedProgressBar;
      View includedProgressBar = ViewBindings.findChildViewById(rootView, R.id.includedProgressBar);
      if (includedProgressBar == null) {
        break missingId;
      }
      LoadingProgressBarBinding binding_includedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);

      id = R.id.textAndProgressLayout;
      // This lookup finds a descendant by id; the root itself is not a candidate, because the
      // search runs beneath rootView.
      ConstraintLayout textAndProgressLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.textAndProgressLayout);
      if (textAndProgressLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Reached only after all ten lookups succeed; the root is cast to ConstraintLayout here for
      // the private rootView field.
      return new ActivityIncentiveDetailsBinding((ConstraintLayout) rootView, detailViewScroll,
          binding_errorView, incentiveDescription, incentiveEventsList, incentiveImage,
          incentiveSummary, incentiveTitle, binding_includedProgressBar, textAndProgressLayout,
          binding_toolbar);
    }
    // With ten lookups, only the earliest absent id is reported; for example, a layout missing
    // both incentiveImage and toolbar reports incentiveImage, and the toolbar gap shows only after
    // that one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
