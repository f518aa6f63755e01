/*
 * Binds the item_bugreport_image layout: a ConstraintLayout root with a selected image, a remove
 * icon and an included error layout. bind resolves errorView first and binds it through
 * ErrorImageLayoutBinding.bind, takes imageLayout from the root, then looks up the two images. The
 * first missing id ends in a NullPointerException carrying its resource name.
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

public final class ItemBugreportImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorImageLayoutBinding errorView;

  /**
   * This is the root itself, so imageLayout and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView removeImage;

  @NonNull
  public final ImageView selectedImage;

  private ItemBugreportImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorImageLayoutBinding errorView, @NonNull ConstraintLayout imageLayout,
      @NonNull ImageView removeImage, @NonNull ImageView selectedImage) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.imageLayout = imageLayout;
    this.removeImage = removeImage;
    this.selectedImage = selectedImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBugreportImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBugreportImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters. When attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_bugreport_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBugreportImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, R.id.errorView);
      if (errorView == null) {
        break missingId;
      }
      // The nested bind runs before the image lookups, so any exception it throws escapes before
      // removeImage or selectedImage are checked.
      ErrorImageLayoutBinding binding_errorView = ErrorImageLayoutBinding.bind(errorView);

      // The cast sits between lookups while id still holds R.id.errorView. A cast never breaks
      // out, so a wrong root type throws ClassCastException rather than a misleading missing-view
      // message.
      ConstraintLayout imageLayout = (ConstraintLayout) rootView;

      id = R.id.removeImage;
      ImageView removeImage = ViewBindings.findChildViewById(rootView, R.id.removeImage);
      if (removeImage == null) {
        break missingId;
      }

      id = R.id.selectedImage;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, R.id.selectedImage);
      if (selectedImage == null) {
        break missingId;
      }

      return new ItemBugreportImageBinding((ConstraintLayout) rootView, binding_errorView,
          imageLayout, removeImage, selectedImage);
    }
    // Only the errorView, removeImage or selectedImage lookups can lead here. A missing remove
    // icon, for example, gives a message naming removeImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
