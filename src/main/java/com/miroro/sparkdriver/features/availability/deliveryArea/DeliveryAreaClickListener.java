/*
 * Handles view clicks for several screens from one class: the constructor captures a target object
 * and a kind. onClick casts the target to the type that kind expects, then calls that type's
 * static handler with the target and the clicked view. Kinds 0 to 5 go to handlers on six
 * different classes. Any other kind treats the target as an InputAddressComponent and sets it to
 * FALSE. The cast happens only at click time, so a target that does not match its kind throws
 * ClassCastException when the view is clicked.
 */
package com.miroro.sparkdriver.features.availability.deliveryArea;

import android.view.View;

import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsActivity;
import com.miroro.sparkdriver.features.home.HomeActivity;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.ui.OrderDetailsHeaderItem;
import com.miroro.sparkdriver.ui.view.TopInstructionsBlackBgView;
import com.miroro.voice.view.imageSharing.ImageSharingFragment;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputAddressComponent;

/** Dispatches view clicks to the handler selected by kind. */
public final class DeliveryAreaClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   /**
    * Parameters come target first and kind second, the reverse of the field declaration order, so
    * swapped arguments still compile whenever the target is an Integer.
    */
   public DeliveryAreaClickListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            AvailabilityDeliveryAreaUpdateActivity.openFaqFromBanner((AvailabilityDeliveryAreaUpdateActivity) this.target, view);
            return;
         case 1:
            EarningTripDetailsActivity.onNavigationClick((EarningTripDetailsActivity) this.target, view);
            return;
         case 2:
            HomeActivity.onMandatoryCourseSnackbarClick((HomeActivity) this.target, view);
            return;
         case 3:
            OrderDetailsHeaderItem.ViewHolder.hideKeyboardOnClick((OrderDetailsHeaderItem.ViewHolder) this.target, view);
            return;
         case 4:
            TopInstructionsBlackBgView.onCloseClicked((TopInstructionsBlackBgView) this.target, view);
            return;
         case 5:
            ImageSharingFragment.onTakePictureClick((ImageSharingFragment) this.target, view);
            return;
         // Default path for any kind outside 0 to 5. The same Boolean.FALSE is written to the
         // component's l_2 field and passed to setValue on n.a, so both end up holding the same
         // value.
         default:
            Boolean collapsed = Boolean.FALSE;
            InputAddressComponent component = (InputAddressComponent) this.target;
            component.l_2 = collapsed;
            component.n.a.setValue(collapsed);
            return;
      }
   }
}
