/*
 * Wraps the fading_gradient layout so callers reach its root ConstraintLayout and its single
 * gradient child through typed fields instead of repeated id lookups. Both inflate overloads end
 * in bind, which finds the child once and throws at once when it is absent.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class FadingGradientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View gradient;

  @NonNull
  public static FadingGradientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FadingGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved; with false the returned view is
    // the new root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fading_gradient, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FadingGradientBinding(@NonNull ConstraintLayout rootView, @NonNull View gradient) {
    this.rootView = rootView;
    this.gradient = gradient;
  }

  @NonNull
  public static FadingGradientBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id names the view that is reported.
    int id;
    missingId: {
      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FadingGradientBinding((ConstraintLayout) rootView, gradient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
