/*
 * Binds the resource-center help card, an inner ConstraintLayout with an icon, title and
 * description, to typed fields on top of a CardView root. inflate loads the layout and delegates
 * to bind, which looks up the four children in order and either builds the binding or throws
 * naming the first one missing.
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

public final class CardViewHelpResourceCenterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView resourceCenterButton;

  @NonNull
  public final TextView resourceCenterDescription;

  @NonNull
  public final TextView resourceCenterTitle;

  /**
   * Private, so every instance comes from bind after its null checks.
   */
  private CardViewHelpResourceCenterBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView resourceCenterButton,
      @NonNull TextView resourceCenterDescription, @NonNull TextView resourceCenterTitle) {
    this.rootView = rootView;
    this.container = container;
    this.resourceCenterButton = resourceCenterButton;
    this.resourceCenterDescription = resourceCenterDescription;
    this.resourceCenterTitle = resourceCenterTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewHelpResourceCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewHelpResourceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only addView below attaches the card; it runs when attachToParent is true and then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.card_view_help_resource_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewHelpResourceCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // container is looked up first here, so a layout missing every child reports container; a view
    // of the wrong type at any id throws ClassCastException at its cast instead.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.resourceCenterButton;
      ImageView resourceCenterButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (resourceCenterButton == null) {
        break missingId;
      }

      id = R.id.resourceCenterDescription;
      TextView resourceCenterDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resourceCenterDescription == null) {
        break missingId;
      }

      id = R.id.resourceCenterTitle;
      TextView resourceCenterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resourceCenterTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is a CardView.
      return new CardViewHelpResourceCenterBinding((CardView) rootView, container,
          resourceCenterButton, resourceCenterDescription, resourceCenterTitle);
    }
    // getResourceName returns the full package:type/entry name of the id that the failed check set
    // last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
