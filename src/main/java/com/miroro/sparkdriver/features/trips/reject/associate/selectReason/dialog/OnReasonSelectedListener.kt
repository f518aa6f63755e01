/*
 * Receives the ReturnReason chosen in the select-reason dialog.
 */
package com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog

import com.miroro.sparkdriver.data.model.reason.ReturnReason

interface OnReasonSelectedListener {
    fun onReasonSelected(returnReason: ReturnReason)
}
