/*
 * Binds the metrics_card_view_holder layout, whose root is a CardView holding one TextView exposed
 * as metricsTitle. inflate and bind both produce a holder whose getRoot() returns that CardView.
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

public final class MetricsCardViewHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView metricsTitle;

  private MetricsCardViewHolderBinding(@NonNull CardView rootView,
      @NonNull TextView metricsTitle) {
    this.rootView = rootView;
    this.metricsTitle = metricsTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricsCardViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricsCardViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. If attachToParent is true, addView attaches the
    // card afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.metrics_card_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricsCardViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ID is metrics_title in snake case, while the field that receives it is
      // metricsTitle.
      id = R.id.metrics_title;
      TextView metricsTitle = ViewBindings.findChildViewById(rootView, R.id.metrics_title);
      if (metricsTitle == null) {
        break missingId;
      }

      // The cast runs only once metricsTitle is found, so a root that is not a CardView throws
      // ClassCastException here.
      return new MetricsCardViewHolderBinding((CardView) rootView, metricsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
