/*
 * Exposes the views of the bottom_sheet_manually_scan_help layout as public final fields. The
 * inflate methods produce the view tree and pass it to bind. bind resolves the close icon,
 * description, got-it button, icon and title, in that order, before building the holder. A layout
 * lacking any of them makes bind throw, and the message names the first missing id.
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

public final class BottomSheetManuallyScanHelpBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind, so it is the same root that inflate returned or that the
   * caller supplied.
   */
  private final ConstraintLayout rootView;

  public final ImageView closeIcon;

  public final TextView description;

  public final MaterialButton gotItButton;

  public final ImageView icon;

  public final TextView title;

  private BottomSheetManuallyScanHelpBinding(ConstraintLayout rootView,
      ImageView closeIcon, TextView description,
      MaterialButton gotItButton, ImageView icon, TextView title) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.description = description;
    this.gotItButton = gotItButton;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetManuallyScanHelpBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent, so the result is unattached and carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  public static BottomSheetManuallyScanHelpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the root of this layout, not parent; when attaching
    // is requested, addView then inserts that root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_manually_scan_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetManuallyScanHelpBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path; id then holds whichever lookup failed last.
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.gotItButton;
      // The lookup yields a plain View; the cast fails with ClassCastException if this id belongs
      // to something that is not a MaterialButton.
      MaterialButton gotItButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomSheetManuallyScanHelpBinding((ConstraintLayout) rootView, closeIcon,
          description, gotItButton, icon, title);
    }
    // For a missing gotItButton, for example, id equals R.id.gotItButton here, and the message
    // ends with id/gotItButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
