/*
 * Binds a dialog layout with a title, a message, an info image and a close icon. The root
 * ConstraintLayout is exposed twice: through getRoot, and as the clDocumentUploadLayout field,
 * which bind takes from the root rather than from an id lookup. bind checks the four children in
 * turn and throws naming the first missing id. The inflate overloads build the hierarchy and pass
 * its root to bind.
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

import com.miroro.sparkdriver.R;

public final class InfoDialogWithTitleAndDescriptionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind assigns it from the root. It is never a separate child
   * view.
   */
  public final ConstraintLayout clDocumentUploadLayout;

  public final ImageView ivCloseDialog;

  public final ImageView ivInfoDialogImg;

  public final TextView tvDialogMessage;

  public final TextView tvDialogTitle;

  private InfoDialogWithTitleAndDescriptionBinding(ConstraintLayout rootView,
      ConstraintLayout clDocumentUploadLayout, ImageView ivCloseDialog, ImageView ivInfoDialogImg,
      TextView tvDialogMessage, TextView tvDialogTitle) {
    this.rootView = rootView;
    this.clDocumentUploadLayout = clDocumentUploadLayout;
    this.ivCloseDialog = ivCloseDialog;
    this.ivInfoDialogImg = ivInfoDialogImg;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InfoDialogWithTitleAndDescriptionBinding bind(View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even if every child is present.
    ConstraintLayout clDocumentUploadLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.ivInfoDialogImg;
      ImageView ivInfoDialogImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfoDialogImg == null) {
        break missingId;
      }

      id = R.id.tvDialogMessage;
      TextView tvDialogMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new InfoDialogWithTitleAndDescriptionBinding((ConstraintLayout) rootView,
          clDocumentUploadLayout, ivCloseDialog, ivInfoDialogImg, tvDialogMessage, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static InfoDialogWithTitleAndDescriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InfoDialogWithTitleAndDescriptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached. With attachToParent true, the caller must pass a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.info_dialog_with_title_and_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
