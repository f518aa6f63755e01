/*
 * Binds the home button layout, a ConstraintLayout root with an icon ImageView and a label
 * TextView. inflate builds the root detached, optionally attaches it to the given parent, and
 * passes it to bind. bind resolves the icon and then the label, and throws naming the first id it
 * cannot find.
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

public final class HomeButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvLabel;

  /**
   * Private constructor: instances come only from bind, after both children are found.
   */
  private HomeButtonViewBinding(@NonNull final ConstraintLayout rootView,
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
  public static HomeButtonViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeButtonViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is false so that the returned view is the layout root, which bind then casts to
    // ConstraintLayout.
    final View root = inflater.inflate(R.layout.home_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeButtonViewBinding bind(@NonNull final View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // These snake_case ids are the same ones IconButtonViewBinding looks up, so both layouts
      // must declare R.id.img_icon and R.id.tv_label.
      id = R.id.img_icon;
      ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_icon);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_label);
      if (tvLabel == null) {
        break missingId;
      }

      return new HomeButtonViewBinding((ConstraintLayout) rootView, imgIcon, tvLabel);
    }
    // For example, if the icon exists but the label does not, id is R.id.tv_label and that name
    // ends the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
