/*
 * Binds the item_pharmacy_instructions layout: a ConstraintLayout root with a text view and a
 * warning image. inflate builds the tree and passes it to bind. bind looks up the two children by
 * ID, reuses the root as instructionsView, and throws, naming the ID, if either child is missing.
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

import com.miroro.sparkdriver.R;

public final class ItemPharmacyInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView instructionsTextAlcohol;

  /**
   * The same object as the private root: bind assigns rootView here instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout instructionsView;

  @NonNull
  public final ImageView warningImage;

  private ItemPharmacyInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView instructionsTextAlcohol, @NonNull ConstraintLayout instructionsView,
      @NonNull ImageView warningImage) {
    this.rootView = rootView;
    this.instructionsTextAlcohol = instructionsTextAlcohol;
    this.instructionsView = instructionsView;
    this.warningImage = warningImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPharmacyInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPharmacyInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_pharmacy_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only two IDs are checked, instructionsTextAlcohol and then warningImage; the first one missing
   * is the one reported.
   */
  @NonNull
  public static ItemPharmacyInstructionsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID when leaving the block.
    int id;
    missingId: {
      id = R.id.instructionsTextAlcohol;
      TextView instructionsTextAlcohol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (instructionsTextAlcohol == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root stands in for this view; the cast fails
      // if the root is not a ConstraintLayout.
      ConstraintLayout instructionsView = (ConstraintLayout) rootView;

      id = R.id.warningImage;
      ImageView warningImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }

      return new ItemPharmacyInstructionsBinding((ConstraintLayout) rootView,
          instructionsTextAlcohol, instructionsView, warningImage);
    }
    // This runs only after a break, and id names whichever lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
