/*
 * Routes one View.OnClickListener implementation to one of ten handlers, picked by an integer
 * fixed at construction. The stored target is cast to the type the chosen branch expects only when
 * a click arrives. Pairing an id with a target of the wrong type therefore compiles, but throws
 * ClassCastException on the first click.
 */
package com.miroro.sparkdriver.chaining.stoplist.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.snackbar.Snackbar;
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ReturnOrderCheckListItemUIModel;
import com.miroro.sparkdriver.features.earning.referral.ReferralCodeEntryActivity;
import com.miroro.sparkdriver.features.earning.weeklyEarning.WeeklyEarningActivity;
import com.miroro.sparkdriver.features.login.login.LoginActivity;
import com.miroro.sparkdriver.features.login.reset_password_using_code.ResetPasswordUsingCodeActivity;
import com.miroro.sparkdriver.features.manageAccount.ManageAccountActivity;
import com.miroro.sparkdriver.features.trips.OrderLineHostActivity;
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsFragment;
import com.miroro.sparkdriver.features.trips.dropOff.view.ReturnOrderCheckListItem;
import com.jalrador.sdk2.inquiry.steps.ui.databinding.b;

/**
 * Dispatches clicks to one of several handlers, chosen by the action id given at construction.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 to 8 name specific handlers, and every other value,
     * including negatives, falls to the default branch.
     */
    public final int actionId;
    /**
     * Held as Object and cast per branch. For id 3 it must be a Snackbar and for id 8 a
     * ReturnOrderCheckListItemUIModel, not a screen.
     */
    public final Object target;

    public ClickDispatcher(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (actionId) {
            case 0:
                StopListFragment.onCtaButtonClicked((StopListFragment) target, v);
                break;
            case 1:
                ReferralCodeEntryActivity.onBackNavigationClicked((ReferralCodeEntryActivity) target, v);
                break;
            case 2:
                WeeklyEarningActivity.onToolbarNavigationClick((WeeklyEarningActivity) target, v);
                break;
            case 3:
                LoginActivity.onSnackbarActionClick((Snackbar) target, v);
                break;
            case 4:
                ResetPasswordUsingCodeActivity.onSaveButtonClick((ResetPasswordUsingCodeActivity) target, v);
                break;
            case 5:
                ManageAccountActivity.onDeleteAccountCardClick((ManageAccountActivity) target, v);
                break;
            case 6:
                OrderLineHostActivity.invokeToolbarCloseNavigation((OrderLineHostActivity) target, v);
                break;
            case 7:
                DeliveryDetailsOrderDetailsFragment.hideKeyboardOnClick((DeliveryDetailsOrderDetailsFragment) target, v);
                break;
            case 8:
                ReturnOrderCheckListItem.ReturnOrderViewHolder.onReturnOrderClick((ReturnOrderCheckListItemUIModel) target, v);
                break;
            default:
                final CompoundButton checkbox = ((b) target).c;
                // The check makes the click one-way: an unchecked box becomes checked, a checked
                // one is left as it is, so repeated clicks never clear it.
                if (!checkbox.isChecked()) {
                    checkbox.setChecked(true);
                }
                break;
        }
    }
}
