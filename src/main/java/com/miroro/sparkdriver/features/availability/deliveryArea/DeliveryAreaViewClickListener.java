/*
 * Pairs a target object with a kind. onClick casts the target to the class that kind names and
 * calls that class's static click handler with the clicked view. Kinds 0 to 4 each have their own
 * case, and every other value reaches the image-sharing flash handler. The cast waits until a
 * click, so a target of the wrong type throws ClassCastException only when the view is clicked.
 */
package com.miroro.sparkdriver.features.availability.deliveryArea;

import android.view.View;

import com.miroro.sparkdriver.features.trips.scanLoad.ui.PackageBagIssueListActivity;
import com.miroro.sparkdriver.ui.view.TopInstructionsBlackBgView;
import com.miroro.voice.view.ConverseBottomSheetDialog;
import com.miroro.voice.view.chat.ChatFragment;
import com.miroro.voice.view.imageSharing.ImageSharingFragment;

/** Dispatches view clicks to one of six handlers selected by kind. */
public final class DeliveryAreaViewClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   /**
    * Same constructor shape as DeliveryAreaClickListener: target first, kind second.
    */
   public DeliveryAreaViewClickListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            AvailabilityDeliveryAreaUpdateActivity.retrySaveDeliveryArea((AvailabilityDeliveryAreaUpdateActivity) this.target, view);
            return;
         case 1:
            PackageBagIssueListActivity.onToolbarNavigationClick((PackageBagIssueListActivity) this.target, view);
            return;
         case 2:
            TopInstructionsBlackBgView.onRefreshClicked((TopInstructionsBlackBgView) this.target, view);
            return;
         case 3:
            ConverseBottomSheetDialog.onPositiveButtonClick((ConverseBottomSheetDialog) this.target, view);
            return;
         case 4:
            ChatFragment.onGlassMenuClick((ChatFragment) this.target, view);
            return;
         // Catches kind 5 and also any unlisted value, such as -1 or 9, so a wrong kind calls
         // onFlashClick instead of failing, as long as the target is an ImageSharingFragment.
         default:
            ImageSharingFragment.onFlashClick((ImageSharingFragment) this.target, view);
            return;
      }
   }
}
