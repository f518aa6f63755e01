/*
 * Records location-related analytics events, each of type "location", and hands every one to
 * tripAnalytics.track. Most public methods build an event with a fixed action name and add at most
 * one extra field. They build it through buildLocationEventWithLocation, which attaches the trip
 * when one is given and otherwise falls back to the plain builder, so callers may pass null trips.
 * A few methods never take a trip, and retrieveLocationError builds an error event from a
 * throwable instead. The class holds only the injected TripAnalytics, so calls need no particular
 * order.
 */
package com.miroro.sparkdriver.analytics

import android.location.Location

import com.miroro.sparkdriver.data.model.trip.Trip
import com.lanletra.anivia.Event as c

/**
 * Event names and field keys are string literals inside each method, so changing one changes the
 * event that gets recorded.
 */
class LocationAnalyticsManager(private val tripAnalytics: TripAnalytics) {

    /**
     * Builds an event with no trip data. Methods that never receive a trip call it directly, and
     * it is also the fallback below.
     */
    private fun buildLocationEvent(action: String): c =
            tripAnalytics.buildEvent("location", action)

    /**
     * Chooses the builder by whether the trip is null: a non-null trip goes to buildEventWithTrip,
     * and null falls through the elvis to buildLocationEvent. Example:
     * userDeniedEnablingLocation(null) builds the same event as buildLocationEvent("denied").
     */
    private fun buildLocationEventWithLocation(trip: Trip?, action: String): c {
        return trip?.let {
            tripAnalytics.buildEventWithTrip(it, "location", action)
        } ?: buildLocationEvent(action)
    }

    fun askingForEnablingLocationServiceAccordingCriteria(trip: Trip?) {
        tripAnalytics.track(
                event = buildLocationEventWithLocation(
                        trip = trip,
                        action = "askEnableLocationPermissionAccordingCriteria"
                )
        )
    }

    fun askingForLocationPermission(trip: Trip?) {
        tripAnalytics.track(
                event = buildLocationEventWithLocation(
                        trip = trip,
                        action = "askEnableLocationPermission"
                )
        )
    }

    fun checkIfLocationServiceIsEnabled(trip: Trip?) {
        tripAnalytics.track(
                event = buildLocationEventWithLocation(
                        trip = trip,
                        action = "checkIfLocationServiceIsEnabled"
                )
        )
    }

    /**
     * Shares the action "locationEnablingError" with the String overload, so the two are told
     * apart only by the key, "errorCode" or "errorMessage". A literal null argument resolves to
     * the String overload because Int here is non-nullable.
     */
    fun errorOnEnableLocationService(trip: Trip?, errorCode: Int) {
        tripAnalytics.track(
                event = buildLocationEventWithLocation(
                        trip = trip,
                        action = "locationEnablingError"
                ).also {
                    // also returns the same event after the field is added, so track receives the
                    // event with the extra field.
                    it.putInt("errorCode", errorCode)
                }
        )
    }

    fun errorOnEnableLocationService(trip: Trip?, errorMessage: String?) {
        tripAnalytics.track(
                event = buildLocationEventWithLocation(
                        trip = trip,
                        action = "locationEnablingError"
                ).also {
                    // errorMessage may be null and is passed on unchanged, with no check here.
                    it.putString("errorMessage", errorMessage)
                }
        )
    }

    fun errorOnRetrievingLastLocation(trip: Trip?, errorMessage: String?) {
        tripAnalytics.track(
                event = buildLocationEventWithLocation(
                        trip = trip,
                        action = "errorGettingLastLocation"
                ).also {
                    it.putString("errorMessage", errorMessage)
                }
        )
    }

    /**
     * Records the same event as the two-argument overload called with a null trip, for callers
     * that have no trip.
     */
    fun errorOnRetrievingLastLocation(errorMessage: String?) {
        tripAnalytics.track(
                event = buildLocationEventWithLocation(
                        trip = null,
                        action = "errorGettingLastLocation"
                ).also {
                    it.putString("errorMessage", errorMessage)
                }
        )
    }

    fun errorOnStartIntentForResult(trip: Trip?, errorMessage: String?) {
        tripAnalytics.track(
                event = buildLocationEventWithLocation(
                        trip = trip,
                        action = "locationStartIntentError"
                ).also {
                    it.putString("errorMessage", errorMessage)
                }
        )
    }

    /**
     * This method, locationProviderDisabled and playServiceNotAvailable call buildLocationEvent
     * directly, so their events never carry trip data.
     */
    fun locationPermissionMissing() {
        tripAnalytics.track(
                event = buildLocationEvent(action = "locationPermissionMissing")
        )
    }

    fun locationProviderDisabled() {
        tripAnalytics.track(
                event = buildLocationEvent(action = "locationProviderDisabled")
        )
    }

    fun locationServiceEnabledSuccessfully(trip: Trip?) {
        tripAnalytics.track(
                event = buildLocationEventWithLocation(
                        trip = trip,
                        action = "locationEnabledSuccessfully"
                )
        )
    }

    fun locationServiceHasBeenEnabledAlready(trip: Trip?) {
        tripAnalytics.track(
                event = buildLocationEventWithLocation(
                        trip = trip,
                        action = "locationHasAlreadyBeenEnabled"
                )
        )
    }

    fun playServiceNotAvailable() {
        tripAnalytics.track(
                event = buildLocationEvent(
                        action = "playServiceNotAvailable"
                )
        )
    }

    /**
     * Builds an error event rather than a plain one, with a fixed description and no trip
     * attached.
     */
    fun retrieveLocationError(throwable: Throwable?) {
        tripAnalytics.track(
                event = tripAnalytics.buildErrorEvent(
                        exception = throwable!!,
                        eventType = "location",
                        actionDescription = "Error on retrieving location"
                )
        )
    }

    fun tryingRetrieveLastLocation(trip: Trip?) {
        tripAnalytics.track(
                event = buildLocationEventWithLocation(
                        trip = trip,
                        action = "tryingRetrieveLastLocation"
                )
        )
    }

    fun userAskedToNotShowPermissionDialogAgain(trip: Trip?) {
        tripAnalytics.track(
                event = buildLocationEventWithLocation(
                        trip = trip,
                        action = "doNotShowPermissionDialogAgain"
                )
        )
    }

    fun userDeniedEnablingLocation(trip: Trip?) {
        tripAnalytics.track(
                event = buildLocationEventWithLocation(
                        trip = trip,
                        action = "denied"
                )
        )
    }

    /**
     * Recorded action names do not always match the method names: this one records
     * "allowLocationPermission", and userDeniedEnablingLocation records "denied". Search for
     * events by the literal, not by the method name.
     */
    fun userEnabledLocation(trip: Trip?) {
        tripAnalytics.track(
                event = buildLocationEventWithLocation(
                        trip = trip,
                        action = "allowLocationPermission"
                )
        )
    }

    fun userGotNonNullLocation(trip: Trip?, location: Location?) {
        tripAnalytics.track(
                event = buildLocationEventWithLocation(
                        trip = trip,
                        action = "userGotNonNullLocation"
                ).also {
                    // putValue takes the value first and the key second, the reverse of the
                    // putString calls. The nullable location is passed on unchanged.
                    it.putValue(location, "location")
                }
        )
    }

    fun userGotNullLocation(trip: Trip?) {
        tripAnalytics.track(
                event = buildLocationEventWithLocation(
                        trip = trip,
                        action = "userGotNullLocation"
                )
        )
    }

    fun userTappedGoToSettings(trip: Trip?) {
        tripAnalytics.track(
                event = buildLocationEventWithLocation(
                        trip = trip,
                        action = "userTappedGoToSettings"
                )
        )
    }
}
