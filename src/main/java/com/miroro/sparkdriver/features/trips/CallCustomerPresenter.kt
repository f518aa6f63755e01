/*
 * Runs a countdown while the driver waits at a customer's location, and reports "customer not at
 * home" analytics events. startTimer stores the trip, reads the seconds left from
 * CallCustomerRepository and passes each tick to the view. The call button and the end of the
 * timer both clear the stored arrival time. Each analytics event goes through
 * logAfterRetrievingLocation, which fetches a location once and reuses that location for later
 * events. The trip stored by startTimer is the one onCallBtnPressed later logs against.
 */
package com.miroro.sparkdriver.features.trips

import android.annotation.SuppressLint
import android.location.Location

import com.miroro.sparkdriver.analytics.LocationInfo
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.tracking.AppLocationManager
import com.miroro.sparkdriver.util.LogMessagesUtil

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class CallCustomerPresenter(
        private val repository: CallCustomerRepository,
        private val appLocationManager: AppLocationManager,
        internal val tripAnalyticsManager: TripAnalyticsManager
) :
        LifecyclePresenter<ITimerView>() {

    /**
     * Set by the first successful fetch in logAfterRetrievingLocation and reused by every later
     * event; it stays null while fetches fail.
     */
    var location: Location? = null
    var trip : Trip? = null


    /**
     * Fetches a location only when none is held yet. Otherwise action runs at once
     * with the location already held. If the fetch fails, action runs without a location.
     */
    @SuppressLint("MissingPermission")
    private fun logAfterRetrievingLocation(action: () -> Unit) {
        if (location == null) {
            applySchedulers(appLocationManager.retrieveLastLocation())
                    .subscribe(
                            { location = it
                                action()},
                            { LogMessagesUtil.printErrorLog("CallCustomerPresenter", it, "Error while retrieving location")
                                action()}
                    ).autoDispose()
        } else {
            action()
        }
    }

    /**
     * clearTime wipes every key in the preferences, so the call-attempted flag must be set after
     * it or it would be erased. If startTimer has not yet set trip, no event is logged.
     */
    fun onCallBtnPressed() {
        repository.clearTime()
        repository.setCustomerCallAttempted(true)
        view?.makeCall()
        logAfterRetrievingLocation {
            trip?.run {
                tripAnalyticsManager.customerNotAtHome(this, LocationInfo(this@CallCustomerPresenter.location), "calledCustomer")
            }
        }
    }

    /**
     * intervalRange emits 1 up to remainingTime, so with 300 seconds left the view shows 299 down
     * to 0 and then onComplete runs; with 0 left it completes straight away.
     */
    fun startTimer(trip: Trip) {
        this.trip = trip
        val remainingTime = repository.getRemainingTime()
        applySchedulers(Observable
            .intervalRange(1, remainingTime, 0, 1, TimeUnit.SECONDS, Schedulers.computation())
            .map { remainingTime - it })
            .subscribe(
                { view?.showTimerText(it) },
                {
                    LogMessagesUtil.printErrorLog("CallCustomerPresenter", it, "Something went wrong")
                    view?.timerCompleted()
                },
                {
                    repository.clearTime()
                    view?.timerCompleted()
                    logAfterRetrievingLocation {
                        tripAnalyticsManager.customerNotAtHome(trip, LocationInfo(location), "timerElapsed")
                    }
                }).autoDispose()
        // This event is logged as soon as the timer starts, not when it ends.
        logAfterRetrievingLocation {
            tripAnalyticsManager.customerNotAtHome(trip, LocationInfo(location), "alertShown")
        }
    }

}
