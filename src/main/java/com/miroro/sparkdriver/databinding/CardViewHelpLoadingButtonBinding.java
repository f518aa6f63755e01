/*
 * Binds the help card that carries a ChatProgressButtonView, an icon, title and description texts
 * and an inner ConstraintLayout to typed fields. inflate loads the layout and calls bind. bind
 * finds each child under the CardView root in a fixed order and either builds the binding through
 * the private constructor or throws a NullPointerException naming the first child not found. Every
 * field of a returned binding is therefore non-null.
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

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.ChatProgressButtonView;

public final class CardViewHelpLoadingButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the app's own ChatProgressButtonView; the lookup in bind casts to this exact class, so
   * the layout element must be that type or a subclass.
   */
  @NonNull
  public final ChatProgressButtonView cardViewChatProgressButton;

  @NonNull
  public final TextView cardViewDescription;

  @NonNull
  public final ImageView cardViewIcon;

  @NonNull
  public final TextView cardViewTitle;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Reachable only from bind, which guarantees each argument is non-null.
   */
  private CardViewHelpLoadingButtonBinding(@NonNull CardView rootView,
      @NonNull ChatProgressButtonView cardViewChatProgressButton,
      @NonNull TextView cardViewDescription, @NonNull ImageView cardViewIcon,
      @NonNull TextView cardViewTitle, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.cardViewChatProgressButton = cardViewChatProgressButton;
    this.cardViewDescription = cardViewDescription;
    this.cardViewIcon = cardViewIcon;
    this.cardViewTitle = cardViewTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewHelpLoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card comes back detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewHelpLoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does that when asked, and requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.card_view_help_loading_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewHelpLoadingButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Checks run in field order starting with cardViewChatProgressButton; a rootView that is not a
    // ViewGroup has no descendants for ViewBindings.findChildViewById to search, so it fails on
    // that first id.
    missingId: {
      id = R.id.cardViewChatProgressButton;
      ChatProgressButtonView cardViewChatProgressButton = (ChatProgressButtonView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewChatProgressButton == null) {
        break missingId;
      }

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

      // A root that is not a CardView makes this cast throw ClassCastException.
      return new CardViewHelpLoadingButtonBinding((CardView) rootView, cardViewChatProgressButton,
          cardViewDescription, cardViewIcon, cardViewTitle, container);
    }
    // id is the one the failed check assigned, so the message names exactly the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
