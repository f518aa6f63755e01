/*
 * Logs the picker login flow and the trip snapshot fetch under the "cspLogin" and
 * "cspTripSnapshot" categories. Every method tags its event with the picker's email from
 * PickerAuthRequestData, so all events of one login attempt can be grouped. The outcome methods
 * differ only in the action name, and the error methods use buildErrorEvent without an action
 * description. Events are sent through the shared TripAnalytics.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.login.PickerAuthRequestData
import com.miroro.sparkdriver.data.model.trip.Trip
import com.lanletra.anivia.Event as c

class CspSplashAnalyticsManager(private val analytics: TripAnalytics) {

    fun pickerLoginOrderTerminated(pickerAuthRequestData: PickerAuthRequestData) {
        val analyticsData = analytics.buildEvent("cspLogin", "orderTerminated")
        analyticsData.putString("cspLoginEmail", pickerAuthRequestData.emailId)
        track(analyticsData)
    }

    fun pickerLoginOrderEscalated(pickerAuthRequestData: PickerAuthRequestData) {
        val analyticsData = analytics.buildEvent("cspLogin", "orderEscalated")
        analyticsData.putString("cspLoginEmail", pickerAuthRequestData.emailId)
        track(analyticsData)
    }

    fun pickerLoginInvalidToken(pickerAuthRequestData: PickerAuthRequestData) {
        val analyticsData = analytics.buildEvent("cspLogin", "invalidToken")
        analyticsData.putString("cspLoginEmail", pickerAuthRequestData.emailId)
        track(analyticsData)
    }

    fun pickerLoginExpiredToken(pickerAuthRequestData: PickerAuthRequestData) {
        val analyticsData = analytics.buildEvent("cspLogin", "expiredToken")
        analyticsData.putString("cspLoginEmail", pickerAuthRequestData.emailId)
        track(analyticsData)
    }

    fun pickerLoginEarlyPicking(pickerAuthRequestData: PickerAuthRequestData) {
        val analyticsData = analytics.buildEvent("cspLogin", "earlyPicking")
        analyticsData.putString("cspLoginEmail", pickerAuthRequestData.emailId)
        track(analyticsData)
    }

    /**
     * errorCode defaults to null. Both it and the cause's message are written only when present,
     * so an exception without a cause, or a call without a code, leaves those fields out.
     */
    fun pickerLoginError(
        pickerAuthRequestData: PickerAuthRequestData,
        throwable: Throwable,
        errorCode: String? = null
    ) {
        val analyticsData = analytics.buildErrorEvent(throwable, "cspLogin")
        analyticsData.putString("cspLoginEmail", pickerAuthRequestData.emailId)
        // The field receives the cause's message text; nothing is added when either the cause or
        // its message is null.
        throwable.cause?.message?.let { analyticsData.putString("rootCauseStackTrace", it) }
        errorCode?.let { analyticsData.putString("errorCode", it) }
        track(analyticsData)
    }

    fun pickerTripSnapshotSuccess(
        pickerAuthRequestData: PickerAuthRequestData,
        tripId: String,
        trip: Trip
    ) {
        val analyticsData = analytics.buildEvent("cspTripSnapshot", "success")
        analyticsData.putString("tripId", tripId)
        // The tripId passed in is stored as a separate string next to the trip map built by
        // setupTripMap.
        analyticsData.putValue(analytics.setupTripMap(trip), "trip")
        analyticsData.putString("cspLoginEmail", pickerAuthRequestData.emailId)
        track(analyticsData)
    }

    /**
     * Unlike pickerLoginError, this event attaches no cause message and no error code.
     */
    fun pickerTripSnapshotError(pickerAuthRequestData: PickerAuthRequestData, throwable: Throwable) {
        val analyticsData = analytics.buildErrorEvent(throwable, "cspTripSnapshot")
        analyticsData.putString("cspLoginEmail", pickerAuthRequestData.emailId)
        track(analyticsData)
    }

    fun pickerLoginSuccess(pickerAuthRequestData: PickerAuthRequestData) {
        val analyticsData = analytics.buildEvent("cspLogin", "success")
        analyticsData.putString("cspLoginEmail", pickerAuthRequestData.emailId)
        track(analyticsData)
    }

    private fun track(analyticsData: c) {
        analytics.track(analyticsData)
    }
}
