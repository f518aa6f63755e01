/*
 * Inflates or wraps the gradient marker layout and holds typed references to its two anchor
 * images, gradient view, store icon and root layout. Both inflate overloads lead to bind, which
 * looks up each child by id in a fixed order. It either builds the binding or throws, naming the
 * first id it could not find. The root must be a ConstraintLayout, since bind casts it without
 * checking.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.GradientView;

public final class GradientMarkerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView anchorCircle;

  @NonNull
  public final ImageView anchorTriangle;

  @NonNull
  public final GradientView gradientView;

  /**
   * Same object that getRoot returns; bind fills it from the cast root rather than by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView storeIcon;

  private GradientMarkerViewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView anchorCircle, @NonNull final ImageView anchorTriangle,
      @NonNull final GradientView gradientView, @NonNull final ConstraintLayout rootLayout,
      @NonNull final ImageView storeIcon) {
    this.rootView = rootView;
    this.anchorCircle = anchorCircle;
    this.anchorTriangle = anchorTriangle;
    this.gradientView = gradientView;
    this.rootLayout = rootLayout;
    this.storeIcon = storeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradientMarkerViewBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradientMarkerViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is false so that the inflater returns the layout's own root rather than the parent,
    // which is what bind needs. The parent is still passed so it can supply layout params, and the
    // root is added by hand below.
    final View root = inflater.inflate(R.layout.gradient_marker_view, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradientMarkerViewBinding bind(@NonNull final View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.anchorCircle;
      ImageView anchorCircle = (ImageView) ViewBindings.findChildViewById(rootView, R.id.anchorCircle);
      if (anchorCircle == null) {
        break missingId;
      }

      id = R.id.anchorTriangle;
      ImageView anchorTriangle = (ImageView) ViewBindings.findChildViewById(rootView, R.id.anchorTriangle);
      if (anchorTriangle == null) {
        break missingId;
      }

      id = R.id.gradientView;
      GradientView gradientView = (GradientView) ViewBindings.findChildViewById(rootView, R.id.gradientView);
      if (gradientView == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.storeIcon;
      ImageView storeIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.storeIcon);
      if (storeIcon == null) {
        break missingId;
      }

      return new GradientMarkerViewBinding((ConstraintLayout) rootView, anchorCircle,
          anchorTriangle, gradientView, rootLayout, storeIcon);
    }
    // Reached only by a break, when id still holds the lookup that returned null. For example, if
    // gradientView is absent, id is R.id.gradientView and the message ends with that resource
    // name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
