/*
 * Binds the help card with a primary MaterialButton to typed fields: an icon, title and
 * description texts, the button, an inner ConstraintLayout and an unread-notification view.
 * Creation runs inflate, then bind, then the private constructor. bind stops at the first child it
 * can't find and throws, so a binding never holds a null field. The CardView root is kept
 * privately and exposed through getRoot.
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

public final class CardViewHelpPrimaryButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardViewDescription;

  @NonNull
  public final ImageView cardViewIcon;

  @NonNull
  public final MaterialButton cardViewPrimaryButton;

  @NonNull
  public final TextView cardViewTitle;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Declared as plain View, so its lookup in bind has no cast and any view type with that id fits.
   */
  @NonNull
  public final View notificationUnreadView;

  /**
   * Private; bind is the single entry point and checks each argument before calling it.
   */
  private CardViewHelpPrimaryButtonBinding(@NonNull CardView rootView,
      @NonNull TextView cardViewDescription, @NonNull ImageView cardViewIcon,
      @NonNull MaterialButton cardViewPrimaryButton, @NonNull TextView cardViewTitle,
      @NonNull ConstraintLayout container, @NonNull View notificationUnreadView) {
    this.rootView = rootView;
    this.cardViewDescription = cardViewDescription;
    this.cardViewIcon = cardViewIcon;
    this.cardViewPrimaryButton = cardViewPrimaryButton;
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
  public static CardViewHelpPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card detached with no parent layout parameters; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewHelpPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so it happens only through addView below;
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.card_view_help_primary_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewHelpPrimaryButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // The order of checks fixes which id is reported: with both cardViewIcon and
    // notificationUnreadView missing, the message names cardViewIcon, since it is checked second
    // and notificationUnreadView last.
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

      id = R.id.cardViewPrimaryButton;
      // A view with this id that is not a MaterialButton throws ClassCastException here rather
      // than reaching the missing-id path.
      MaterialButton cardViewPrimaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cardViewPrimaryButton == null) {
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

      // The root must be a CardView for this cast.
      return new CardViewHelpPrimaryButtonBinding((CardView) rootView, cardViewDescription,
          cardViewIcon, cardViewPrimaryButton, cardViewTitle, container, notificationUnreadView);
    }
    // The resource name comes back as package:type/entry, for example ending in id/container when
    // that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
