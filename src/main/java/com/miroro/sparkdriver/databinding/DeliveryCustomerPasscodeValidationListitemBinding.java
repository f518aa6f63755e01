/*
 * Gives typed, final references to the eight required views of a list-item layout whose root is a
 * ConstraintLayout, among them a PIN input, a proceed button and a step-status view. Callers
 * either use an inflate overload, and both overloads end in bind, or call bind on a view that
 * already holds this layout. bind looks up every child by id in a fixed order and builds the
 * object only once all of them are found, so no view field of an instance is null. The first
 * missing id stops the lookup with a NullPointerException that names it.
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
import com.miroro.sparkdriver.ui.view.pin.PinInputView;

public final class DeliveryCustomerPasscodeValidationListitemBinding implements ViewBinding {
   /**
    * Kept private and handed out by getRoot, which narrows the return type to ConstraintLayout.
    */
   private final ConstraintLayout rootView;
   public final TextView description;
   public final CardView detailsCard;
   public final ImageView icon;
   public final ImageView infoIcon;
   public final PinInputView pinInputView;
   public final MaterialButton proceedButton;
   public final StepStatusView statusIcon;
   public final TextView title;

   /**
    * Private, so every instance passes through the null checks in bind; it only stores the
    * references it is given.
    */
   private DeliveryCustomerPasscodeValidationListitemBinding(ConstraintLayout rootView, TextView description, CardView detailsCard, ImageView icon, ImageView infoIcon, PinInputView pinInputView, MaterialButton proceedButton, StepStatusView statusIcon, TextView title) {
      this.rootView = rootView;
      this.description = description;
      this.detailsCard = detailsCard;
      this.icon = icon;
      this.infoIcon = infoIcon;
      this.pinInputView = pinInputView;
      this.proceedButton = proceedButton;
      this.statusIcon = statusIcon;
      this.title = title;
   }

   /**
    * ViewBindings.findChildViewById searches the children of view and returns null instead of
    * throwing, and each nesting level goes on only when its lookup succeeded. Example: if
    * description and detailsCard are found but icon is not, id still holds R.id.icon when control
    * leaves the nest, so the exception names icon.
    */
   public static DeliveryCustomerPasscodeValidationListitemBinding bind(View view) {
      // id of the view being looked up, reported if it is missing
      int id = R.id.description;
      TextView description = (TextView)ViewBindings.findChildViewById(view, R.id.description);
      if (description != null) {
         id = R.id.detailsCard;
         CardView detailsCard = (CardView)ViewBindings.findChildViewById(view, R.id.detailsCard);
         if (detailsCard != null) {
            id = R.id.icon;
            ImageView icon = (ImageView)ViewBindings.findChildViewById(view, R.id.icon);
            if (icon != null) {
               id = R.id.infoIcon;
               ImageView infoIcon = (ImageView)ViewBindings.findChildViewById(view, R.id.infoIcon);
               if (infoIcon != null) {
                  PinInputView pinInputView;
                  id = R.id.pinInputView;
                  pinInputView = (PinInputView)ViewBindings.findChildViewById(view, R.id.pinInputView);
                  if (pinInputView != null) {
                     MaterialButton proceedButton;
                     id = R.id.proceedButton;
                     proceedButton = (MaterialButton)ViewBindings.findChildViewById(view, R.id.proceedButton);
                     if (proceedButton != null) {
                        StepStatusView statusIcon;
                        id = R.id.statusIcon;
                        statusIcon = (StepStatusView)ViewBindings.findChildViewById(view, R.id.statusIcon);
                        if (statusIcon != null) {
                           id = R.id.title;
                           TextView title = (TextView)ViewBindings.findChildViewById(view, R.id.title);
                           if (title != null) {
                              // The layout root must be a ConstraintLayout; any other root type
                              // ends in a ClassCastException, not the missing-view error.
                              return new DeliveryCustomerPasscodeValidationListitemBinding((ConstraintLayout)view, description, detailsCard, icon, infoIcon, pinInputView, proceedButton, statusIcon, title);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the numeric id into its package:type/entry name, so the message
      // shows a readable id rather than an integer.
      String resourceName = view.getResources().getResourceName(id);
      String prefix = "Missing required view with ID: ";
      String message = prefix.concat(resourceName);
      NullPointerException exception = new NullPointerException(message);
      throw exception;
   }

   /**
    * Passes a null parent, so the inflated root gets no layout params from a container and nothing
    * is attached.
    */
   public static DeliveryCustomerPasscodeValidationListitemBinding inflate(LayoutInflater inflater) {
      DeliveryCustomerPasscodeValidationListitemBinding binding = inflate(inflater, (ViewGroup)null, false);
      return binding;
   }

   public static DeliveryCustomerPasscodeValidationListitemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      int layoutId = R.layout.delivery_customer_passcode_validation_listitem;
      // attachToRoot is false, so inflate returns the layout root itself; a non-null parent only
      // supplies layout params here.
      View view = inflater.inflate(layoutId, parent, false);
      if (attachToParent) {
         // Attaching is done by hand after inflation, so passing true requires a non-null parent.
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
