/*
 * Binds the activity_availability_day_update layout. The inflate methods create the tree, and bind
 * resolves fourteen required children by ID, wrapping the included progress bar and toolbar in
 * their own bindings. Everything is stored in final public fields. The root ConstraintLayout is
 * reached two ways, through the private rootView returned by getRoot and through the public
 * availabilityDayUpdateActivityLayout, both the same object. Construction is all or nothing: a
 * missing view stops bind with an exception naming it, so no instance exists with a null field.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityAvailabilityDayUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView applyToAllDaysCardView;

  @NonNull
  public final TextView applyToAllText;

  @NonNull
  public final SwitchCompat applyToAllToggleButton;

  /**
   * The root view itself, not a child; bind fills it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout availabilityDayUpdateActivityLayout;

  @NonNull
  public final RecyclerView availabilityTimeList;

  /**
   * Binding for the included loading indicator sub-layout, resolved by its own bind.
   */
  @NonNull
  public final LoadingProgressBarBinding includedProgressBar;

  @NonNull
  public final CardView notAvailableCardView;

  @NonNull
  public final CheckBox notAvailableCheckBox;

  @NonNull
  public final ImageView notAvailableIcon;

  /**
   * A ConstraintLayout child found by ID; because of the cast, a view of another class under this
   * ID fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout notAvailableItem;

  @NonNull
  public final TextView notAvailableText;

  @NonNull
  public final TextView notAvailableTitle;

  @NonNull
  public final ConstraintLayout scheduleList;

  @NonNull
  public final CardView scheduleListCardView;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private: only bind creates instances, after every argument has been checked non-null.
   */
  private ActivityAvailabilityDayUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView applyToAllDaysCardView, @NonNull TextView applyToAllText,
      @NonNull SwitchCompat applyToAllToggleButton,
      @NonNull ConstraintLayout availabilityDayUpdateActivityLayout,
      @NonNull RecyclerView availabilityTimeList,
      @NonNull LoadingProgressBarBinding includedProgressBar,
      @NonNull CardView notAvailableCardView, @NonNull CheckBox notAvailableCheckBox,
      @NonNull ImageView notAvailableIcon, @NonNull ConstraintLayout notAvailableItem,
      @NonNull TextView notAvailableText, @NonNull TextView notAvailableTitle,
      @NonNull ConstraintLayout scheduleList, @NonNull CardView scheduleListCardView,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.applyToAllDaysCardView = applyToAllDaysCardView;
    this.applyToAllText = applyToAllText;
    this.applyToAllToggleButton = applyToAllToggleButton;
    this.availabilityDayUpdateActivityLayout = availabilityDayUpdateActivityLayout;
    this.availabilityTimeList = availabilityTimeList;
    this.includedProgressBar = includedProgressBar;
    this.notAvailableCardView = notAvailableCardView;
    this.notAvailableCheckBox = notAvailableCheckBox;
    this.notAvailableIcon = notAvailableIcon;
    this.notAvailableItem = notAvailableItem;
    this.notAvailableText = notAvailableText;
    this.notAvailableTitle = notAvailableTitle;
    this.scheduleList = scheduleList;
    this.scheduleListCardView = scheduleListCardView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvailabilityDayUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvailabilityDayUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the parent only informs layout parameters, and attachment
    // happens below if asked for, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_availability_day_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order shown; the first null one ends binding, so later IDs go unchecked
   * until it is resolved.
   */
  @NonNull
  public static ActivityAvailabilityDayUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.applyToAllDaysCardView;
      CardView applyToAllDaysCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (applyToAllDaysCardView == null) {
        break missingId;
      }

      id = R.id.applyToAllText;
      TextView applyToAllText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (applyToAllText == null) {
        break missingId;
      }

      id = R.id.applyToAllToggleButton;
      // A SwitchCompat, not the platform Switch; the layout must declare a matching type for this
      // cast to hold.
      SwitchCompat applyToAllToggleButton = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (applyToAllToggleButton == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type throws ClassCastException here
      // after the first three lookups have already passed.
      ConstraintLayout availabilityDayUpdateActivityLayout = (ConstraintLayout) rootView;

      id = R.id.availabilityTimeList;
      RecyclerView availabilityTimeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (availabilityTimeList == null) {
        break missingId;
      }

      id = R.id.includedProgressBar;
      View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includedProgressBar == null) {
        break missingId;
      }
      // Only the include's root is found here; LoadingProgressBarBinding.bind resolves its inner
      // views and can throw for its own missing ones.
      LoadingProgressBarBinding bindingIncludedProgressBar = LoadingProgressBarBinding.bind(includedProgressBar);

      id = R.id.notAvailableCardView;
      CardView notAvailableCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (notAvailableCardView == null) {
        break missingId;
      }

      id = R.id.notAvailableCheckBox;
      CheckBox notAvailableCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (notAvailableCheckBox == null) {
        break missingId;
      }

      id = R.id.notAvailableIcon;
      ImageView notAvailableIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notAvailableIcon == null) {
        break missingId;
      }

      id = R.id.notAvailableItem;
      ConstraintLayout notAvailableItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (notAvailableItem == null) {
        break missingId;
      }

      id = R.id.notAvailableText;
      TextView notAvailableText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notAvailableText == null) {
        break missingId;
      }

      id = R.id.notAvailableTitle;
      TextView notAvailableTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notAvailableTitle == null) {
        break missingId;
      }

      id = R.id.scheduleList;
      ConstraintLayout scheduleList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (scheduleList == null) {
        break missingId;
      }

      id = R.id.scheduleListCardView;
      CardView scheduleListCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (scheduleListCardView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is another include, bound the same way as the progress bar.
      ToolbarBinding bindingToolbar = ToolbarBinding.bind(toolbar);

      // Reached only when all fourteen lookups succeeded; rootView is passed twice because the
      // root also fills availabilityDayUpdateActivityLayout.
      return new ActivityAvailabilityDayUpdateBinding((ConstraintLayout) rootView,
          applyToAllDaysCardView, applyToAllText, applyToAllToggleButton,
          availabilityDayUpdateActivityLayout, availabilityTimeList, bindingIncludedProgressBar,
          notAvailableCardView, notAvailableCheckBox, notAvailableIcon, notAvailableItem,
          notAvailableText, notAvailableTitle, scheduleList, scheduleListCardView, bindingToolbar);
    }
    // id still holds the failed lookup's ID; for instance, if notAvailableIcon is absent the block
    // breaks with id set to R.id.notAvailableIcon, and getResourceName gives a
    // package:id/notAvailableIcon style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
