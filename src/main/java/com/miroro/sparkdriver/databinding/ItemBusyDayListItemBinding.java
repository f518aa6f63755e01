/*
 * Binds the item_busy_day_list_item layout: a CardView root holding an
 * OfferForecastBusyHoursBarCharts chart and a date TextView. inflate passes the inflated root to
 * bind, which requires both children and throws naming the first absent one.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.offerForecast.ui.OfferForecastBusyHoursBarCharts;

public final class ItemBusyDayListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The field's class fixes what the view with id busyChart must be. A view of another class there
   * throws ClassCastException on assignment in bind, not the missing-view error.
   */
  @NonNull
  public final OfferForecastBusyHoursBarCharts busyChart;

  @NonNull
  public final TextView tvDate;

  private ItemBusyDayListItemBinding(@NonNull CardView rootView,
      @NonNull OfferForecastBusyHoursBarCharts busyChart, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.busyChart = busyChart;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusyDayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusyDayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching is done below. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_busy_day_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusyDayListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.busyChart;
      OfferForecastBusyHoursBarCharts busyChart = ViewBindings.findChildViewById(rootView, R.id.busyChart);
      if (busyChart == null) {
        break missingId;
      }

      id = R.id.tvDate;
      // tvDate is checked only once busyChart has been found. If both are absent, only busyChart
      // is reported.
      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast to CardView only after both children are found. A root of another type
      // throws ClassCastException.
      return new ItemBusyDayListItemBinding((CardView) rootView, busyChart, tvDate);
    }
    // The message carries the full resource name, e.g. ending in id/tvDate when only the date view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
