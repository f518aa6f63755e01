/*
 * Binds the pickup_all_items_warning_bottom_sheet layout. inflate creates the view tree. bind
 * finds five required children by id in a fixed order and, only if all of them exist, hands them
 * with the root to the private constructor. A missing child ends binding with a
 * NullPointerException naming its id, so every field of a returned instance is non-null.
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
import com.miroro.sparkdriver.ui.view.SwipeButton;

public final class PickupAllItemsWarningBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialButton noButton;

  @NonNull
  public final TextView title;

  /**
   * Typed as SwipeButton, while noButton is a MaterialButton, so the cast in bind needs the view
   * with id yesButton to be a SwipeButton.
   */
  @NonNull
  public final SwipeButton yesButton;

  private PickupAllItemsWarningBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView icon, @NonNull MaterialButton noButton,
      @NonNull TextView title, @NonNull SwipeButton yesButton) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.noButton = noButton;
    this.title = title;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupAllItemsWarningBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupAllItemsWarningBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is done by addView below, so the bound root is the
    // inflated layout, and a true attachToParent with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.pickup_all_items_warning_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupAllItemsWarningBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order: with both icon and title missing, the message names icon.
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

      id = R.id.noButton;
      MaterialButton noButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yesButton;
      SwipeButton yesButton = (SwipeButton) ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PickupAllItemsWarningBottomSheetBinding((ConstraintLayout) rootView, description,
          icon, noButton, title, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.miroro.sparkdriver:id/title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
