/*
 * Binds a layout with a ConstraintLayout root and two required ImageViews, expandedImage and
 * thumbnailImage; bind looks up both ids in order and either returns the binding or throws naming
 * the one not found.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class SparkZoomableImageviewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Both image fields share the ImageView type, so which view lands in each rests only on its id
   * in the layout.
   */
  public final ImageView expandedImage;

  public final ImageView thumbnailImage;

  private SparkZoomableImageviewBinding(ConstraintLayout rootView,
      ImageView expandedImage, ImageView thumbnailImage) {
    this.rootView = rootView;
    this.expandedImage = expandedImage;
    this.thumbnailImage = thumbnailImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SparkZoomableImageviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SparkZoomableImageviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation through addView, so the binding's root is the inflated
    // view and never the parent.
    View root = inflater.inflate(R.layout.spark_zoomable_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SparkZoomableImageviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.expandedImage;
      // expandedImage is checked first, so if both ids are absent, the message names expandedImage
      // only.
      ImageView expandedImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.expandedImage);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.thumbnailImage);
      if (thumbnailImage == null) {
        break missingId;
      }

      return new SparkZoomableImageviewBinding((ConstraintLayout) rootView, expandedImage,
          thumbnailImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
