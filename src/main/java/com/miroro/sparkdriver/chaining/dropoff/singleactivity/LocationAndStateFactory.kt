/*
 * Joins a location and a checklist state into one LocationAndState value, packaged as a
 * two-argument function object so it can be passed wherever a combining function is expected.
 */
package com.miroro.sparkdriver.chaining.dropoff.singleactivity

import com.miroro.sparkdriver.data.model.LocationDetails

/**
 * Combines the location details and the checklist state into a
 * [SingleActivityDropOffChecklistPresenter.LocationAndState].
 */
object LocationAndStateFactory : Function2<LocationDetails, SingleActivityDropOffChecklistPresenter.State, SingleActivityDropOffChecklistPresenter.LocationAndState> {
    /**
     * Builds a new LocationAndState on each call and keeps nothing between calls.
     */
    override fun invoke(location: LocationDetails, state: SingleActivityDropOffChecklistPresenter.State): SingleActivityDropOffChecklistPresenter.LocationAndState {
        return SingleActivityDropOffChecklistPresenter.LocationAndState(location, state)
    }
}
