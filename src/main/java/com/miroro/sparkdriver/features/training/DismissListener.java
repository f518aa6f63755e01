/*
 * Relays a dialog dismissal to ManualEntryInfoActivity or AlcoholConfirmationActivity, picked by
 * the type supplied at construction, and passes the dismissed DialogInterface along.
 */
package com.miroro.sparkdriver.features.training;

import android.content.DialogInterface;

import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.AlcoholConfirmationActivity;
import com.miroro.sparkdriver.ui.BaseActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final BaseActivity activity;

    public DismissListener(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // 0 targets the manual entry screen, anything else the alcohol confirmation screen
        switch (this.type) {
            case 0:
                ManualEntryInfoActivity.onExpirationDatePickerDismissed((ManualEntryInfoActivity) this.activity, dialog);
                return;
            default:
                // The cast requires the stored activity to be an AlcoholConfirmationActivity;
                // otherwise ClassCastException is thrown when the dialog closes.
                AlcoholConfirmationActivity.onBirthDateDialogDismiss((AlcoholConfirmationActivity) this.activity, dialog);
                return;
        }
    }
}
