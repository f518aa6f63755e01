/*
 * Gives typed, final references to the views of a header layout: a custom header view, a Group, a
 * scanner image button, a container view and a search view, with the ConstraintLayout root itself
 * exposed a second time as headerSearch. bind resolves five children by id and takes the root by a
 * direct cast. The instance is built only when every lookup succeeds; otherwise a
 * NullPointerException names the first missing id. Both inflate overloads lead to bind, attaching
 * to the parent by hand only when asked.
 */
package com.miroro.sparkdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;
import com.miroro.sparkdriver.features.trips.ui.DeliveryDetailsHeaderView;
import com.miroro.sparkdriver.ui.view.SearchView;

public final class DeliveryDetailsCustomerHeaderWithSearchBinding implements ViewBinding {
   public final DeliveryDetailsHeaderView associateHeader;
   public final Group associateHeaderGroup;
   public final ImageView btnBarcodeScanner;
   public final ConstraintLayout headerSearch;
   /**
    * Holds the same object as headerSearch, because bind passes that one reference for both.
    */
   private final ConstraintLayout rootView;
   public final View searchContainer;
   public final SearchView searchView;

   private DeliveryDetailsCustomerHeaderWithSearchBinding(ConstraintLayout rootView, DeliveryDetailsHeaderView associateHeader, Group associateHeaderGroup, ImageView btnBarcodeScanner, ConstraintLayout headerSearch, View searchContainer, SearchView searchView) {
      this.rootView = rootView;
      this.associateHeader = associateHeader;
      this.associateHeaderGroup = associateHeaderGroup;
      this.btnBarcodeScanner = btnBarcodeScanner;
      this.headerSearch = headerSearch;
      this.searchContainer = searchContainer;
      this.searchView = searchView;
   }

   /**
    * Lookups go in a fixed order and stop at the first null; id tracks the view being looked for,
    * so the exception reports exactly that one.
    */
   public static DeliveryDetailsCustomerHeaderWithSearchBinding bind(View view) {
      // id of the view being looked up, reported if it is missing
      int id = R.id.associateHeader;
      DeliveryDetailsHeaderView associateHeader = (DeliveryDetailsHeaderView)ViewBindings.findChildViewById(view, R.id.associateHeader);
      if (associateHeader != null) {
         id = R.id.associateHeaderGroup;
         Group associateHeaderGroup = (Group)ViewBindings.findChildViewById(view, R.id.associateHeaderGroup);
         if (associateHeaderGroup != null) {
            id = R.id.btnBarcodeScanner;
            ImageView btnBarcodeScanner = (ImageView)ViewBindings.findChildViewById(view, R.id.btnBarcodeScanner);
            if (btnBarcodeScanner != null) {
               // the root layout is also the headerSearch view
               ConstraintLayout headerSearch = (ConstraintLayout)view;
               // The cast above does not change id, so a root of the wrong type throws a
               // ClassCastException rather than the missing-view error.
               id = R.id.searchContainer;
               // Looked up as a plain View, so a view of any type with this id passes.
               View searchContainer = ViewBindings.findChildViewById(view, R.id.searchContainer);
               if (searchContainer != null) {
                  id = R.id.searchView;
                  SearchView searchView = (SearchView)ViewBindings.findChildViewById(view, R.id.searchView);
                  if (searchView != null) {
                     // headerSearch is given twice, as rootView and as the headerSearch field.
                     return new DeliveryDetailsCustomerHeaderWithSearchBinding(headerSearch, associateHeader, associateHeaderGroup, btnBarcodeScanner, headerSearch, searchContainer, searchView);
                  }
               }
            }
         }
      }

      // Runs only after a failed lookup; id then holds the id that could not be found.
      String resourceName = view.getResources().getResourceName(id);
      String prefix = "Missing required view with ID: ";
      String message = prefix.concat(resourceName);
      NullPointerException exception = new NullPointerException(message);
      throw exception;
   }

   public static DeliveryDetailsCustomerHeaderWithSearchBinding inflate(LayoutInflater inflater) {
      DeliveryDetailsCustomerHeaderWithSearchBinding binding = inflate(inflater, (ViewGroup)null, false);
      return binding;
   }

   public static DeliveryDetailsCustomerHeaderWithSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      int layoutId = R.layout.delivery_details_customer_header_with_search;
      // attachToRoot is false, so the returned view is the layout root that bind expects; a
      // non-null parent only gives layout params.
      View view = inflater.inflate(layoutId, parent, false);
      if (attachToParent) {
         // When attachToParent is true, parent must be non-null or this call fails.
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
