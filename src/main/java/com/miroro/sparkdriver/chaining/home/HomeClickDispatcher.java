/*
 * Serves as a single View.OnClickListener for seven screens, with kind choosing which static click
 * handler receives the stored target and the clicked view. The listener keeps no state beyond
 * those two fields, and each onClick forwards synchronously to exactly one handler.
 */
package com.miroro.sparkdriver.chaining.home;

import android.view.View;

import com.miroro.sparkdriver.features.help.HelpDialogFragment;
import com.miroro.sparkdriver.features.offers.available.EasyReturnOfferAcceptanceAlertBottomSheet;
import com.miroro.sparkdriver.features.trips.pickupSpot.PickupSpotFragment;
import com.miroro.sparkdriver.ui.BaseActivity;
import com.miroro.sparkdriver.ui.view.SmsTemplateView;
import com.miroro.swift.sortation.trips.sortcenter.SortCenterActivity;

public final class HomeClickDispatcher implements View.OnClickListener {
    public final int kind;

    /**
     * Must be an instance of the class whose handler kind selects: 0 a HomeWithHeatMapFragment, 1
     * a HelpDialogFragment, 2 an EasyReturnOfferAcceptanceAlertBottomSheet, 3 a
     * PickupSpotFragment, 4 a BaseActivity, 5 a SmsTemplateView, and any other value a
     * SortCenterActivity.
     */
    public final Object target;

    public HomeClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view goes to the handler as its second argument; a target of the wrong type
        // surfaces as a ClassCastException on the click, not at construction.
        switch (this.kind) {
            case 0:
                HomeWithHeatMapFragment.handleChangeZoneClick((HomeWithHeatMapFragment) this.target, view);
                break;
            case 1:
                HelpDialogFragment.callSupportNumberOnClick((HelpDialogFragment) this.target, view);
                break;
            case 2:
                EasyReturnOfferAcceptanceAlertBottomSheet.onOkButtonClick((EasyReturnOfferAcceptanceAlertBottomSheet) this.target, view);
                break;
            case 3:
                PickupSpotFragment.handlePickupSpotClick((PickupSpotFragment) this.target, view);
                break;
            case 4:
                BaseActivity.handleNavigationClick((BaseActivity) this.target, view);
                break;
            case 5:
                SmsTemplateView.onSendClick((SmsTemplateView) this.target, view);
                break;
            default:
                SortCenterActivity.handleNavigationClick((SortCenterActivity) this.target, view);
                break;
        }
    }
}
