/*
 * Binds the pickup_checklist_items_generic_warning_bottom_sheet layout. inflate creates the views
 * and bind resolves four required children by id, in field order, before the private constructor
 * stores them. A missing child ends binding with a NullPointerException naming its id, so a
 * returned instance holds no null fields.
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

public final class PickupChecklistItemsGenericWarningBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  /**
   * The only button this binding exposes, looked up by the id okButton.
   */
  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView title;

  private PickupChecklistItemsGenericWarningBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView icon, @NonNull MaterialButton okButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupChecklistItemsGenericWarningBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach; the caller places getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupChecklistItemsGenericWarningBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflated layout is what gets bound; a true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.pickup_checklist_items_generic_warning_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupChecklistItemsGenericWarningBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With both description and title missing, description is the one reported, because it is
      // looked up first.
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

      // Throws ClassCastException if rootView is not a ConstraintLayout, or earlier if a child has
      // the wrong class.
      return new PickupChecklistItemsGenericWarningBottomSheetBinding((ConstraintLayout) rootView,
          description, icon, okButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view, e.g. "Missing required view with ID:
    // com.miroro.sparkdriver:id/okButton".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
