/*
 * Adapter callbacks for whether reasons match; the shared reason comes only with a match.
 */
package com.miroro.sparkdriver.features.trips.reject.associate.selectReason.view

import com.miroro.sparkdriver.data.model.reason.ReturnReason

interface ReturnsAdapterListener {
    fun onReasonAreSame(returnReason: ReturnReason)
    fun onReasonAreDifferent()
}
