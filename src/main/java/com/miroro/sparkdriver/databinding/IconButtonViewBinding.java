/*
 * Binds the icon button layout: a ConstraintLayout root with an icon ImageView and a label
 * TextView. inflate produces the root detached, optionally adds it to a parent, and hands it to
 * bind. bind resolves R.id.img_icon and then R.id.tv_label, and throws naming the first one that
 * is missing.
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

public final class IconButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvLabel;

  /**
   * Private so the only way to get an instance is bind, after both lookups succeed.
   */
  private IconButtonViewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView imgIcon, @NonNull final TextView tvLabel) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconButtonViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconButtonViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is false so that the inflater returns the layout root rather than the parent before
    // the optional addView.
    final View root = inflater.inflate(R.layout.icon_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconButtonViewBinding bind(@NonNull final View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_icon;
      // Looked up by the same ids and view types as in HomeButtonViewBinding.
      ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_icon);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_label);
      if (tvLabel == null) {
        break missingId;
      }

      return new IconButtonViewBinding((ConstraintLayout) rootView, imgIcon, tvLabel);
    }
    // For example, with the icon present and the label absent, id is R.id.tv_label when the
    // message is built.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
