/*
 * Holds typed references to the views of the customer_passcode_screen layout, so callers reach
 * them as fields instead of repeated lookups. Either inflate overload creates the layout and hands
 * the new root to bind, while bind alone wraps a view tree that already exists. bind looks up each
 * required child by ID in a fixed order. It either builds the binding from all of them or throws
 * naming the first missing ID, so a binding is never returned with a null field.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

/**
 * Instances come only from bind, because the constructor is private; every field is final and set
 * once.
 */
public final class CustomerPasscodeScreenBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the same object as customerPasscode, since bind passes rootView for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout customerPasscode;

  @NonNull
  public final Button customerPasscodeButton;

  @NonNull
  public final TextView customerPasscodeDescriptionTextView;

  @NonNull
  public final TextView ifYouCanNotReachTextView;

  @NonNull
  public final TextView orderConfirmationTextView;

  @NonNull
  public final TextView orderDetailsTextView;

  @NonNull
  public final TextView pleaseKeepInMindTextView;

  @NonNull
  public final TextView textMessageOrEmailTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView unableToVerifyTextView;

  @NonNull
  public final TextView walmartAppTextView;

  private CustomerPasscodeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customerPasscode, @NonNull Button customerPasscodeButton,
      @NonNull TextView customerPasscodeDescriptionTextView, @NonNull TextView ifYouCanNotReachTextView,
      @NonNull TextView orderConfirmationTextView, @NonNull TextView orderDetailsTextView,
      @NonNull TextView pleaseKeepInMindTextView, @NonNull TextView textMessageOrEmailTextView,
      @NonNull Toolbar toolbar, @NonNull TextView unableToVerifyTextView,
      @NonNull TextView walmartAppTextView) {
    this.rootView = rootView;
    this.customerPasscode = customerPasscode;
    this.customerPasscodeButton = customerPasscodeButton;
    this.customerPasscodeDescriptionTextView = customerPasscodeDescriptionTextView;
    this.ifYouCanNotReachTextView = ifYouCanNotReachTextView;
    this.orderConfirmationTextView = orderConfirmationTextView;
    this.orderDetailsTextView = orderDetailsTextView;
    this.pleaseKeepInMindTextView = pleaseKeepInMindTextView;
    this.textMessageOrEmailTextView = textMessageOrEmailTextView;
    this.toolbar = toolbar;
    this.unableToVerifyTextView = unableToVerifyTextView;
    this.walmartAppTextView = walmartAppTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root gets no parent layout params and is left unattached.
   */
  @NonNull
  public static CustomerPasscodeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerPasscodeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.customer_passcode_screen, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerPasscodeScreenBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID of the view that was not
    // found.
    int id;
    // Any break out of this labelled block skips the return and falls through to the exception at
    // the end.
    missingId: {
      // The root itself serves as customerPasscode; this cast throws ClassCastException before any
      // lookup if rootView is not a ConstraintLayout.
      ConstraintLayout customerPasscode = (ConstraintLayout) rootView;

      id = R.id.customerPasscodeButton;
      // findChildViewById searches below rootView; null means no view has this ID, and a view of
      // another class fails the cast with ClassCastException.
      Button customerPasscodeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (customerPasscodeButton == null) {
        break missingId;
      }

      id = R.id.customerPasscodeDescriptionTextView;
      TextView customerPasscodeDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customerPasscodeDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.ifYouCanNotReachTextView;
      TextView ifYouCanNotReachTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ifYouCanNotReachTextView == null) {
        break missingId;
      }

      id = R.id.orderConfirmationTextView;
      TextView orderConfirmationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationTextView == null) {
        break missingId;
      }

      id = R.id.orderDetailsTextView;
      TextView orderDetailsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTextView == null) {
        break missingId;
      }

      id = R.id.pleaseKeepInMindTextView;
      TextView pleaseKeepInMindTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pleaseKeepInMindTextView == null) {
        break missingId;
      }

      id = R.id.textMessageOrEmailTextView;
      TextView textMessageOrEmailTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMessageOrEmailTextView == null) {
        break missingId;
      }

      // The cast targets the androidx.appcompat Toolbar, so a platform android.widget.Toolbar
      // under this ID would fail it.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unableToVerifyTextView;
      TextView unableToVerifyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unableToVerifyTextView == null) {
        break missingId;
      }

      id = R.id.walmartAppTextView;
      TextView walmartAppTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (walmartAppTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; rootView is passed twice, once as the private
      // root and once as customerPasscode.
      return new CustomerPasscodeScreenBinding((ConstraintLayout) rootView, customerPasscode,
          customerPasscodeButton, customerPasscodeDescriptionTextView, ifYouCanNotReachTextView,
          orderConfirmationTextView, orderDetailsTextView, pleaseKeepInMindTextView,
          textMessageOrEmailTextView, toolbar, unableToVerifyTextView, walmartAppTextView);
    }
    // getResourceName gives the full package:id/name form, so if orderDetailsTextView is the first
    // absent view the message ends with id/orderDetailsTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
