/*
 * Records analytics events for booster offers. These cover fetching time slots and time-slot
 * ranges, fetching and posting the driver's booster status, status nudges, and idle-driver and
 * forced-offline alerts. Most network calls are reported as a trio under one category: a requested
 * event, a success or result event carrying the raw response text, and an error event carrying the
 * throwable and a fixed tag. Private build helpers fix each category and action pair, setup
 * helpers flatten models into maps, and every public method ends in track, which forwards to the
 * injected analytics object.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.availability.realtime.BoosterOfferDriverStatus
import com.miroro.sparkdriver.data.model.availability.realtime.DriverBoosterOfferStatus
import com.miroro.sparkdriver.extensions.formatTo
import com.lanletra.anivia.Event as AnalyticsEvent

import java.util.Collections
import java.util.Date

class BoosterOffersAnalyticsManager(private val analytics: Analytics) {

    /**
     * This is passed as the optional source of a locally logged booster status. Only its name is
     * recorded, or null when no source is given.
     */
    enum class BoosterEventSource {
        BOOSTER_BUTTON,
        NO_OFFER_VIEW,
        BOOSTER_FETCH,
        ID_VERIFICATION
    }

    private fun buildBoosterOfferStatusError(throwable: Throwable, tag: String): AnalyticsEvent {
        return analytics.buildErrorEvent(throwable, "boosterOffersDriverStatus", tag)
    }

    private fun buildBoosterOfferStatusRequested(): AnalyticsEvent {
        return analytics.buildEvent("boosterOffersDriverStatus", "requested")
    }

    /**
     * The status fetch reports its outcome with the action result, where the other request trios
     * use success.
     */
    private fun buildBoosterOfferStatusSuccess(): AnalyticsEvent {
        return analytics.buildEvent("boosterOffersDriverStatus", "result")
    }

    private fun buildPostBoosterOfferScheduleError(throwable: Throwable, tag: String): AnalyticsEvent {
        return analytics.buildErrorEvent(throwable, "updateBoosterOfferSchedule", tag)
    }

    private fun buildPostBoosterOfferScheduleNudgeError(throwable: Throwable, tag: String): AnalyticsEvent {
        return analytics.buildErrorEvent(throwable, "nudgeResponse", tag)
    }

    private fun buildPostBoosterOfferScheduleNudgeRequested(): AnalyticsEvent {
        return analytics.buildEvent("nudgeResponse", "requested")
    }

    private fun buildPostBoosterOfferScheduleNudgeSuccess(): AnalyticsEvent {
        return analytics.buildEvent("nudgeResponse", "success")
    }

    private fun buildPostBoosterOfferScheduleRequested(): AnalyticsEvent {
        return analytics.buildEvent("updateBoosterOfferSchedule", "requested")
    }

    private fun buildPostBoosterOfferScheduleSuccess(): AnalyticsEvent {
        return analytics.buildEvent("updateBoosterOfferSchedule", "success")
    }

    private fun buildTimeRangeSlotError(throwable: Throwable, tag: String): AnalyticsEvent {
        return analytics.buildErrorEvent(throwable, "boosterOffersTimeSlotsRange", tag)
    }

    private fun buildTimeRangeSlotRequested(): AnalyticsEvent {
        return analytics.buildEvent("boosterOffersTimeSlotsRange", "requested")
    }

    private fun buildTimeRangeSlotSuccess(): AnalyticsEvent {
        return analytics.buildEvent("boosterOffersTimeSlotsRange", "success")
    }

    private fun buildTimeSlotError(throwable: Throwable, tag: String): AnalyticsEvent {
        return analytics.buildErrorEvent(throwable, "boosterOffersTimeSlots", tag)
    }

    private fun buildTimeSlotRequested(): AnalyticsEvent {
        return analytics.buildEvent("boosterOffersTimeSlots", "requested")
    }

    private fun buildTimeSlotSuccess(): AnalyticsEvent {
        return analytics.buildEvent("boosterOffersTimeSlots", "success")
    }

    /**
     * Builds DriverBoosterOfferStatus Map
     *
     * @param driverBoosterOfferStatus
     */
    private fun setupBoosterData(
        driverBoosterOfferStatus: DriverBoosterOfferStatus,
        source: BoosterEventSource? = null
    ): Map<String, String?> {
        // When till is null, onTill holds the literal N/A; otherwise the date goes through
        // formatTo with an hour, minute and am/pm pattern. The source entry is null when the
        // caller gives none, as getDriverBoosterOfferStatusSuccess always does.
        return mapOf(
            "source" to source?.name,
            "onTill" to (driverBoosterOfferStatus.till?.run { formatTo("h:mm aa") } ?: "N/A"),
            "status" to driverBoosterOfferStatus.status.name,
            "reason" to driverBoosterOfferStatus.reason
        )
    }

    /**
     * Builds DriverBoosterOfferStatus Nudge Data Map
     *
     * @param timeValue
     * @param status
     */
    private fun setupBoosterNudgeData(
        timeValue: Date?,
        status: BoosterOfferDriverStatus
    ): Map<String, Any?> {
        // The Date is stored as is, null included, unlike postBoosterOfferScheduleRequested, which
        // substitutes N/A for a missing time.
        return mapOf(
            "timeUntil" to timeValue,
            "requestedStatus" to status.name
        )
    }

    /**
     * Builds data Map for idle driver
     * @param alertTriggerTimeEpoch
     * @param alertExpiryTimeEpoch
     * @param currentTimeEpoch
     * @param sparkNowStatus
     */
    private fun setupInactiveData(
        alertTriggerTimeEpoch: Long?,
        alertExpiryTimeEpoch: Long?,
        currentTimeEpoch: Long,
        sparkNowStatus: Boolean
    ): Map<String, Any?> {
        // All four values are copied unchanged. The two alert epochs may be null, while the
        // current epoch and the status are always present.
        return mapOf(
            "alertTriggerTimeEpoch" to alertTriggerTimeEpoch,
            "alertExpiryTimeEpoch" to alertExpiryTimeEpoch,
            "currentTimeEpoch" to currentTimeEpoch,
            "sparkNowStatus" to sparkNowStatus
        )
    }

    private fun track(event: AnalyticsEvent) {
        analytics.track(event)
    }

    /**
     * The tag is a fixed sentence, so the details of the failure travel only in the exception.
     */
    fun getBoosterOfferTimeRangeSlotsError(exception: Throwable) {
        buildTimeRangeSlotError(exception, "Error in fetching available booster offer time slots.").run(::track)
    }

    fun getBoosterOfferTimeRangeSlotsRequested(market: String?) {
        buildTimeRangeSlotRequested().apply {
            putString("market", market)
        }.run(::track)
    }

    fun getBoosterOfferTimeRangeSlotsSuccess(response: String?) {
        buildTimeRangeSlotSuccess().apply {
            putString("responseData", response)
        }.run(::track)
    }

    fun getDriverBoosterOfferSlotsError(exception: Throwable) {
        buildTimeSlotError(exception, "Error in fetching driver booster offer slots.").run(::track)
    }

    fun getDriverBoosterOfferSlotsRequested(market: String?) {
        buildTimeSlotRequested().apply {
            putString("market", market)
        }.run(::track)
    }

    fun getDriverBoosterOfferSlotsSuccess(response: String?) {
        buildTimeSlotSuccess().apply {
            putString("responseData", response)
        }.run(::track)
    }

    fun getDriverBoosterOfferStatusError(exception: Throwable) {
        buildBoosterOfferStatusError(exception, "Error in fetching driver booster offer status")
            .run(::track)
    }

    fun getDriverBoosterOfferStatusRequested() {
        buildBoosterOfferStatusRequested().run(::track)
    }

    fun getDriverBoosterOfferStatusSuccess(response: DriverBoosterOfferStatus) {
        buildBoosterOfferStatusSuccess().apply {
            // The flattened status is nested under a single data value instead of being merged
            // into the event's top level.
            putValue(setupBoosterData(response), "data")
        }.run(::track)
    }

    /**
     * This is logged as a state change with the action offline and carries no payload.
     */
    fun logBoosterTurnedOffViaTimer() {
        analytics.buildEvent("boosterOffersStateChange", "offline").run(::track)
    }

    fun logForcedOfflineAlertDisplayed(timeUntil: String?) {
        analytics.buildEvent("forcedOfflineAlert", "displayed").apply {
            putString("timeUntil", timeUntil)
        }.run(::track)
    }

    fun logLocalDriverBoosterData(
        driverBoosterStatus: DriverBoosterOfferStatus,
        source: BoosterEventSource? = null
    ) {
        // It uses the same category as the fetched status but the action localResult, so status
        // read on the device can be told apart from a server result.
        analytics.buildEvent("boosterOffersDriverStatus", "localResult").apply {
            putValue(setupBoosterData(driverBoosterStatus, source), "data")
        }.run(::track)
    }

    fun logSparkNowIneligibilityOnNotificationClick(reason: String?) {
        analytics.buildEvent("sparkNowNotificationClick", "error").apply {
            // singletonMap accepts a null reason, so the data entry is recorded even when no
            // reason is known.
            putValue(Collections.singletonMap("reason", reason), "data")
        }.run(::track)
    }

    fun logValidInactiveDriver(
        alertTriggerTimeEpoch: Long?,
        alertExpiryTimeEpoch: Long?,
        currentTimeEpoch: Long,
        sparkNowStatus: Boolean
    ) {
        analytics.buildEvent("sparkNowIdleDriverBottomSheet", "dataTracking").apply {
            putValue(
                setupInactiveData(
                    alertTriggerTimeEpoch,
                    alertExpiryTimeEpoch,
                    currentTimeEpoch,
                    sparkNowStatus
                ), "data"
            )
        }.run(::track)
    }

    fun postBoosterOfferScheduleError(exception: Throwable) {
        buildPostBoosterOfferScheduleError(
            exception,
            "Error in posting driver booster offer status."
        ).run(::track)
    }

    fun postBoosterOfferScheduleRequested(
        till: Date?,
        status: BoosterOfferDriverStatus,
        sourceType: String?
    ) {
        buildPostBoosterOfferScheduleRequested().apply {
            // timeUntil holds the Date when one is given and the string N/A otherwise, so its
            // value type differs between events.
            putValue(till ?: "N/A", "timeUntil")
            putString("requestedStatus", status.name)
            putString("sourceType", sourceType)
        }.run(::track)
    }

    fun postBoosterOfferScheduleSuccess(response: String?) {
        buildPostBoosterOfferScheduleSuccess().apply {
            putString("responseData", response)
        }.run(::track)
    }

    fun postBoosterStatusNudgeError(exception: Throwable) {
        buildPostBoosterOfferScheduleNudgeError(
            exception,
            "Error in posting driver booster offer status nudge."
        ).run(::track)
    }

    fun postBoosterStatusNudgeRequested(
        till: Date?,
        status: BoosterOfferDriverStatus
    ) {
        // Nudge requests carry their time and status inside one data map, whereas schedule
        // requests record them as separate top-level values.
        buildPostBoosterOfferScheduleNudgeRequested().apply {
            putValue(setupBoosterNudgeData(till, status), "data")
        }.run(::track)
    }

    fun postBoosterStatusNudgeSuccess() {
        buildPostBoosterOfferScheduleNudgeSuccess().run(::track)
    }
}
