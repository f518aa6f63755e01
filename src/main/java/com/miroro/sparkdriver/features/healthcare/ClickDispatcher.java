/*
 * Routes a View click to one of nine static handlers spread across activities, a fragment, a view
 * holder and a custom view, so that one listener class serves all of them. The constructor fixes
 * both the receiver and the case number. onClick then casts the receiver to the type its case
 * expects and calls that type's handler with the clicked view.
 */
package com.miroro.sparkdriver.features.healthcare;

import android.view.View;

import com.miroro.sparkdriver.features.login.enter_code.EnterCodeActivity;
import com.miroro.sparkdriver.features.login.recovery_password.RecoveryPasswordActivity;
import com.miroro.sparkdriver.features.manageAccount.DeleteAccountActivity;
import com.miroro.sparkdriver.features.myZone.MyZoneActivity;
import com.miroro.sparkdriver.features.offerForecast.OfferForecastActivity;
import com.miroro.sparkdriver.features.trips.itemscan.ItemScanOrderListItem;
import com.miroro.sparkdriver.ui.view.SearchView;
import com.miroro.voice.view.imageSharing.ImageSharingFragment;

// Shared click listener; dispatchCase selects which target's handler receives the click.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 7 pick a named handler. Any other value, including negative ones, falls through
     * to the image-sharing zoom handler.
     */
    public final int dispatchCase;
    /**
     * Must be an instance of the type that matches dispatchCase, for example a SearchView for case
     * 7, or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    public ClickDispatcher(Object target, int dispatchCase) {
        this.dispatchCase = dispatchCase;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.dispatchCase) {
            case (0) : HealthCareSubsidyActivity.onEligibilityInfoClick((HealthCareSubsidyActivity) this.target, view);    break;
            case (1) : EnterCodeActivity.onContinueClick((EnterCodeActivity) this.target, view);    break;
            case (2) : RecoveryPasswordActivity.onHideKeyboardClick((RecoveryPasswordActivity) this.target, view);    break;
            case (3) : DeleteAccountActivity.onNavigationClick((DeleteAccountActivity) this.target, view);    break;
            case (4) : MyZoneActivity.showLegendSheet((MyZoneActivity)this.target, view);    break;
            case (5) : OfferForecastActivity.onForecastInfoClicked((OfferForecastActivity)this.target, view);   break;
            case (6) : ItemScanOrderListItem.ViewHolder.onExpandClicked((ItemScanOrderListItem.ViewHolder) this.target, view);   break;
            case (7) : SearchView.onSearchClicked((SearchView) this.target, view);   break;
            default: ImageSharingFragment.onZoom2xClick((ImageSharingFragment) this.target, view);   break;
        }
    }
}
