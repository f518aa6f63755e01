/*
 * Gives typed, final references to the views of a delivery header layout rooted in a LinearLayout.
 * bind resolves seventeen descendant views by id, wraps one more found view in a nested binding,
 * and takes the root itself by cast. All nineteen public fields are set only when every lookup
 * succeeds; the first missing id ends the lookups with a NullPointerException naming it. Both
 * inflate overloads inflate the layout unattached, attach it by hand when asked, and pass the root
 * to bind. The root is stored twice, as rootView and as orderInfoCard, so the two fields hold the
 * same object.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.trips.ui.RestrictedItemView;
import com.miroro.sparkdriver.ui.view.AmountOrderItemView;
import com.miroro.sparkdriver.ui.view.LoadedLocationView;
import com.miroro.sparkdriver.ui.view.PackageCountLabelView;
import com.miroro.sparkdriver.ui.view.TripDetailsBaseItemView;
import com.miroro.sparkdriver.ui.view.WarningView;

public final class DeliveryDetailsHeaderBinding implements ViewBinding {
   /**
    * A ConstraintLayout found inside the root, separate from the LinearLayout root itself.
    */
   public final ConstraintLayout cardRootLayout;
   public final ImageView contactCustomerButton;
   public final WarningView contactlessDeliveryView;
   public final TextView customerAddress;
   public final TextView customerName;
   public final TextView dropOffLabel;
   public final WarningView instructionsView;
   public final TextView lessInfo;
   public final LoadedLocationView loadedLocationView;
   /**
    * Not a view but a nested binding, built by bind from the view with id mainText.
    */
   public final ItemTripFlowMainTextBinding mainText;
   public final TextView moreInfo;
   public final Group moreInfoGroup;
   public final AmountOrderItemView orderAmountView;
   public final TripDetailsBaseItemView orderInfo;
   /**
    * The same object as rootView, because bind passes the root for both.
    */
   public final LinearLayout orderInfoCard;
   public final TripDetailsBaseItemView osnDetails;
   public final PackageCountLabelView packageQtyLabelView;
   public final RestrictedItemView pharmacyLabel;
   /**
    * getRoot returns this value, the LinearLayout given to bind.
    */
   private final LinearLayout rootView;
   public final RestrictedItemView tripContainsAlcohol;

   /**
    * Private, so every instance is built by bind after all of its checks; the constructor only
    * stores what it is given.
    */
   private DeliveryDetailsHeaderBinding(LinearLayout rootView, ConstraintLayout cardRootLayout, ImageView contactCustomerButton, WarningView contactlessDeliveryView, TextView customerAddress, TextView customerName, TextView dropOffLabel, WarningView instructionsView, TextView lessInfo, LoadedLocationView loadedLocationView, ItemTripFlowMainTextBinding mainText, TextView moreInfo, Group moreInfoGroup, AmountOrderItemView orderAmountView, TripDetailsBaseItemView orderInfo, LinearLayout orderInfoCard, TripDetailsBaseItemView osnDetails, PackageCountLabelView packageQtyLabelView, RestrictedItemView pharmacyLabel, RestrictedItemView tripContainsAlcohol) {
      this.rootView = rootView;
      this.cardRootLayout = cardRootLayout;
      this.contactCustomerButton = contactCustomerButton;
      this.contactlessDeliveryView = contactlessDeliveryView;
      this.customerAddress = customerAddress;
      this.customerName = customerName;
      this.dropOffLabel = dropOffLabel;
      this.instructionsView = instructionsView;
      this.lessInfo = lessInfo;
      this.loadedLocationView = loadedLocationView;
      this.mainText = mainText;
      this.moreInfo = moreInfo;
      this.moreInfoGroup = moreInfoGroup;
      this.orderAmountView = orderAmountView;
      this.orderInfo = orderInfo;
      this.orderInfoCard = orderInfoCard;
      this.osnDetails = osnDetails;
      this.packageQtyLabelView = packageQtyLabelView;
      this.pharmacyLabel = pharmacyLabel;
      this.tripContainsAlcohol = tripContainsAlcohol;
   }

   /**
    * Each level of the nest looks up one id and goes deeper only when it is found, so the lookups
    * run in field order. Example: when the first eight lookups succeed but loadedLocationView is
    * absent, id is R.id.loadedLocationView on leaving the nest, the later lookups never run, and
    * the exception message names loadedLocationView.
    */
   public static DeliveryDetailsHeaderBinding bind(View view) {
      // id of the view being looked up, reported if it is missing
      int id = R.id.cardRootLayout;
      ConstraintLayout cardRootLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.cardRootLayout);
      if (cardRootLayout != null) {
         id = R.id.contactCustomerButton;
         ImageView contactCustomerButton = (ImageView)ViewBindings.findChildViewById(view, R.id.contactCustomerButton);
         if (contactCustomerButton != null) {
            id = R.id.contactlessDeliveryView;
            WarningView contactlessDeliveryView = (WarningView)ViewBindings.findChildViewById(view, R.id.contactlessDeliveryView);
            if (contactlessDeliveryView != null) {
               id = R.id.customerAddress;
               TextView customerAddress = (TextView)ViewBindings.findChildViewById(view, R.id.customerAddress);
               if (customerAddress != null) {
                  id = R.id.customerName;
                  TextView customerName = (TextView)ViewBindings.findChildViewById(view, R.id.customerName);
                  if (customerName != null) {
                     id = R.id.dropOffLabel;
                     TextView dropOffLabel = (TextView)ViewBindings.findChildViewById(view, R.id.dropOffLabel);
                     if (dropOffLabel != null) {
                        id = R.id.instructionsView;
                        WarningView instructionsView = (WarningView)ViewBindings.findChildViewById(view, R.id.instructionsView);
                        if (instructionsView != null) {
                           id = R.id.lessInfo;
                           TextView lessInfo = (TextView)ViewBindings.findChildViewById(view, R.id.lessInfo);
                           if (lessInfo != null) {
                              id = R.id.loadedLocationView;
                              LoadedLocationView loadedLocationView = (LoadedLocationView)ViewBindings.findChildViewById(view, R.id.loadedLocationView);
                              if (loadedLocationView != null) {
                                 id = R.id.mainText;
                                 // Fetched as a plain View because it is wrapped as a nested
                                 // binding rather than used directly.
                                 View mainTextView = ViewBindings.findChildViewById(view, R.id.mainText);
                                 if (mainTextView != null) {
                                    // Runs only once the mainText view is known to be non-null,
                                    // and before moreInfo is looked up.
                                    ItemTripFlowMainTextBinding mainText = ItemTripFlowMainTextBinding.bind(mainTextView);
                                    id = R.id.moreInfo;
                                    TextView moreInfo = (TextView)ViewBindings.findChildViewById(view, R.id.moreInfo);
                                    if (moreInfo != null) {
                                       id = R.id.moreInfoGroup;
                                       Group moreInfoGroup = (Group)ViewBindings.findChildViewById(view, R.id.moreInfoGroup);
                                       if (moreInfoGroup != null) {
                                          id = R.id.orderAmountView;
                                          AmountOrderItemView orderAmountView = (AmountOrderItemView)ViewBindings.findChildViewById(view, R.id.orderAmountView);
                                          if (orderAmountView != null) {
                                             id = R.id.orderInfo;
                                             TripDetailsBaseItemView orderInfo = (TripDetailsBaseItemView)ViewBindings.findChildViewById(view, R.id.orderInfo);
                                             if (orderInfo != null) {
                                                // the root layout is also the orderInfoCard view
                                                LinearLayout orderInfoCard = (LinearLayout)view;
                                                // The cast above did not update id, so a failed cast
                                                // is never reported through the missing-view
                                                // message.
                                                id = R.id.osnDetails;
                                                TripDetailsBaseItemView osnDetails = (TripDetailsBaseItemView)ViewBindings.findChildViewById(view, R.id.osnDetails);
                                                if (osnDetails != null) {
                                                   id = R.id.packageQtyLabelView;
                                                   PackageCountLabelView packageQtyLabelView = (PackageCountLabelView)ViewBindings.findChildViewById(view, R.id.packageQtyLabelView);
                                                   if (packageQtyLabelView != null) {
                                                      id = R.id.pharmacyLabel;
                                                      RestrictedItemView pharmacyLabel = (RestrictedItemView)ViewBindings.findChildViewById(view, R.id.pharmacyLabel);
                                                      if (pharmacyLabel != null) {
                                                         id = R.id.tripContainsAlcohol;
                                                         RestrictedItemView tripContainsAlcohol = (RestrictedItemView)ViewBindings.findChildViewById(view, R.id.tripContainsAlcohol);
                                                         if (tripContainsAlcohol != null) {
                                                            // orderInfoCard is passed first as the root and
                                                            // again as the orderInfoCard field.
                                                            return new DeliveryDetailsHeaderBinding(orderInfoCard, cardRootLayout, contactCustomerButton, contactlessDeliveryView, customerAddress, customerName, dropOffLabel, instructionsView, lessInfo, loadedLocationView, mainText, moreInfo, moreInfoGroup, orderAmountView, orderInfo, orderInfoCard, osnDetails, packageQtyLabelView, pharmacyLabel, tripContainsAlcohol);
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after one lookup returned null; id names that view in package:type/entry
      // form.
      String resourceName = view.getResources().getResourceName(id);
      String prefix = "Missing required view with ID: ";
      String message = prefix.concat(resourceName);
      NullPointerException exception = new NullPointerException(message);
      throw exception;
   }

   /**
    * Uses a null parent, so the root gets no parent layout params and stays unattached.
    */
   public static DeliveryDetailsHeaderBinding inflate(LayoutInflater inflater) {
      DeliveryDetailsHeaderBinding binding = inflate(inflater, (ViewGroup)null, false);
      return binding;
   }

   public static DeliveryDetailsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      int layoutId = R.layout.delivery_details_header;
      // attachToRoot is false so that the layout root, not the parent, is returned and passed to
      // bind.
      View view = inflater.inflate(layoutId, parent, false);
      if (attachToParent) {
         // A true attachToParent needs a non-null parent; the view is added only after inflation.
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * Narrows the return type to LinearLayout; the object is the same one held in orderInfoCard.
    */
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
