/*
 * Dispatches a view click to one static handler chosen by selector, passing the target object and
 * the clicked view. The target is stored as Object and cast only on click, so it must have the
 * type the selector's case expects. A mismatch throws ClassCastException when the view is clicked,
 * not at construction.
 */
package com.miroro.sparkdriver.features.help;

import android.view.View;

import com.miroro.sparkdriver.features.manageAccount.DeleteAccountActivity;
import com.miroro.sparkdriver.features.trips.newTrip.NewTripActivity;
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog.ReasonListItem;
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailableActivity;
import com.miroro.sparkdriver.features.trips.ui.DeliveryDetailsHeaderView;

// Shared click listener that forwards to the handler chosen by selector.
public final class HelpClickRouter implements View.OnClickListener {
    public final int selector;
    public final Object target;

    /**
     * Takes target first and selector second, the reverse of the field order.
     */
    public HelpClickRouter(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        Object target = this.target;
        // Selector 6 and any value outside 0 to 5 reach the default, which casts target to
        // DeliveryDetailsHeaderView.
        switch (selector) {
            case 0: HelpDialogFragment.onToolbarNavigationClick((HelpDialogFragment) target, view); break;
            case 1: OrderNotReadyWaitTimeBottomSheet.onOkClicked((OrderNotReadyWaitTimeBottomSheet) target, view); break;
            case 2: DeleteAccountActivity.onResendCodeClick((DeleteAccountActivity) target, view); break;
            case 3: NewTripActivity.onToolbarNavigationClick((NewTripActivity) target, view); break;
            case 4: ReasonListItem.ViewHolder.invokeRadioClick((kotlin.jvm.functions.a_2) target, view); break;
            case 5: TripDetailsAvailableActivity.onAcceptOfferErrorClicked((TripDetailsAvailableActivity) target, view); break;
            default: DeliveryDetailsHeaderView.onMoreInfoClick((DeliveryDetailsHeaderView) target, view); break;
        }
    }
}
