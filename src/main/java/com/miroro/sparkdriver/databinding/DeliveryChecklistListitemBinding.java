/*
 * Binds the delivery_checklist_listitem layout, a ConstraintLayout root with twelve required
 * children. These include the app's AmountOrderItemView, PackageCountLabelView and StepStatusView,
 * a MaterialButton and a constraint Barrier. The inflate overloads create the layout and pass its
 * root to bind. bind looks the children up by ID in field order and returns a binding only when
 * all twelve exist. The first absent ID stops the lookups and is reported in a
 * NullPointerException, while a view of the wrong class fails its cast instead.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public final class DeliveryChecklistListitemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final AmountOrderItemView actionView;

  @NonNull
  public final ProgressBar circularProgressBar;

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
  public final StepStatusView statusIcon;

  @NonNull
  public final TextView title;

  /**
   * A Barrier is part of the view hierarchy, so it is found by ID like the visible children.
   */
  @NonNull
  public final Barrier titleBarrier;

  private DeliveryChecklistListitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionIcon, @NonNull AmountOrderItemView actionView,
      @NonNull ProgressBar circularProgressBar, @NonNull TextView details,
      @NonNull CardView detailsCard, @NonNull ImageView icon, @NonNull ImageView image,
      @NonNull PackageCountLabelView packageQtyLabelView, @NonNull MaterialButton proceedButton,
      @NonNull StepStatusView statusIcon, @NonNull TextView title,
      @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionView = actionView;
    this.circularProgressBar = circularProgressBar;
    this.details = details;
    this.detailsCard = detailsCard;
    this.icon = icon;
    this.image = image;
    this.packageQtyLabelView = packageQtyLabelView;
    this.proceedButton = proceedButton;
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
  public static DeliveryChecklistListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryChecklistListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivery_checklist_listitem, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryChecklistListitemBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that a break leaves it holding the ID that failed.
    int id;
    missingId: {
      id = R.id.actionIcon;
      ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.actionView;
      // The found view must be an AmountOrderItemView or a subclass; otherwise the cast throws
      // ClassCastException even though the ID was found.
      AmountOrderItemView actionView = (AmountOrderItemView) ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      ProgressBar circularProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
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
      MaterialButton proceedButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      // statusIcon is cast to StepStatusView, not ImageView, so the layout must declare that class
      // under this ID.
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
      // The last lookup; reaching past it means all twelve children were found.
      Barrier titleBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout surfaces only when every
      // child is present.
      return new DeliveryChecklistListitemBinding((ConstraintLayout) rootView, actionIcon,
          actionView, circularProgressBar, details, detailsCard, icon, image, packageQtyLabelView,
          proceedButton, statusIcon, title, titleBarrier);
    }
    // If packageQtyLabelView is missing, the seven earlier lookups succeed, id holds
    // R.id.packageQtyLabelView, and proceedButton onward is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
