/*
 * Binds the return_label_scan_checklistitem layout to typed fields. inflate builds the tree and
 * passes its root to bind. bind looks up thirteen children by id in declaration order and casts
 * each one, including several app-specific view classes and two ConstraintLayout helpers. On the
 * first child that is absent, bind stops and throws a NullPointerException naming its id.
 * Otherwise it returns a binding that exposes every child as a @NonNull field. The root itself is
 * held privately and returned by getRoot().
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.trips.dropOff.view.StepStatusView;
import com.miroro.sparkdriver.ui.view.AmountOrderItemView;
import com.miroro.sparkdriver.ui.view.PackageCountLabelView;

public final class ReturnLabelScanChecklistitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AmountOrderItemView actionView;

  @NonNull
  public final TextView details;

  @NonNull
  public final CardView detailsCard;

  @NonNull
  public final TextView displayLabelText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView navigateIcon;

  @NonNull
  public final PackageCountLabelView packageQtyLabelView;

  @NonNull
  public final MaterialButton proceedButton;

  @NonNull
  public final Group returnLabelGroup;

  @NonNull
  public final StepStatusView statusIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final Barrier titleBarrier;

  /**
   * Private, so instances come only from bind, which passes in only non-null views.
   */
  private ReturnLabelScanChecklistitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AmountOrderItemView actionView, @NonNull TextView details,
      @NonNull CardView detailsCard, @NonNull TextView displayLabelText, @NonNull View divider,
      @NonNull ImageView icon, @NonNull ImageView navigateIcon,
      @NonNull PackageCountLabelView packageQtyLabelView, @NonNull MaterialButton proceedButton,
      @NonNull Group returnLabelGroup, @NonNull StepStatusView statusIcon,
      @NonNull TextView title, @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.details = details;
    this.detailsCard = detailsCard;
    this.displayLabelText = displayLabelText;
    this.divider = divider;
    this.icon = icon;
    this.navigateIcon = navigateIcon;
    this.packageQtyLabelView = packageQtyLabelView;
    this.proceedButton = proceedButton;
    this.returnLabelGroup = returnLabelGroup;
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
  public static ReturnLabelScanChecklistitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnLabelScanChecklistitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand if asked. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.return_label_scan_checklistitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnLabelScanChecklistitemBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the one that was not found.
    int id;
    // The lookups are ordered, so the reported id is the earliest missing one. If divider and
    // titleBarrier are both absent, only divider is named.
    missingId: {
      id = R.id.actionView;
      AmountOrderItemView actionView = (AmountOrderItemView) ViewBindings.findChildViewById(rootView, R.id.actionView);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = (TextView) ViewBindings.findChildViewById(rootView, R.id.details);
      if (details == null) {
        break missingId;
      }

      id = R.id.detailsCard;
      CardView detailsCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.detailsCard);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.displayLabelText;
      TextView displayLabelText = (TextView) ViewBindings.findChildViewById(rootView, R.id.displayLabelText);
      if (displayLabelText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.navigateIcon;
      ImageView navigateIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.navigateIcon);
      if (navigateIcon == null) {
        break missingId;
      }

      id = R.id.packageQtyLabelView;
      // A child with this id that is not a PackageCountLabelView throws ClassCastException, not
      // the missing-view exception.
      PackageCountLabelView packageQtyLabelView = (PackageCountLabelView) ViewBindings.findChildViewById(rootView, R.id.packageQtyLabelView);
      if (packageQtyLabelView == null) {
        break missingId;
      }

      id = R.id.proceedButton;
      MaterialButton proceedButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.proceedButton);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.returnLabelGroup;
      // Found only if the Group carries this id in the inflated tree; a Group without the id
      // counts as missing.
      Group returnLabelGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.returnLabelGroup);
      if (returnLabelGroup == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      StepStatusView statusIcon = (StepStatusView) ViewBindings.findChildViewById(rootView, R.id.statusIcon);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBarrier;
      Barrier titleBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.titleBarrier);
      if (titleBarrier == null) {
        break missingId;
      }

      // All thirteen lookups succeeded, so every @NonNull field of the new binding holds a view.
      return new ReturnLabelScanChecklistitemBinding((ConstraintLayout) rootView, actionView, details,
          detailsCard, displayLabelText, divider, icon, navigateIcon, packageQtyLabelView,
          proceedButton, returnLabelGroup, statusIcon, title, titleBarrier);
    }
    // Converts the int id into a resource name, such as com.miroro.sparkdriver:id/divider, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
