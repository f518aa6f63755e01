/*
 * Binds shared_card_trip_details_layout, a ConstraintLayout section holding plain Views, AppCompat
 * image and text views, a RecyclerView, a TagsContainerView and a TripSummaryView. inflate creates
 * the tree and passes it to bind. bind finds all eight children by id in a fixed order, casts each
 * to its declared type, and builds the holder only when none is missing. The references never
 * change after construction, so one binding serves one inflated tree.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.tripTags.TagsContainerView;
import com.miroro.sparkdriver.ui.view.cardComponents.TripSummaryView;

public final class SharedCardTripDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so no cast is applied when it is found.
   */
  @NonNull
  public final View briefingDivider;

  @NonNull
  public final AppCompatImageView buttonDetailsCta;

  @NonNull
  public final ConstraintLayout clickableLayout;

  @NonNull
  public final AppCompatTextView estimateValue;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final RecyclerView stopSummaryContainer;

  @NonNull
  public final TagsContainerView tagsContainer;

  @NonNull
  public final TripSummaryView tripSummary;

  @NonNull
  public static SharedCardTripDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedCardTripDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root. The manual addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.shared_card_trip_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private SharedCardTripDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View briefingDivider, @NonNull AppCompatImageView buttonDetailsCta,
      @NonNull ConstraintLayout clickableLayout, @NonNull AppCompatTextView estimateValue,
      @NonNull View headerDivider, @NonNull RecyclerView stopSummaryContainer,
      @NonNull TagsContainerView tagsContainer, @NonNull TripSummaryView tripSummary) {
    this.rootView = rootView;
    this.briefingDivider = briefingDivider;
    this.buttonDetailsCta = buttonDetailsCta;
    this.clickableLayout = clickableLayout;
    this.estimateValue = estimateValue;
    this.headerDivider = headerDivider;
    this.stopSummaryContainer = stopSummaryContainer;
    this.tagsContainer = tagsContainer;
    this.tripSummary = tripSummary;
  }

  @NonNull
  public static SharedCardTripDetailsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in alphabetical order of the field names, and the first one missing decides the
    // reported id. For example, if both clickableLayout and tripSummary are absent, only
    // clickableLayout is reported.
    missingId: {
      id = R.id.briefingDivider;
      // findChildViewById returns null rather than throwing when nothing matches, which is what
      // the null checks rely on.
      View briefingDivider = ViewBindings.findChildViewById(rootView, id);
      if (briefingDivider == null) {
        break missingId;
      }

      id = R.id.buttonDetailsCta;
      AppCompatImageView buttonDetailsCta = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonDetailsCta == null) {
        break missingId;
      }

      id = R.id.clickableLayout;
      ConstraintLayout clickableLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clickableLayout == null) {
        break missingId;
      }

      id = R.id.estimateValue;
      AppCompatTextView estimateValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (estimateValue == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.stopSummaryContainer;
      RecyclerView stopSummaryContainer = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (stopSummaryContainer == null) {
        break missingId;
      }

      id = R.id.tagsContainer;
      // The casts to the custom view classes throw ClassCastException if the view under this id is
      // of another type. A null result is checked only after the cast, which works because casting
      // null succeeds.
      TagsContainerView tagsContainer = (TagsContainerView) ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.tripSummary;
      TripSummaryView tripSummary = (TripSummaryView) ViewBindings.findChildViewById(rootView, id);
      if (tripSummary == null) {
        break missingId;
      }

      // Every reference here has passed its null check, matching the @NonNull fields.
      return new SharedCardTripDetailsLayoutBinding((ConstraintLayout) rootView, briefingDivider,
          buttonDetailsCta, clickableLayout, estimateValue, headerDivider, stopSummaryContainer,
          tagsContainer, tripSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
