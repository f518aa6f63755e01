/*
 * Binding for the picking_sdk layout, which exposes only its ConstraintLayout root; inflate builds
 * the tree and bind wraps it.
 */
package com.miroro.gif2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miroro.gif2.R;

public final class PickingSdkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PickingSdkBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickingSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickingSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.picking_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickingSdkBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root would otherwise pass the cast and yield a binding with a
    // null root, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException.
    return new PickingSdkBinding((ConstraintLayout) rootView);
  }
}
