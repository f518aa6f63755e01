/*
 * Stateless dialog click listener that forwards each click, with its dialog and int argument
 * unchanged, to AvailabilityDayUpdateActivity's static onWarningDialogCancelClick.
 */
package com.miroro.sparkdriver.features.availability.selectTimeSlot;

import android.content.DialogInterface;

public final class DayUpdateClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AvailabilityDayUpdateActivity.onWarningDialogCancelClick(dialogInterface, i);
    }
}
