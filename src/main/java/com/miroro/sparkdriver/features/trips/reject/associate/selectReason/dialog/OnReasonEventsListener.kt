/*
 * A reason listener that is also told when the dialog is dismissed.
 */
package com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog

interface OnReasonEventsListener : OnReasonSelectedListener {
    fun onSelectReasonDialogDismiss()
}
