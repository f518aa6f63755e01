/*
 * Binds the deactivated_account_container layout by inflating it straight into a parent the caller
 * supplies, so that parent becomes the binding's root. Unlike a parentless inflate, the only
 * inflate here adds the layout's views to parent and then calls bind on parent. bind finds the
 * card, message, warning image and button by ID and throws if any one is absent.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class DeactivatedAccountContainerBinding implements ViewBinding {

  /**
   * Typed as View, not a layout class, because it is whatever view was given to bind, which for
   * inflate is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView deactivatedUserCard;

  @NonNull
  public final TextView deactivatedUserMsg;

  @NonNull
  public final ImageView deactivatedUserWarning;

  @NonNull
  public final Button gotToFaqBtn;

  private DeactivatedAccountContainerBinding(@NonNull View rootView,
      @NonNull CardView deactivatedUserCard, @NonNull TextView deactivatedUserMsg,
      @NonNull ImageView deactivatedUserWarning, @NonNull Button gotToFaqBtn) {
    this.rootView = rootView;
    this.deactivatedUserCard = deactivatedUserCard;
    this.deactivatedUserMsg = deactivatedUserMsg;
    this.deactivatedUserWarning = deactivatedUserWarning;
    this.gotToFaqBtn = gotToFaqBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeactivatedAccountContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks the annotated parameter explicitly, so a null parent fails here with the message
    // parent instead of deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no separate addView step
    // is needed.
    inflater.inflate(R.layout.deactivated_account_container, parent);
    // bind receives parent, so the lookups run over all of parent's children, not only the views
    // just added.
    return bind(parent);
  }

  @NonNull
  public static DeactivatedAccountContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deactivatedUserCard;
      CardView deactivatedUserCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (deactivatedUserCard == null) {
        break missingId;
      }

      id = R.id.deactivatedUserMsg;
      TextView deactivatedUserMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deactivatedUserMsg == null) {
        break missingId;
      }

      id = R.id.deactivatedUserWarning;
      ImageView deactivatedUserWarning = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deactivatedUserWarning == null) {
        break missingId;
      }

      id = R.id.gotToFaqBtn;
      Button gotToFaqBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gotToFaqBtn == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View class is accepted as the root.
      return new DeactivatedAccountContainerBinding(rootView, deactivatedUserCard,
          deactivatedUserMsg, deactivatedUserWarning, gotToFaqBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first ID in lookup order that was not found, for example
    // id/gotToFaqBtn when only the button is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
