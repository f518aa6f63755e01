/*
 * Routes view clicks through one OnClickListener class, where the integer kind chooses which
 * screen or view holder handles the click. Most kinds cast the stored target to a specific class
 * and pass it, with the clicked view, to that class's static onViewClicked method. Target and kind
 * are fixed at construction, and every click reuses them.
 */
package com.miroro.sparkdriver.features.login.recovery_password;

import android.view.View;

import com.miroro.sparkdriver.features.myZone.MyZoneActivity;
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.AlcoholConfirmationActivity;
import com.miroro.sparkdriver.features.trips.dropOff.customerPasscode.CustomerPasscodeInfoFragment;
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyActivity;
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ScanOrderListItem;
import com.miroro.voice.view.imageSharing.ImageSharingFragment;
import com.jalrador.sdk2.inquiry.document.q;
import com.jalrador.sdk2.inquiry.governmentid.B1;

public final  class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Target comes first and kind second; target must be an instance of the type the matching case
     * casts to, or onClick throws ClassCastException.
     */
    public MultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // For example, kind 5 treats target as a ScanOrderListItem.ViewHolder and passes it, with
        // the clicked view, to that class's static handler.
        switch(kind){
            case 0:
                RecoveryPasswordActivity.onViewClicked((RecoveryPasswordActivity) target, view);
                break;
            case 1:
                MyZoneActivity.onViewClicked((MyZoneActivity) target, view);
                break;
            case 2:
                AlcoholConfirmationActivity.onViewClicked((AlcoholConfirmationActivity) target, view);
                break;
            case 3:
               CustomerPasscodeInfoFragment.onViewClicked((CustomerPasscodeInfoFragment) target, view);
                break;
            case 4:
                SurveyActivity.onViewClicked((SurveyActivity) target, view);
                break;
            case 5:
                ScanOrderListItem.ViewHolder.onViewClicked((ScanOrderListItem.ViewHolder) target, view);
                break;
            case 6:
                ImageSharingFragment.onViewClicked((ImageSharingFragment) target, view);
                break;
            case 7:
                ((q.d.b) target).m.invoke();
                break;
            // Every kind above 7 or below 0 takes this branch, so target must then have this
            // branch's type.
            default:
                ((B1.a_2) target).l.invoke();
                break;
        }
    }
}
