package com.miroro.sparkdriver.features.availability.custom_time;

import android.content.DialogInterface;

/** Forwards dialog button clicks to the custom time activity. */
public final class CustomTimeDialogClickListener implements DialogInterface.OnClickListener {
   /**
    * Passes the dialog and the button index on unchanged; the activity decides what the clicked
    * button means.
    */
   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      AvailabilityCustomTimeActivity.dismissWarningDialog(dialogInterface, i);
   }
}
