/*
 * Binds a layout made of an ImageView, a Button and a TextView inside a ConstraintLayout root,
 * which is also exposed as appUpdateViewLayout. Either inflate overload builds the tree and calls
 * bind. bind casts the root, then looks up the three children in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class AppUpdateViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout appUpdateViewLayout;

  public final ImageView icon;

  public final Button updateButton;

  public final TextView updateText;

  private AppUpdateViewBinding(ConstraintLayout rootView,
      ConstraintLayout appUpdateViewLayout, ImageView icon, Button updateButton,
      TextView updateText) {
    this.rootView = rootView;
    this.appUpdateViewLayout = appUpdateViewLayout;
    this.icon = icon;
    this.updateButton = updateButton;
    this.updateText = updateText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AppUpdateViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppUpdateViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is false so that bind receives the inflated root instead of parent; attaching happens
    // separately below when requested.
    View root = inflater.inflate(R.layout.app_update_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppUpdateViewBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast first and no id is set, so a non-ConstraintLayout root throws
      // ClassCastException before any child lookup.
      ConstraintLayout appUpdateViewLayout = (ConstraintLayout) rootView;

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.updateButton;
      // The cast requires a Button under this ID; another widget type throws ClassCastException.
      Button updateButton = (Button) ViewBindings.findChildViewById(rootView, R.id.updateButton);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.updateText;
      TextView updateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.updateText);
      if (updateText == null) {
        break missingId;
      }

      return new AppUpdateViewBinding((ConstraintLayout) rootView, appUpdateViewLayout, icon,
          updateButton, updateText);
    }
    // id still names the lookup that returned null, so the message identifies the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
