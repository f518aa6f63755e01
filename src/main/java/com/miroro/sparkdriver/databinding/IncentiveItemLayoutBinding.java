/*
 * Holds final, typed references to the image, title, subtitle and progress bar of the incentive
 * item layout, set once through the private constructor. Instances come only from bind, which
 * searches beneath a root view for each required child and stops at the first one absent. inflate
 * adds the layout's views to a parent that must not be null, then hands that parent to bind.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class IncentiveItemLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind. When the binding is built by inflate, this is the caller's parent
   * container, not a separately inflated view.
   */
  private final View rootView;

  public final ImageView incentiveImage;

  public final TextView incentiveSubtitle;

  public final TextView incentiveTitle;

  public final ProgressBar progressIncentive;

  private IncentiveItemLayoutBinding(View rootView, ImageView incentiveImage,
      TextView incentiveSubtitle, TextView incentiveTitle, ProgressBar progressIncentive) {
    this.rootView = rootView;
    this.incentiveImage = incentiveImage;
    this.incentiveSubtitle = incentiveSubtitle;
    this.incentiveTitle = incentiveTitle;
    this.progressIncentive = progressIncentive;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static IncentiveItemLayoutBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup. When a break leaves the block, it still holds the id
    // that was not found, so the message below names that exact view.
    missingId: {
      id = R.id.incentiveImage;
      ImageView incentiveImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (incentiveImage == null) {
        break missingId;
      }

      id = R.id.incentiveSubtitle;
      TextView incentiveSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (incentiveSubtitle == null) {
        break missingId;
      }

      id = R.id.incentiveTitle;
      TextView incentiveTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (incentiveTitle == null) {
        break missingId;
      }

      id = R.id.progressIncentive;
      ProgressBar progressIncentive = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressIncentive == null) {
        break missingId;
      }

      return new IncentiveItemLayoutBinding(rootView, incentiveImage, incentiveSubtitle,
        incentiveTitle, progressIncentive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static IncentiveItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the layout's views to parent, which
    // is why bind then searches parent for them.
    inflater.inflate(R.layout.incentive_item_layout, parent);
    return bind(parent);
  }
}
