/*
 * Forwards a date picked in an Android DatePickerDialog to one of two activities, chosen by the
 * type given at construction. The stored BaseActivity is cast to the concrete activity class only
 * when a date is actually set.
 */
package com.miroro.sparkdriver.features.training;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.AlcoholConfirmationActivity;
import com.miroro.sparkdriver.ui.BaseActivity;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int type;
    public final BaseActivity activity;

    public DatePickerListener(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // 0 targets the manual entry screen, anything else the alcohol confirmation screen
        switch (this.type) {
            case 0:
                // The cast throws ClassCastException if the activity stored with type 0 is not a
                // ManualEntryInfoActivity. The month is passed on zero-based, as DatePicker
                // reports it.
                ManualEntryInfoActivity.onExpirationDatePicked((ManualEntryInfoActivity) this.activity, view, year, month, dayOfMonth);
                return;
            default:
                AlcoholConfirmationActivity.onBirthDateSet((AlcoholConfirmationActivity) this.activity, view, year, month, dayOfMonth);
                return;
        }
    }
}
