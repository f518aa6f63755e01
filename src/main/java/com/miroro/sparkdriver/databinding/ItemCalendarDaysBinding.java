/*
 * Binds the item_calendar_days layout: a ConstraintLayout root holding a DayViewBarCharts chart, a
 * date text and a day text. inflate hands the new root to bind. bind looks up three children in
 * order and takes dayViewLayout from the root, either returning the binding or throwing with the
 * first missing id's name.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.offerForecast.ui.DayViewBarCharts;

public final class ItemCalendarDaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DayViewBarCharts dayViewBarCharts;

  /**
   * This is the root itself, assigned by cast in bind, so it is the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout dayViewLayout;

  /**
   * tvDate must be a MaterialTextView and tvDay an AppCompatTextView in the layout, since the
   * field types decide the class each lookup is assigned to.
   */
  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDay;

  private ItemCalendarDaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull DayViewBarCharts dayViewBarCharts, @NonNull ConstraintLayout dayViewLayout,
      @NonNull MaterialTextView tvDate, @NonNull AppCompatTextView tvDay) {
    this.rootView = rootView;
    this.dayViewBarCharts = dayViewBarCharts;
    this.dayViewLayout = dayViewLayout;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, and parent supplies only layout parameters. Attaching
    // is done below, so parent must be non-null then.
    View root = inflater.inflate(R.layout.item_calendar_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDaysBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dayViewBarCharts;
      DayViewBarCharts dayViewBarCharts = ViewBindings.findChildViewById(rootView, R.id.dayViewBarCharts);
      if (dayViewBarCharts == null) {
        break missingId;
      }

      // This cast sits between lookups and never breaks out, so a wrong root type throws
      // ClassCastException before tvDate is searched.
      ConstraintLayout dayViewLayout = (ConstraintLayout) rootView;

      id = R.id.tvDate;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDay;
      // tvDay is checked last. If tvDate and tvDay are both missing, only tvDate is reported.
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, R.id.tvDay);
      if (tvDay == null) {
        break missingId;
      }

      return new ItemCalendarDaysBinding((ConstraintLayout) rootView, dayViewBarCharts,
          dayViewLayout, tvDate, tvDay);
    }
    // id names the failed lookup, e.g. dayViewBarCharts when the chart is absent, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
