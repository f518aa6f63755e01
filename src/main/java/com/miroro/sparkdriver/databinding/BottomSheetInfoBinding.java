/*
 * Holds typed references to the checkbox, texts, icon and button of the bottom_sheet_info layout.
 * The inflate overloads create the tree and hand it to bind, which looks up every child and builds
 * the holder. Callers that inflated the layout themselves can call bind directly. Once built, the
 * fields never change, and getRoot returns the top view to display.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

public final class BottomSheetInfoBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a layout with a different root type fails
   * with ClassCastException before any lookup.
   */
  private final ConstraintLayout rootView;

  public final CheckedTextView checkbox;

  public final TextView description;

  public final TextView description2;

  public final ImageView icon;

  public final MaterialButton okButton;

  public final TextView title;

  private BottomSheetInfoBinding(ConstraintLayout rootView,
      CheckedTextView checkbox, TextView description,
      TextView description2, ImageView icon,
      MaterialButton okButton, TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.description = description;
    this.description2 = description2;
    this.icon = icon;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, so bind receives the right object;
    // when attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.bottom_sheet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetInfoBinding bind(View rootView) {
    int id;
    // Lookups run in this order: checkbox, description, description2, icon, okButton, title. The
    // first one that returns null ends the block, so only that one id is reported, even if later
    // views are absent too.
    missingId: {
      id = R.id.checkbox;
      // Each cast assumes the view with this id has the declared type; a mismatch throws
      // ClassCastException rather than the missing-view error.
      CheckedTextView checkbox = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description2;
      TextView description2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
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

      return new BottomSheetInfoBinding((ConstraintLayout) rootView, checkbox, description,
          description2, icon, okButton, title);
    }
    // getResourceName turns the numeric id into package:type/entry text, so the message names the
    // view, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
