/*
 * Routes a dialog button click to one of two static handlers, picked by an int fixed at
 * construction, and passes the stored target along with the dialog and click argument.
 */
package com.miroro.sparkdriver.features.availability.selectTimeSlot;

import android.content.DialogInterface;

import com.miroro.sparkdriver.ui.BaseActivity;

/* Shared dialog click listener; variant selects which handler receives the click. */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final Object target;

    /**
     * Parameter order is target then variant, the reverse of the field declarations.
     */
    public DialogActionListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int variant = this.variant;
        Object target = this.target;
        // Variant 0 casts target to AvailabilityDayUpdateActivity, and any other value sends it to
        // BaseActivity.invokeOnPositive. The target's runtime type must match the variant, or the
        // cast throws ClassCastException.
        switch (variant) {
            case 0:
                AvailabilityDayUpdateActivity.onWarningDialogConfirmClick((AvailabilityDayUpdateActivity) target, dialogInterface, i);
                return;
            default:
                BaseActivity.invokeOnPositive((kotlin.jvm.functions.a_2) target, dialogInterface, i);
                return;
        }
    }
}
