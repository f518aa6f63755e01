/*
 * Turns availability-feature models into nested maps and lists of plain values and records them as
 * analytics events. Each public method builds an event through the injected analytics object,
 * copies one flattened model into it with putAll, and passes it to track. The private setup
 * helpers call one another downward. A weekly schedule becomes a list of day maps, each day
 * becomes a list of time-slot maps, and a delivery area pulls in its store map. Nothing is kept
 * between calls except the analytics object.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.availability.AvailabilityTime
import com.miroro.sparkdriver.data.model.availability.DayOfWeekSchedule
import com.miroro.sparkdriver.data.model.availability.DeliveryArea
import com.miroro.sparkdriver.data.model.availability.Duration
import com.miroro.sparkdriver.data.model.availability.WalmartStore
import com.miroro.sparkdriver.data.model.availability.WeeklySchedule
import com.miroro.sparkdriver.extensions.formatTime
import com.lanletra.anivia.Event as AnalyticsEvent

/**
 * Responsible for recording of the user interactions within Availability Feature
 */
class AvailabilityAnalyticsManager(private val analytics: Analytics) {

    /**
     * Every event built here uses availability as the category, and the caller's action name, such
     * as saveWeekSchedule, becomes the action.
     */
    private fun buildAvailabilityEvent(actionName: String): AnalyticsEvent {
        return analytics.buildEvent("availability", actionName)
    }

    private fun buildErrorEvent(throwable: Throwable, tag: String): AnalyticsEvent {
        return analytics.buildErrorEvent(throwable, "availability", tag)
    }


    /**
     * Calculates AvailabilityTime Map
     *
     * @param availabilityTime
     */
    private fun setupAvailabilityTime(availabilityTime: AvailabilityTime): Map<String, Any> {

        // Enum fields are recorded by their names and both times pass through the formatTime
        // extension, so no model object reaches the event.
        return mapOf(
            "startTime" to availabilityTime.startTime.formatTime(),
            "endTime" to availabilityTime.endTime.formatTime(),
            "status" to availabilityTime.status.name,
            "slotName" to availabilityTime.type.name

        )
    }

    /**
     * Calculates dayOfWeek Schedule Map
     *
     * @param dayOfWeekSchedule
     */
    private fun setupDayOfWeekSchedule(dayOfWeekSchedule: DayOfWeekSchedule): Map<String, Any> {

        // There is one map per slot, in the order the day lists them. An empty availabilityTimes
        // gives an empty list rather than a missing key.
        val availableTimeMap: MutableList<Map<String, Any>?> = mutableListOf()

        dayOfWeekSchedule.availabilityTimes.forEach {
            availableTimeMap.add(setupAvailabilityTime(it))
        }

        return mapOf(
            "dayOffWeek" to dayOfWeekSchedule.dayOfWeek.name,
            "status" to dayOfWeekSchedule.status.name,
            "availabilityTime" to availableTimeMap
        )
    }

    /**
     * Calculates deliveryArea Map
     *
     * @param areaName
     */
    private fun setupDeliveryArea(areaName: String?): MutableMap<String, Any?> {
        // The map is returned mutable so setupDeliveryAreaWithStores can add a stores entry. A
        // null areaName is kept as a null value, not dropped.
        return mutableMapOf<String, Any?>("areaName" to areaName)
    }

    /**
     * Calculates deliveryArea with WalmartStore Map
     *
     * @param deliveryArea
     */
    private fun setupDeliveryAreaWithStores(deliveryArea: DeliveryArea): MutableMap<String, Any?> {
        val returnObject = setupDeliveryArea(deliveryArea.areaName)

        // When stores is null or empty, the result holds only areaName.
        deliveryArea.stores?.forEach { store ->
            returnObject["stores"] = setupStore(store)
        }

        return returnObject
    }

    /**
     * Calculates duration Map
     *
     * @param duration
     */
    private fun setupDuration(duration: Duration): Map<String, Any?> {
        return mutableMapOf(
            "hours" to duration.hours,
            "minutes" to duration.minutes
        )
    }

    /**
     * Calculates WalmartStore Map
     *
     * @param store
     */
    private fun setupStore(store: WalmartStore): Map<String, Any?> {

        return mapOf(
            "storeName" to store.storeName,
            "storeId" to store.storeId,
            "storeAddress" to store.address
        )
    }

    /**
     * Calculates WeeklySchedule Map
     *
     * @param weekSchedule
     */
    private fun setupWeeklySchedule(weekSchedule: WeeklySchedule): Map<String, Any> {

        // Optional parts are added only when present. For example, a schedule with two days and
        // neither deliveryArea nor duration yields only weekSchedule, holding two day maps.
        val returnObject = mutableMapOf<String, Any>()
        val availableTimeMap: MutableList<Map<String, Any>?> = mutableListOf()
        weekSchedule.dayOfWeekScheduleList.forEach {
            availableTimeMap.add(setupDayOfWeekSchedule(it))
        }

        weekSchedule.deliveryArea?.let {
            returnObject["deliveryArea"] = setupDeliveryAreaWithStores(it)
        }

        returnObject["weekSchedule"] = availableTimeMap

        weekSchedule.duration?.let {
            returnObject["duration"] = setupDuration(it)
        }

        return returnObject
    }

    private fun track(event: AnalyticsEvent) {
        analytics.track(event)
    }

    /**
     * This builds the error event directly on analytics with the availability category, and the
     * caller's description becomes the tag.
     */
    fun error(exception: Throwable, actionDescription: String) {
        analytics.buildErrorEvent(exception, "availability", actionDescription)
            .run(::track)
    }

    /**
     * getDeliveryArea and saveDeliveryArea send the same payload and differ only in the action
     * name.
     */
    fun getDeliveryArea(deliveryArea: DeliveryArea) {
        buildAvailabilityEvent("getDeliveryArea").apply {
            putAll(setupDeliveryAreaWithStores(deliveryArea))
        }.run(::track)
    }

    fun getWeeklySchedule(weeklySchedule: WeeklySchedule) {
        buildAvailabilityEvent("getWeekSchedule").apply {
            putAll(setupWeeklySchedule(weeklySchedule))
        }.run(::track)
    }

    /**
     * Unlike the other events here, the category is noStoresAvailable and the action is error. The
     * payload carries only areaName, with no stores.
     */
    fun noStoresAvailable(areaName: String?) {
        analytics.buildEvent("noStoresAvailable", "error").apply {
            putAll(setupDeliveryArea(areaName))
        }.run(::track)
    }

    fun saveDeliveryArea(deliveryArea: DeliveryArea) {
        buildAvailabilityEvent("saveDeliveryArea").apply {
            putAll(setupDeliveryAreaWithStores(deliveryArea))
        }.run(::track)
    }

    fun saveWeekSchedule(weeklySchedule: WeeklySchedule) {
        buildAvailabilityEvent("saveWeekSchedule").apply {
            putAll(setupWeeklySchedule(weeklySchedule))
        }.run(::track)
    }
}
