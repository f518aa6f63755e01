/*
 * Binds the item_contact_customer_for_help layout. Under a ConstraintLayout root it holds two
 * MaterialButtons, description and title TextViews, a detailsCard CardView, a nested
 * ConstraintLayout, a StepStatusView and an ImageView. inflate builds the tree and passes it to
 * bind, which looks up all eight children in a fixed order. It returns a binding holding them, or
 * throws NullPointerException naming the first id not found.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.trips.dropOff.view.StepStatusView;

public final class ItemContactCustomerForHelpBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton contactCustomerButton;

  public final TextView description;

  public final CardView detailsCard;

  public final MaterialButton resolvedIssueButton;

  /**
   * A child layout with the id root, found below rootView, so it is a different view from the one
   * getRoot returns.
   */
  public final ConstraintLayout root;

  public final StepStatusView statusIcon;

  public final TextView title;

  public final ImageView topIcon;

  private ItemContactCustomerForHelpBinding(ConstraintLayout rootView,
      MaterialButton contactCustomerButton, TextView description, CardView detailsCard,
      MaterialButton resolvedIssueButton, ConstraintLayout root, StepStatusView statusIcon,
      TextView title, ImageView topIcon) {
    this.rootView = rootView;
    this.contactCustomerButton = contactCustomerButton;
    this.description = description;
    this.detailsCard = detailsCard;
    this.resolvedIssueButton = resolvedIssueButton;
    this.root = root;
    this.statusIcon = statusIcon;
    this.title = title;
    this.topIcon = topIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemContactCustomerForHelpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  public static ItemContactCustomerForHelpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_customer_for_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemContactCustomerForHelpBinding bind(View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id pointing at the absent
    // view; for example, if only topIcon is missing, the seven earlier lookups succeed and the
    // message names topIcon.
    missingId: {
      id = R.id.contactCustomerButton;
      MaterialButton contactCustomerButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (contactCustomerButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detailsCard;
      CardView detailsCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.resolvedIssueButton;
      MaterialButton resolvedIssueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (resolvedIssueButton == null) {
        break missingId;
      }

      // Resolved with findChildViewById like the other children, which searches below rootView and
      // skips rootView itself, so the outer layout is never matched here.
      id = R.id.root;
      ConstraintLayout root = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      // The cast assumes the view with this id is a StepStatusView; a view of another type throws
      // ClassCastException, not the missing-id error.
      StepStatusView statusIcon = (StepStatusView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topIcon;
      ImageView topIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      return new ItemContactCustomerForHelpBinding((ConstraintLayout) rootView,
          contactCustomerButton, description, detailsCard, resolvedIssueButton, root, statusIcon,
          title, topIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
