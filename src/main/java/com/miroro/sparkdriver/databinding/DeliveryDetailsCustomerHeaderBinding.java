/*
 * Gives typed, final references to four required views, three text views and a card, inside a
 * layout whose root is a ConstraintLayout. Instances come only from bind, which checks each id in
 * turn; the inflate overloads inflate the layout, attach it when asked, and then call bind. A
 * missing child throws a NullPointerException naming its id.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

public final class DeliveryDetailsCustomerHeaderBinding implements ViewBinding {
   public final TextView customerAddress;
   public final TextView customerName;
   public final CardView orderInfoCustomerCard;
   public final TextView orderNumber;
   /**
    * Returned by getRoot; it is the view passed to bind.
    */
   private final ConstraintLayout rootView;

   private DeliveryDetailsCustomerHeaderBinding(ConstraintLayout rootView, TextView customerAddress, TextView customerName, CardView orderInfoCustomerCard, TextView orderNumber) {
      this.rootView = rootView;
      this.customerAddress = customerAddress;
      this.customerName = customerName;
      this.orderInfoCustomerCard = orderInfoCustomerCard;
      this.orderNumber = orderNumber;
   }

   /**
    * The id variable moves forward before each lookup, so when the nest is left early it names the
    * view that was not found, e.g. R.id.orderNumber when only that lookup returns null.
    */
   public static DeliveryDetailsCustomerHeaderBinding bind(View view) {
      // id of the view being looked up, reported if it is missing
      int id = R.id.customerAddress;
      TextView customerAddress = (TextView)ViewBindings.findChildViewById(view, R.id.customerAddress);
      if (customerAddress != null) {
         id = R.id.customerName;
         TextView customerName = (TextView)ViewBindings.findChildViewById(view, R.id.customerName);
         if (customerName != null) {
            id = R.id.orderInfoCustomerCard;
            CardView orderInfoCustomerCard = (CardView)ViewBindings.findChildViewById(view, R.id.orderInfoCustomerCard);
            if (orderInfoCustomerCard != null) {
               id = R.id.orderNumber;
               TextView orderNumber = (TextView)ViewBindings.findChildViewById(view, R.id.orderNumber);
               if (orderNumber != null) {
                  // Casting needs the layout root to be a ConstraintLayout; another type raises a
                  // ClassCastException at this point.
                  return new DeliveryDetailsCustomerHeaderBinding((ConstraintLayout)view, customerAddress, customerName, orderInfoCustomerCard, orderNumber);
               }
            }
         }
      }

      // Builds the message from the resource name of the failing id, in package:type/entry form.
      String resourceName = view.getResources().getResourceName(id);
      String prefix = "Missing required view with ID: ";
      String message = prefix.concat(resourceName);
      NullPointerException exception = new NullPointerException(message);
      throw exception;
   }

   /**
    * A null parent means the root gets no parent layout params and is not attached anywhere.
    */
   public static DeliveryDetailsCustomerHeaderBinding inflate(LayoutInflater inflater) {
      DeliveryDetailsCustomerHeaderBinding binding = inflate(inflater, (ViewGroup)null, false);
      return binding;
   }

   public static DeliveryDetailsCustomerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      int layoutId = R.layout.delivery_details_customer_header;
      // Inflated unattached so that the layout root, not the parent, is what bind receives.
      View view = inflater.inflate(layoutId, parent, false);
      if (attachToParent) {
         // Adding by hand needs a non-null parent whenever attachToParent is true.
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
