/*
 * Finishes the trip flow by setting an OK result whose intent carries the COMPLETED status and the
 * trip id, then closing the host activity.
 */
package com.miroro.sparkdriver.features.trips.completeTrip

import android.app.Activity
import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.miroro.sparkdriver.features.trips.BaseTripFlowFragment

abstract class CompleteTripFragment<VB : ViewBinding> : BaseTripFlowFragment<VB>(), ICompleteTripView {

    override fun completeTrip(tripId: String) {
        val intent = Intent()
        intent.putExtra(
            "NewTripActivity.INTENT_TRIP_STATUS",
            "COMPLETED"
        )
        intent.putExtra("NewTripActivity.INTENT_TRIP_ID", tripId)
        // baseActivity is nullable. Without an activity, no result is set and nothing is finished.
        baseActivity?.setResult(Activity.RESULT_OK, intent)
        baseActivity?.finish()
    }
}
