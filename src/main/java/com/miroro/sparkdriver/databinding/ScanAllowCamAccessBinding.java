/*
 * Binds the scan_allow_cam_access layout, a ConstraintLayout root with two required TextViews.
 * inflate builds the tree and passes its root to bind. bind looks up both TextViews by id, in a
 * fixed order. It returns a binding only when both are found. Otherwise it throws a
 * NullPointerException naming the first id that was missing.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ScanAllowCamAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allowCameraPermission;

  @NonNull
  public final TextView cameraPermissionInstructionView;

  private ScanAllowCamAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allowCameraPermission, @NonNull TextView cameraPermissionInstructionView) {
    this.rootView = rootView;
    this.allowCameraPermission = allowCameraPermission;
    this.cameraPermissionInstructionView = cameraPermissionInstructionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanAllowCamAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanAllowCamAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view by hand. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.scan_allow_cam_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanAllowCamAccessBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the one that was not found.
    int id;
    missingId: {
      // allowCameraPermission is checked first, so if both views are missing, only that id is
      // reported.
      id = R.id.allowCameraPermission;
      TextView allowCameraPermission = (TextView) ViewBindings.findChildViewById(rootView, R.id.allowCameraPermission);
      if (allowCameraPermission == null) {
        break missingId;
      }

      id = R.id.cameraPermissionInstructionView;
      TextView cameraPermissionInstructionView = (TextView) ViewBindings.findChildViewById(rootView, R.id.cameraPermissionInstructionView);
      if (cameraPermissionInstructionView == null) {
        break missingId;
      }

      // Both lookups succeeded, so neither @NonNull field is null.
      return new ScanAllowCamAccessBinding((ConstraintLayout) rootView, allowCameraPermission,
          cameraPermissionInstructionView);
    }
    // Converts the int id into a resource name, such as
    // com.miroro.sparkdriver:id/allowCameraPermission, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
