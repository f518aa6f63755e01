/*
 * Exposes the three LinearLayout containers of the busy_hour_bar_chart_layout layout, which sit
 * under a ConstraintLayout root. The binding only locates these containers and holds them. inflate
 * produces the tree, and bind checks chartContainer, chartLineContainer and
 * horizontalDottedBarsOverBarChart in that order, returning a binding only when all three are
 * present.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class BusyHourBarChartLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chartContainer;

  @NonNull
  public final LinearLayout chartLineContainer;

  @NonNull
  public final LinearLayout horizontalDottedBarsOverBarChart;

  @NonNull
  public static BusyHourBarChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusyHourBarChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the return value, so bind gets
    // the layout root; the parent only supplies layout params. The manual addView then attaches
    // the root when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.busy_hour_bar_chart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private BusyHourBarChartLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chartContainer, @NonNull LinearLayout chartLineContainer,
      @NonNull LinearLayout horizontalDottedBarsOverBarChart) {
    this.rootView = rootView;
    this.chartContainer = chartContainer;
    this.chartLineContainer = chartLineContainer;
    this.horizontalDottedBarsOverBarChart = horizontalDottedBarsOverBarChart;
  }

  @NonNull
  public static BusyHourBarChartLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view being sought. If chartContainer
    // and chartLineContainer resolve but the dotted-bars container does not, the exception names
    // horizontalDottedBarsOverBarChart and the earlier finds are discarded.
    missingId: {
      id = R.id.chartContainer;
      LinearLayout chartContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.chartLineContainer;
      LinearLayout chartLineContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chartLineContainer == null) {
        break missingId;
      }

      id = R.id.horizontalDottedBarsOverBarChart;
      LinearLayout horizontalDottedBarsOverBarChart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (horizontalDottedBarsOverBarChart == null) {
        break missingId;
      }

      return new BusyHourBarChartLayoutBinding((ConstraintLayout) rootView, chartContainer,
          chartLineContainer, horizontalDottedBarsOverBarChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
