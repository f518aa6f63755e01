/*
 * Binds one item of a take-picture checklist. It holds title and details text with a card around
 * the details, several image views, a step status view, a package count label, an amount view,
 * proceed and skip buttons, and a Barrier. inflate builds the tree from
 * take_picture_checklist_item, and bind resolves all twelve children by id in constructor order,
 * throwing on the first one that is absent. The binding holds only final references; any state
 * lives in the views themselves.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.trips.dropOff.view.StepStatusView;
import com.miroro.sparkdriver.ui.view.AmountOrderItemView;
import com.miroro.sparkdriver.ui.view.PackageCountLabelView;

public final class TakePictureChecklistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final AmountOrderItemView actionView;

  @NonNull
  public final TextView details;

  @NonNull
  public final CardView detailsCard;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PackageCountLabelView packageQtyLabelView;

  @NonNull
  public final MaterialButton proceedButton;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final StepStatusView statusIcon;

  @NonNull
  public final TextView title;

  /**
   * A Barrier is a ConstraintLayout helper that positions itself against the edges of the views it
   * references. It is looked up like any child and is required, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Barrier titleBarrier;

  private TakePictureChecklistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionIcon, @NonNull AmountOrderItemView actionView,
      @NonNull TextView details, @NonNull CardView detailsCard, @NonNull ImageView icon,
      @NonNull ImageView image, @NonNull PackageCountLabelView packageQtyLabelView,
      @NonNull MaterialButton proceedButton, @NonNull MaterialButton skipButton,
      @NonNull StepStatusView statusIcon, @NonNull TextView title,
      @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionView = actionView;
    this.details = details;
    this.detailsCard = detailsCard;
    this.icon = icon;
    this.image = image;
    this.packageQtyLabelView = packageQtyLabelView;
    this.proceedButton = proceedButton;
    this.skipButton = skipButton;
    this.statusIcon = statusIcon;
    this.title = title;
    this.titleBarrier = titleBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakePictureChecklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakePictureChecklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false returns the item's own root, which
    // bind needs; attaching happens separately, only when asked.
    View root = inflater.inflate(R.layout.take_picture_checklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakePictureChecklistItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Twelve lookups run in constructor order, and only the first missing one is reported, even
    // when several are absent.
    missingId: {
      id = R.id.actionIcon;
      ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.actionView;
      // The view at this id must be an AmountOrderItemView or a subclass, as declared in the
      // layout; any other class throws ClassCastException instead of the missing-view exception.
      AmountOrderItemView actionView = (AmountOrderItemView) ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.detailsCard;
      CardView detailsCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.packageQtyLabelView;
      PackageCountLabelView packageQtyLabelView = (PackageCountLabelView) ViewBindings.findChildViewById(rootView, id);
      if (packageQtyLabelView == null) {
        break missingId;
      }

      id = R.id.proceedButton;
      // The layout must declare a MaterialButton here; an ordinary Button would fail this cast.
      MaterialButton proceedButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      StepStatusView statusIcon = (StepStatusView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBarrier;
      Barrier titleBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      return new TakePictureChecklistItemBinding((ConstraintLayout) rootView, actionIcon, actionView,
          details, detailsCard, icon, image, packageQtyLabelView, proceedButton, skipButton,
          statusIcon, title, titleBarrier);
    }
    // Reached only through a break. For example, if details is present but detailsCard is missing,
    // id holds detailsCard, the message names it, and icon through titleBarrier are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
