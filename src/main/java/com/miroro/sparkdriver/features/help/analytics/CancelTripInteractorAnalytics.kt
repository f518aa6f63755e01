/*
 * Turns outcomes of the trip-cancel help flow into analytics events: reason-code fetches and
 * pause-offer eligibility checks get requested, success and failure events, and trip cancellation
 * gets success and error events. Every public method builds an event through the injected
 * Analytics, attaches the reject action type, trip id, reason code or a mapped payload as fields,
 * and hands it to the private track helper. Failure variants use buildErrorEvent with the
 * throwable and a fixed message instead of a status string. The class keeps no state besides
 * Analytics, so its methods can be called in any order.
 */
package com.miroro.sparkdriver.features.help.analytics

import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.data.model.pauseOffer.PauseOfferEligiblityResponse
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.lanletra.anivia.Event

class CancelTripInteractorAnalytics(private val analytics: Analytics) {
    private fun track(event: Event) {
        analytics.track(event)
    }

    fun getReasonCodeRequested(rejectActionType: RejectActionType) {
        val event = analytics.buildEvent("getReasons", "requested")
        event.putString("rejectActionType", rejectActionType.toString())
        track(event)

    }

    fun getReasonCodeFailure(throwable: Throwable, rejectActionType: RejectActionType) {
        val event = analytics.buildErrorEvent(throwable, "getReasons", "Failed to get the reasoncodes")
        event.putString("rejectActionType", rejectActionType.toString())
        track(event)
    }

    fun getReasonCodeSuccess(
        rejectActionType: RejectActionType,
        returnReasonList: List<ReturnReason>
    ) {
        val event = analytics.buildEvent("getReasons", "success")
        event.putString("rejectActionType", rejectActionType.toString())
        // Each reason is flattened into a string map so that the whole list travels under the
        // single data key; an empty reason list is sent as an empty list.
        event.putValue(returnReasonList.map { setupReturnReasonMap(it) }, "data")
        track(event)
    }

    fun cancelTripSuccess(
        tripId: String,
        reasonCode: String
    ) {
        val event = analytics.buildEvent("cancelTrip", "success")
        event.putString("tripId", tripId)
        event.putString("reasonCode", reasonCode)
        track(event)

    }

    fun cancelTripError(throwable: Throwable, tripId: String, reasonCode: String) {
        val event =
            analytics.buildErrorEvent(throwable, "cancelTrip", "Error while cancelling trip")
        event.putString("tripId", tripId)
        event.putString("reasonCode", reasonCode)
        track(event)

    }

    /**
     * Null fields become empty strings, except action, which becomes N/A, so each map has the same
     * four keys and no null values; for example, a reason with only code set to X maps to code=X,
     * action=N/A, program and description empty.
     */
    private fun setupReturnReasonMap(returnReason: ReturnReason): Map<String, String> {
        return mapOf(
            "code" to returnReason.code.orEmpty(),
            "action" to (returnReason.action?.toString() ?: "N/A"),
            "program" to returnReason.program.orEmpty(),
            "description" to returnReason.description.orEmpty(),
        )
    }

    /**
     * Unlike the reason map, values pass through unchanged, so a missing id or eligibility is sent
     * as null.
     */
    private fun setupPauseOfferSuccessData(pauseOfferResponse: PauseOfferEligiblityResponse): Map<String, Any?> {
        return mapOf(
            "id" to pauseOfferResponse.id,
            "alertEligiblity" to pauseOfferResponse.alertEligibility
        )
    }

    //Log pause offer
    fun logPauseOfferRequested() {
        val event = analytics.buildEvent("pauseOfferEligibility", "requested")
        track(event)
    }
    fun logPauseOfferSuccess(pauseOfferResponse: PauseOfferEligiblityResponse) {
        val event = analytics.buildEvent(
            "pauseOfferEligibility",
            "success"
        )
        event.putValue(setupPauseOfferSuccessData(pauseOfferResponse), "data")
        track(event)
    }

    fun logPauseOfferFailure(throwable: Throwable) {
        track(
            analytics.buildErrorEvent(
                throwable,
                "pauseOfferEligibility",
                "Failed to get pause offer eligibility"
            )
        )
    }

}
