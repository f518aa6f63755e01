/*
 * Binds the help card with a secondary MaterialButton to typed fields: icon, title and description
 * texts, the button, an inner ConstraintLayout and an unread-notification view. The inflate
 * overloads produce a view and pass it to bind, which resolves each child under the CardView root.
 * The private constructor runs only when all six resolve; otherwise a NullPointerException names
 * the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;

public final class CardViewHelpSecondaryButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardViewDescription;

  @NonNull
  public final ImageView cardViewIcon;

  @NonNull
  public final MaterialButton cardViewSecondaryButton;

  @NonNull
  public final TextView cardViewTitle;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Plain View type, so bind accepts whatever widget carries this id without casting.
   */
  @NonNull
  public final View notificationUnreadView;

  /**
   * Private so no binding can be made with null views; bind checks all six before calling it.
   */
  private CardViewHelpSecondaryButtonBinding(@NonNull CardView rootView,
      @NonNull TextView cardViewDescription, @NonNull ImageView cardViewIcon,
      @NonNull MaterialButton cardViewSecondaryButton, @NonNull TextView cardViewTitle,
      @NonNull ConstraintLayout container, @NonNull View notificationUnreadView) {
    this.rootView = rootView;
    this.cardViewDescription = cardViewDescription;
    this.cardViewIcon = cardViewIcon;
    this.cardViewSecondaryButton = cardViewSecondaryButton;
    this.cardViewTitle = cardViewTitle;
    this.container = container;
    this.notificationUnreadView = notificationUnreadView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewHelpSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the card is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewHelpSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching is done once, by addView below, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_view_help_secondary_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewHelpSecondaryButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // findChildViewById searches rootView's descendants, not rootView itself; a non-ViewGroup root
    // fails on the first id, cardViewDescription.
    missingId: {
      id = R.id.cardViewDescription;
      TextView cardViewDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewDescription == null) {
        break missingId;
      }

      id = R.id.cardViewIcon;
      ImageView cardViewIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewIcon == null) {
        break missingId;
      }

      id = R.id.cardViewSecondaryButton;
      // A view under this id that is neither a MaterialButton nor a subclass of it throws
      // ClassCastException here.
      MaterialButton cardViewSecondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cardViewSecondaryButton == null) {
        break missingId;
      }

      id = R.id.cardViewTitle;
      TextView cardViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewTitle == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.notificationUnreadView;
      View notificationUnreadView = ViewBindings.findChildViewById(rootView, id);
      if (notificationUnreadView == null) {
        break missingId;
      }

      // Requires rootView to be a CardView; otherwise the cast throws even though every child was
      // found.
      return new CardViewHelpSecondaryButtonBinding((CardView) rootView, cardViewDescription,
          cardViewIcon, cardViewSecondaryButton, cardViewTitle, container, notificationUnreadView);
    }
    // The message carries the full resource name, so a missing notificationUnreadView is reported
    // by its entry name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
