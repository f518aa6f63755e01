/*
 * Passes every dialog button click, with the dialog and its button code, to one static
 * AvailableOffersFragment handler. The listener keeps no state.
 */
package com.miroro.sparkdriver.features.offers.available;

import android.content.DialogInterface;

public final class AvailableOffersDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AvailableOffersFragment.m891acceptOfferAndStayOnPage$lambda13(dialogInterface, i);
    }
}
