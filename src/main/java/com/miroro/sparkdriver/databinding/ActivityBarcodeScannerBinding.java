/*
 * Binds the activity_barcode_scanner layout, exposing its root ConstraintLayout and one required
 * FrameLayout child, camScannerView; bind throws naming that ID if the child is missing.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a FrameLayout under this ID, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout camScannerView;

  private ActivityBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout camScannerView) {
    this.rootView = rootView;
    this.camScannerView = camScannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout parameters; attaching is done below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.camScannerView;
      FrameLayout camScannerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (camScannerView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it must be a ConstraintLayout.
      return new ActivityBarcodeScannerBinding((ConstraintLayout) rootView, camScannerView);
    }
    // Reached only when camScannerView was not found, so id always names it here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
