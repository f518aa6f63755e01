/*
 * Binds the plain_title_description_button_bottom_sheet layout. inflate builds the view tree and
 * bind resolves five required children by id, then hands them with the root to the private
 * constructor. A missing child ends binding with a NullPointerException naming its id, so every
 * field of a returned instance is non-null.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

public final class PlainTitleDescriptionButtonBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, not as a button class, so the cast in bind only needs the closeButton view
   * to be an ImageView.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * Set from the resource id confirm_button; the field name differs from the id.
   */
  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private PlainTitleDescriptionButtonBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull MaterialButton confirmButton,
      @NonNull TextView description, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlainTitleDescriptionButtonBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlainTitleDescriptionButtonBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so the inflated root is bound; a
    // true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.plain_title_description_button_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlainTitleDescriptionButtonBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order: with both closeButton and title missing, closeButton is
      // reported.
      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new PlainTitleDescriptionButtonBottomSheetBinding((ConstraintLayout) rootView,
          closeButton, confirmButton, description, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the id's resource name, e.g. "Missing required view with ID:
    // com.miroro.sparkdriver:id/confirm_button".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
