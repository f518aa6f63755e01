/*
 * Binds the installer screen layout: a ConstraintLayout root with a progress bar, a logo image and
 * two text views, message and progress. bind looks them up in that order and throws a
 * NullPointerException naming the first one missing. inflate inflates the layout and delegates to
 * bind. There are no included layouts here, so every field is a plain widget.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class ActivityInstallerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A plain ProgressBar widget here, not the included loading layout binding that the other
   * screens keep under a similar name.
   */
  public final ProgressBar loadingProgressBar;

  public final ImageView logo;

  public final TextView message;

  /**
   * A TextView distinct from the loadingProgressBar widget; both must be present for bind to
   * succeed.
   */
  public final TextView progress;

  private ActivityInstallerBinding(ConstraintLayout rootView, ProgressBar loadingProgressBar,
      ImageView logo, TextView message, TextView progress) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.logo = logo;
    this.message = message;
    this.progress = progress;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityInstallerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityInstallerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_installer, parent, false);
    // Attachment is done manually after an unattached inflate, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityInstallerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loadingProgressBar);
      if (loadingProgressBar != null) {
        id = R.id.logo;
        ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logo);
        if (logo != null) {
          id = R.id.message;
          TextView message = (TextView) ViewBindings.findChildViewById(rootView, R.id.message);
          if (message != null) {
            id = R.id.progress;
            TextView progress = (TextView) ViewBindings.findChildViewById(rootView, R.id.progress);
            if (progress != null) {
              return new ActivityInstallerBinding((ConstraintLayout) rootView, loadingProgressBar, logo, message, progress);
            }
          }
        }
      }
      break missingId;
    }
    // Only reached after a null lookup, with id set to the missing view, for example R.id.logo if
    // the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
