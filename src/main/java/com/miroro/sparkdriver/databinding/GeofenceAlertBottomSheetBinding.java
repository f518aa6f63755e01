/*
 * Binds the geofence_alert_bottom_sheet layout to typed fields: two buttons, a car icon, a title,
 * a description and the custom GeofenceMapView, under a ConstraintLayout root. Callers inflate it
 * through either inflate method or bind an existing root. bind looks up each child by ID in a
 * fixed order and throws a NullPointerException naming the first absent one, so a returned
 * instance is complete. The root is exposed both by getRoot and by the public root field.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.GeofenceMapView;

public final class GeofenceAlertBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final GeofenceMapView mapView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  private GeofenceAlertBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnHelp, @NonNull ImageView carIcon,
      @NonNull TextView description, @NonNull GeofenceMapView mapView,
      @NonNull ConstraintLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHelp = btnHelp;
    this.carIcon = carIcon;
    this.description = description;
    this.mapView = mapView;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceAlertBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceAlertBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below attaches it, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.geofence_alert_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceAlertBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      Button btnHelp = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.carIcon;
      ImageView carIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (carIcon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.mapView;
      // If the view with the mapView ID is not a GeofenceMapView, this cast throws before the null
      // check runs.
      GeofenceMapView mapView = (GeofenceMapView) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Cast between lookups. id still holds the mapView ID, but the title lookup resets it before
      // the next possible break.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GeofenceAlertBottomSheetBinding((ConstraintLayout) rootView, btnBack, btnHelp,
          carIcon, description, mapView, root, title);
    }
    // The message follows lookup order. If both btnHelp and mapView are absent, only btnHelp is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
