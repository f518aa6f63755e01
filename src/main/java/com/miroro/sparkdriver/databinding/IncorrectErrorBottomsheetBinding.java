/*
 * Binds the error bottom sheet layout: a message, a title, an icon and an OK button under a
 * ConstraintLayout root. inflate builds the view hierarchy and passes its root to bind. bind looks
 * up each child in a fixed order and throws on the first missing one, so a returned binding never
 * has a null field. getRoot gives the root already narrowed to ConstraintLayout.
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

public final class IncorrectErrorBottomsheetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView errorSheetMessage;

  public final TextView errorSheetTitle;

  public final ImageView incorrectDoorIcon;

  public final Button okButton;

  private IncorrectErrorBottomsheetBinding(ConstraintLayout rootView, TextView errorSheetMessage,
      TextView errorSheetTitle, ImageView incorrectDoorIcon, Button okButton) {
    this.rootView = rootView;
    this.errorSheetMessage = errorSheetMessage;
    this.errorSheetTitle = errorSheetTitle;
    this.incorrectDoorIcon = incorrectDoorIcon;
    this.okButton = okButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static IncorrectErrorBottomsheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.errorSheetMessage;
      TextView errorSheetMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorSheetMessage == null) {
        break missingId;
      }

      id = R.id.errorSheetTitle;
      TextView errorSheetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorSheetTitle == null) {
        break missingId;
      }

      id = R.id.incorrectDoorIcon;
      ImageView incorrectDoorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (incorrectDoorIcon == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. Any other root type throws ClassCastException here,
      // after all four children were found.
      return new IncorrectErrorBottomsheetBinding((ConstraintLayout) rootView, errorSheetMessage,
          errorSheetTitle, incorrectDoorIcon, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static IncorrectErrorBottomsheetBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root belongs to no container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  public static IncorrectErrorBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false for attaching and adds the root by hand afterwards. parent is
    // still passed so the root's layout parameters are built from it. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.incorrect_error_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
