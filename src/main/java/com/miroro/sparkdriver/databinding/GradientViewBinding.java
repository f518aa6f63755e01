/*
 * Wraps the gradient layout, whose root is the only view exposed: bind stores the same view as
 * both the root and rootLayout, so no child lookup can fail.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class GradientViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View rootLayout;

  private GradientViewBinding(@NonNull final View rootView, @NonNull final View rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GradientViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradientViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach stays false so that the inflater returns the layout's root, not the parent, before
    // the optional manual addView.
    final View root = inflater.inflate(R.layout.gradient_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradientViewBinding bind(@NonNull final View rootView) {
    // With no child lookups, this check is the only thing stopping a null root from being stored
    // in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GradientViewBinding(rootView, rootView);
  }
}
