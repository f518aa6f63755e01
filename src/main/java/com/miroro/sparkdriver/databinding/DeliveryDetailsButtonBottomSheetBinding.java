/*
 * Gives typed, final references to the six required views of a layout rooted in a LinearLayout: a
 * material button, three IconButtons, a plain divider view and a text label. Both inflate
 * overloads inflate the layout without attaching it, attach it by hand when asked, and then hand
 * the root to bind. bind resolves each child by id in a fixed order and builds the instance only
 * if none is missing. A missing child throws a NullPointerException whose message names the first
 * id that could not be found.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.ui.view.IconButton;

public final class DeliveryDetailsButtonBottomSheetBinding implements ViewBinding {
   public final MaterialButton addressNotFoundButton;
   public final IconButton customerRejectedButton;
   public final IconButton customerRescheduleButton;
   public final View otherOptionsDivider;
   public final TextView otherOptionsTxt;
   /**
    * The same object that bind received, exposed by getRoot as a LinearLayout.
    */
   private final LinearLayout rootView;
   public final IconButton shuffleOrdersButton;

   private DeliveryDetailsButtonBottomSheetBinding(LinearLayout rootView, MaterialButton addressNotFoundButton, IconButton customerRejectedButton, IconButton customerRescheduleButton, View otherOptionsDivider, TextView otherOptionsTxt, IconButton shuffleOrdersButton) {
      this.rootView = rootView;
      this.addressNotFoundButton = addressNotFoundButton;
      this.customerRejectedButton = customerRejectedButton;
      this.customerRescheduleButton = customerRescheduleButton;
      this.otherOptionsDivider = otherOptionsDivider;
      this.otherOptionsTxt = otherOptionsTxt;
      this.shuffleOrdersButton = shuffleOrdersButton;
   }

   /**
    * Lookups run in field order and stop at the first null. Example: if the two IconButtons before
    * it are present but otherOptionsDivider is absent, id is R.id.otherOptionsDivider when the
    * nest is left, and the exception message names that id.
    */
   public static DeliveryDetailsButtonBottomSheetBinding bind(View view) {
      // id of the view being looked up, reported if it is missing
      int id = R.id.addressNotFoundButton;
      MaterialButton addressNotFoundButton = (MaterialButton)ViewBindings.findChildViewById(view, R.id.addressNotFoundButton);
      if (addressNotFoundButton != null) {
         id = R.id.customerRejectedButton;
         IconButton customerRejectedButton = (IconButton)ViewBindings.findChildViewById(view, R.id.customerRejectedButton);
         if (customerRejectedButton != null) {
            id = R.id.customerRescheduleButton;
            IconButton customerRescheduleButton = (IconButton)ViewBindings.findChildViewById(view, R.id.customerRescheduleButton);
            if (customerRescheduleButton != null) {
               id = R.id.otherOptionsDivider;
               // No cast here, so a view of any type with this id satisfies the check.
               View otherOptionsDivider = ViewBindings.findChildViewById(view, R.id.otherOptionsDivider);
               if (otherOptionsDivider != null) {
                  id = R.id.otherOptionsTxt;
                  TextView otherOptionsTxt = (TextView)ViewBindings.findChildViewById(view, R.id.otherOptionsTxt);
                  if (otherOptionsTxt != null) {
                     id = R.id.shuffleOrdersButton;
                     IconButton shuffleOrdersButton = (IconButton)ViewBindings.findChildViewById(view, R.id.shuffleOrdersButton);
                     if (shuffleOrdersButton != null) {
                        // The cast requires the inflated root to be a LinearLayout; another root
                        // type throws a ClassCastException instead of the missing-view error.
                        return new DeliveryDetailsButtonBottomSheetBinding((LinearLayout)view, addressNotFoundButton, customerRejectedButton, customerRescheduleButton, otherOptionsDivider, otherOptionsTxt, shuffleOrdersButton);
                     }
                  }
               }
            }
         }
      }

      // Reached only when one lookup returned null; id then holds that lookup's id.
      String resourceName = view.getResources().getResourceName(id);
      String prefix = "Missing required view with ID: ";
      String message = prefix.concat(resourceName);
      NullPointerException exception = new NullPointerException(message);
      throw exception;
   }

   public static DeliveryDetailsButtonBottomSheetBinding inflate(LayoutInflater inflater) {
      DeliveryDetailsButtonBottomSheetBinding binding = inflate(inflater, (ViewGroup)null, false);
      return binding;
   }

   public static DeliveryDetailsButtonBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      int layoutId = R.layout.delivery_details_button_bottom_sheet;
      // With attachToRoot false the returned view is the layout root, which bind needs; a non-null
      // parent only provides layout params.
      View view = inflater.inflate(layoutId, parent, false);
      if (attachToParent) {
         // A true attachToParent with a null parent would fail here, so the flag must come with a
         // container.
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
