/*
 * Binds the empty home view by inflating its layout straight into a required parent and then
 * binding that parent. Unlike the detached inflate paths elsewhere, the binding root is the parent
 * itself. The description, header image and emptyHomeView container are found as its descendants.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class HomeEmptyViewBinding implements ViewBinding {
  /**
   * A plain View, not a layout type, since the root is whichever parent the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout emptyHomeView;

  @NonNull
  public final ImageView headerImage;

  private HomeEmptyViewBinding(@NonNull final View rootView, @NonNull final TextView description,
      @NonNull final ConstraintLayout emptyHomeView, @NonNull final ImageView headerImage) {
    this.rootView = rootView;
    this.description = description;
    this.emptyHomeView = emptyHomeView;
    this.headerImage = headerImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeEmptyViewBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // Required because the layout's views are added into parent and parent becomes the root; there
    // is no detached overload.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, so its result is ignored and
    // parent is bound instead.
    inflater.inflate(R.layout.home_empty_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeEmptyViewBinding bind(@NonNull final View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.emptyHomeView;
      ConstraintLayout emptyHomeView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.emptyHomeView);
      if (emptyHomeView == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.headerImage);
      if (headerImage == null) {
        break missingId;
      }

      // No cast of the root: any View passes, and emptyHomeView is a found child rather than the
      // root.
      return new HomeEmptyViewBinding(rootView, description, emptyHomeView, headerImage);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
