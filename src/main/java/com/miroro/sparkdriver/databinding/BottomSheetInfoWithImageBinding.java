/*
 * Binds the bottom_sheet_info_with_image layout to typed fields: description, header image, icon,
 * OK button and title. inflate builds the tree and calls bind. bind searches the root's
 * descendants for each id in turn and returns a new holder only when all five are found. Otherwise
 * bind throws a NullPointerException naming the first id it could not find.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

public final class BottomSheetInfoWithImageBinding implements ViewBinding {
  /**
   * Returned by getRoot and set only in the constructor; bind requires the root to be a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final TextView description;

  public final ImageView headerImage;

  public final ImageView icon;

  public final MaterialButton okButton;

  public final TextView title;

  private BottomSheetInfoWithImageBinding(ConstraintLayout rootView,
      TextView description, ImageView headerImage, ImageView icon,
      MaterialButton okButton, TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.headerImage = headerImage;
    this.icon = icon;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetInfoWithImageBinding inflate(LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static BottomSheetInfoWithImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that inflate returns the layout root itself; bind casts that root,
    // which would fail if the parent came back instead.
    View root = inflater.inflate(R.layout.bottom_sheet_info_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetInfoWithImageBinding bind(View rootView) {
    int id;
    // Order here matters only for the error: with headerImage and title both missing, the message
    // names headerImage, because it is checked first.
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.okButton;
      MaterialButton okButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This runs only after every lookup succeeded, so none of the fields passed in is null.
      return new BottomSheetInfoWithImageBinding((ConstraintLayout) rootView, description,
          headerImage, icon, okButton, title);
    }
    // id still holds the value from the failed step, which getResourceName converts into a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
