/*
 * Binds the location_legend_template layout, a ConstraintLayout holding heading and description
 * texts and two images, line and locationLegendIcon. Callers either inflate the tree here or pass
 * an existing view to bind. bind requires all four children and stops at the first absent one,
 * checking in the order description, heading, line, location_legend_icon.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class LocationLegendTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView line;

  @NonNull
  public final ImageView locationLegendIcon;

  private LocationLegendTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView heading, @NonNull ImageView line,
      @NonNull ImageView locationLegendIcon) {
    this.rootView = rootView;
    this.description = description;
    this.heading = heading;
    this.line = line;
    this.locationLegendIcon = locationLegendIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationLegendTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationLegendTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached and only then added to the parent, if asked. The parent still
    // shapes the layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.location_legend_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationLegendTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this labeled block to the throw below. The return inside the
    // block runs only when every lookup succeeds.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, R.id.heading);
      if (heading == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      // The layout ID is snake case while the field is camel case, so the lookup has to use
      // R.id.location_legend_icon.
      id = R.id.location_legend_icon;
      ImageView locationLegendIcon = ViewBindings.findChildViewById(rootView, R.id.location_legend_icon);
      if (locationLegendIcon == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a missing child is reported before
      // a wrong root type.
      return new LocationLegendTemplateBinding((ConstraintLayout) rootView, description, heading,
          line, locationLegendIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
