/*
 * Provides typed fields for the bottom_sheet_missing_package layout, which holds a close icon,
 * description, icon, title and two MaterialButtons. inflate creates the view tree, optionally adds
 * it to a parent, then calls bind. bind fetches each child by id, in a fixed order, and returns
 * the holder only if none is missing. The first absent child stops the search and triggers a
 * NullPointerException naming its id.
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

public final class BottomSheetMissingPackageBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; its type is fixed by the cast in bind, so the
   * layout root must be a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageView closeIcon;

  public final TextView description;

  public final MaterialButton foundPackageButton;

  public final ImageView icon;

  public final MaterialButton removeFromTripButton;

  public final TextView title;

  private BottomSheetMissingPackageBinding(ConstraintLayout rootView,
      ImageView closeIcon, TextView description,
      MaterialButton foundPackageButton, ImageView icon,
      MaterialButton removeFromTripButton, TextView title) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.description = description;
    this.foundPackageButton = foundPackageButton;
    this.icon = icon;
    this.removeFromTripButton = removeFromTripButton;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetMissingPackageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetMissingPackageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; inflating with
    // attachToRoot true would return parent instead, and bind's cast of that object would fail.
    View root = inflater.inflate(R.layout.bottom_sheet_missing_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id checks, so a tree built here fails just as a tree passed to bind directly
    // would.
    return bind(root);
  }

  public static BottomSheetMissingPackageBinding bind(View rootView) {
    int id;
    // Six children are checked in the order closeIcon, description, foundPackageButton, icon,
    // removeFromTripButton, title; each check sets id before searching, so the failure path knows
    // which one broke.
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

      id = R.id.foundPackageButton;
      // Both buttons are looked up separately; a layout with only one of them still fails, naming
      // whichever is missing first in the check order.
      MaterialButton foundPackageButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (foundPackageButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.removeFromTripButton;
      MaterialButton removeFromTripButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (removeFromTripButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new BottomSheetMissingPackageBinding((ConstraintLayout) rootView, closeIcon,
          description, foundPackageButton, icon, removeFromTripButton, title);
    }
    // Resolves the failing id to its package:type/entry name; this throws if id is not a known
    // resource, but every id here comes from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
