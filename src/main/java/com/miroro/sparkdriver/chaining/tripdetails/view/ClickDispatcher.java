/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor pairs a
 * receiver object with an integer classId, and onClick casts the receiver to the type that id
 * expects, then forwards the clicked view or runs a stored callback. The receiver and id must
 * match when the dispatcher is built, because the cast happens only when a click arrives.
 */
package com.miroro.sparkdriver.chaining.tripdetails.view;

import android.view.View;

import com.miroro.sparkdriver.chaining.tripdetails.header.ui.models.EarningBreakdownUIModel;
import com.miroro.sparkdriver.features.availability.deliveryArea.AvailabilityDeliveryAreaUpdateActivity;
import com.miroro.sparkdriver.features.offers.ShopperOfferAcceptanceAlertBottomSheet;
import com.miroro.sparkdriver.features.trips.endTrip.EndTripFragment;
import com.miroro.sparkdriver.ui.BaseFragment;
import com.miroro.swift.sortation.trips.tripReport.TripReportActivity;
import com.miroro.voice.view.imageSharing.ImageSharingFragment;
import com.jalrador.sdk2.inquiry.governmentid.n;
import com.jalrador.sdk2.inquiry.ui.l0;

import kotlin.jvm.functions.Function1;

// Shared click listener; classId selects which handler receives the click.
public final class ClickDispatcher implements View.OnClickListener {
   public final int classId;
   /**
    * Held as a plain Object, its real type is fixed by classId; for example, classId 4 needs a
    * Function1 and classId 3 needs an EndTripFragment.
    */
   public final Object receiver;

   public ClickDispatcher(Object receiver, int classId) {
      this.classId = classId;
      this.receiver = receiver;
   }

   @Override
   public final void onClick(View view) {
      // A mismatched receiver fails with ClassCastException on the click itself, not at
      // construction.
      switch(this.classId) {
      case 0:
         EarningDetailListItem.ViewHolder.bind$lambda0((EarningBreakdownUIModel)this.receiver, view);
         break;
      case 1:
         AvailabilityDeliveryAreaUpdateActivity.setupScreen$lambda1((AvailabilityDeliveryAreaUpdateActivity)this.receiver, view);
         break;
      case 2:
         ShopperOfferAcceptanceAlertBottomSheet.onCreateView$lambda1((ShopperOfferAcceptanceAlertBottomSheet)this.receiver, view);
         break;
      case 3:
         EndTripFragment.onViewCreated$lambda2((EndTripFragment)this.receiver, view);
         break;
      case 4:
         Function1 callback = (Function1)this.receiver;
         BaseFragment.notifySnackBarCallback(callback, view);
         break;
      case 5:
         TripReportActivity.setupOnClicks$lambda4((TripReportActivity)this.receiver, view);
         break;
      case 6:
         ImageSharingFragment.setCustomAttrTo((ImageSharingFragment)this.receiver, view);
         break;
      case 7:
         ((n)this.receiver).i.invoke();
         break;
      // Every classId outside 0 to 7, negatives included, lands here and expects an l0 receiver.
      default:
         ((l0)this.receiver).f_3.invoke();
      }

   }
}
