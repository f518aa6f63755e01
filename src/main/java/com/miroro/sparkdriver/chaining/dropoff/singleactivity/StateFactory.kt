/*
 * Builds the presenter State from a trip id, a stop-and-activity pair, the app version string and
 * a stored checklist state, packaged as a four-argument function object.
 */
package com.miroro.sparkdriver.chaining.dropoff.singleactivity

import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop

object StateFactory : Function4<String, Pair<Stop, Activity>, String, SingleActivityCheckListDropOffState, SingleActivityDropOffChecklistPresenter.State> {
    override fun invoke(
        tripId: String,
        data: Pair<Stop, Activity>,
        appCurrentVersion: String,
        storedState: SingleActivityCheckListDropOffState
    ): SingleActivityDropOffChecklistPresenter.State {
        // The pair is unpacked so that first becomes the stop and second becomes the activity,
        // matching the constructor's argument order.
        return SingleActivityDropOffChecklistPresenter.State(
            tripId,
            data.first,
            data.second,
            appCurrentVersion,
            storedState
        )
    }
}
