/*
 * Binds the contact-support card layout, whose root must be a CardView, to typed references for
 * its icon, two texts, inner ConstraintLayout and MaterialButton. Callers reach it through either
 * inflate overload, which both end in bind, or call bind directly on an already inflated view.
 * bind resolves every child once and passes them to the private constructor, so a returned binding
 * holds only non-null views. A missing child stops construction with an exception instead.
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

public final class CardViewContactSupportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView contactSupportButton;

  @NonNull
  public final TextView contactSupportDescription;

  @NonNull
  public final TextView contactSupportTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton primaryButton;

  /**
   * Private, so bind is the only way to build an instance, and its null checks run before every
   * call.
   */
  private CardViewContactSupportBinding(@NonNull CardView rootView,
      @NonNull ImageView contactSupportButton, @NonNull TextView contactSupportDescription,
      @NonNull TextView contactSupportTitle, @NonNull ConstraintLayout container,
      @NonNull MaterialButton primaryButton) {
    this.rootView = rootView;
    this.contactSupportButton = contactSupportButton;
    this.contactSupportDescription = contactSupportDescription;
    this.contactSupportTitle = contactSupportTitle;
    this.container = container;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewContactSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewContactSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view separately lets a non-null parent supply layout
    // parameters while attachment stays under attachToParent; when attachToParent is true the
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.card_view_contact_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewContactSupportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // A break from any check jumps past the return to the throw below, with id still holding the
    // lookup that failed; for example, if both contactSupportButton and primaryButton are absent,
    // the message names contactSupportButton because it is checked first.
    missingId: {
      id = R.id.contactSupportButton;
      ImageView contactSupportButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contactSupportButton == null) {
        break missingId;
      }

      id = R.id.contactSupportDescription;
      TextView contactSupportDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactSupportDescription == null) {
        break missingId;
      }

      id = R.id.contactSupportTitle;
      TextView contactSupportTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactSupportTitle == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // The cast requires the passed root to be a CardView; otherwise a ClassCastException is
      // thrown even when every child exists.
      return new CardViewContactSupportBinding((CardView) rootView, contactSupportButton,
          contactSupportDescription, contactSupportTitle, container, primaryButton);
    }
    // getResourceName gives the full name in package:type/entry form, so the message identifies
    // the layout id by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
