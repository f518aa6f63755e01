/*
 * Binds the card_text_layout layout, whose root is a CardView containing a title, a description
 * and a navigate icon. inflate produces the tree and passes the root to bind. bind resolves
 * description, navigateIcon and title in that order and builds the binding only if all three
 * exist; otherwise it throws a NullPointerException that names the first one missing.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class CardTextLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView navigateIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public static CardTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the CardView itself rather than parent, which bind expects. A
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.card_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  private CardTextLayoutBinding(@NonNull CardView rootView, @NonNull TextView description,
      @NonNull ImageView navigateIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.navigateIcon = navigateIcon;
    this.title = title;
  }

  @NonNull
  public static CardTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.navigateIcon;
      ImageView navigateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navigateIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to CardView, so binding a view tree with another root type throws
      // ClassCastException here.
      return new CardTextLayoutBinding((CardView) rootView, description, navigateIcon, title);
    }
    // id here is the lookup that failed, for example navigateIcon when description was found but
    // the icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
