/*
 * Manages a driver's SparkNow booster availability. It fetches slots, time ranges and status for
 * the current driver, wraps each request in analytics hooks, and writes the stored slot end time
 * back from each status response. Every remote status answer goes through
 * saveTimeSlotBasedOnStatus: the two handle*Response methods and the schedule post's success hook.
 * Local checks such as isSparkNowActive and shouldShowSparkNowMessage read only stored repository
 * values and the clock, so they reflect whatever the last fetch or post saved. The inactive-driver
 * path reads a notification kept in settings and reports idle or turn-off outcomes by failing the
 * Single with dedicated exceptions.
 */
package com.miroro.sparkdriver.features.boosterOffers

import com.miroro.sparkdriver.analytics.BoosterOffersAnalyticsManager
import com.miroro.sparkdriver.analytics.NotificationAnalyticsManager
import com.miroro.sparkdriver.data.model.DriverMissingExpectedValue
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterDriverStatusReason
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterOfferDriverStatus
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterOfferSlots
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterOfferSource
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterSlotsTimeRange
import com.miroro.sparkdriver.data.model.availability.realtime.DriverBoosterOfferStatus
import com.miroro.sparkdriver.data.model.availability.realtime.SparkNowKeepOnRequest
import com.miroro.sparkdriver.data.model.common.InactiveNotificationNotFoundException
import com.miroro.sparkdriver.data.model.common.SparkNowIdleException
import com.miroro.sparkdriver.data.model.common.SparkNowIdleTurnOffException
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.data.model.notification.NotificationSubType
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import com.miroro.sparkdriver.util.DateUtilsWrapper
import io.reactivex.Completable
import io.reactivex.Single
import java.util.ArrayList
import java.util.Date

/**
 * Holds no mutable state of its own. Persistent values live in the booster repository and the
 * settings repository, and every time check reads the clock through dateUtilsWrapper.
 */
class BoosterOfferInteractor(
    private val boosterOffersRepository: BoosterOffersRepository,
    private val analyticsManager: BoosterOffersAnalyticsManager,
    private val driverInteractor: DriverInteractor,
    private val dateUtilsWrapper: DateUtilsWrapper,
    private val settingsRepository: SettingsRepository,
    private val notificationAnalyticsManager: NotificationAnalyticsManager
) {

    /**
     * The hooks run per subscription: requested on subscribe, success with the slots' string form,
     * and error with the throwable. They observe the stream without altering its value or error.
     */
    private fun applyDriverBoosterOfferSlotsAnalytics(
        driverBoosterOfferSlotsSingle: Single<BoosterOfferSlots>,
        market: String
    ): Single<BoosterOfferSlots> =
        driverBoosterOfferSlotsSingle
            .doOnSubscribe { analyticsManager.getDriverBoosterOfferSlotsRequested(market) }
            .doOnSuccess { analyticsManager.getDriverBoosterOfferSlotsSuccess(it.toString()) }
            .doOnError { analyticsManager.getDriverBoosterOfferSlotsError(it) }

    private fun applyDriverBoosterOfferStatusAnalytics(
        driverBoosterOfferStatusSingle: Single<DriverBoosterOfferStatus>
    ): Single<DriverBoosterOfferStatus> =
        driverBoosterOfferStatusSingle
            .doOnSubscribe { analyticsManager.getDriverBoosterOfferStatusRequested() }
            .doOnSuccess { analyticsManager.getDriverBoosterOfferStatusSuccess(it) }
            .doOnError { analyticsManager.getDriverBoosterOfferStatusError(it) }

    /**
     * The bound is inclusive, so a slot ending exactly at the current epoch still counts as not
     * passed. A stored value of 0 is always treated as passed.
     */
    private fun checkForTimeNotPassed(timeUntil: Long): Boolean {
        return dateUtilsWrapper.getCurrentTimeEpoch() <= timeUntil
    }

    // Without a blocking reason the slot end time only counts while the driver is online
    private fun getTimeBasedOnStatus(driverStatus: DriverBoosterOfferStatus): Long {
        // Traced cases: till is set, reason is none and status is OFFLINE, so the result is 0.
        // With ONLINE instead, the result is till in milliseconds. With any other reason, the
        // result is till in milliseconds whatever the status. With a null till, the result is 0.
        driverStatus.till?.let {
            return if (BoosterDriverStatusReason.isReasonNone(driverStatus.reason)) {
                if (driverStatus.status == BoosterOfferDriverStatus.ONLINE) it.time else 0L
            } else {
                it.time
            }
        }
        return 0L
    }

    /**
     * The slot time is saved before anything else. When ID verification failed, the driver state
     * is refreshed and the original slots are emitted only after that refresh succeeds. A refresh
     * error fails the whole Single.
     */
    private fun handleBoosterOfferSlotsResponse(driverBoosterSlots: BoosterOfferSlots): Single<BoosterOfferSlots> {
        saveTimeSlotBasedOnStatus(driverBoosterSlots.driverStatus)
        if (BoosterDriverStatusReason.isIdVerificationFailed(driverBoosterSlots.driverStatus.reason)) {
            return driverInteractor.getDriverState(true).map { driverBoosterSlots }
        }
        return Single.just(driverBoosterSlots)
    }

    /**
     * Same flow as for slots, applied to a bare status response.
     */
    private fun handleDriverBoosterStatusResponse(driverBoosterStatus: DriverBoosterOfferStatus): Single<DriverBoosterOfferStatus> {
        saveTimeSlotBasedOnStatus(driverBoosterStatus)
        if (BoosterDriverStatusReason.isIdVerificationFailed(driverBoosterStatus.reason)) {
            return driverInteractor.getDriverState(true).map { driverBoosterStatus }
        }
        return Single.just(driverBoosterStatus)
    }

    /**
     * This runs inside flatMap, so the thrown exceptions become the Single's error. The idle check
     * is tried first. The turn-off case also clears the stored notification, so a later
     * getInactiveNotification errors with InactiveNotificationNotFoundException.
     */
    private fun handleInactiveNotificationSuccess(notificationData: Notification) {
        if (isSparkNowIdleDriver(notificationData)) {
            throw SparkNowIdleException(notificationData.alertTriggerTimeEpoch, notificationData.alertExpiryTimeEpoch)
        } else if (isSparkNowIdleDriverTurnOff(notificationData.subType?.name)) {
            clearInactiveNotification()
            throw SparkNowIdleTurnOffException()
        }
    }

    /**
     * The trigger time must have arrived (inclusive) and the expiry must still be ahead
     * (exclusive). A null in either field fails its check.
     */
    private fun isValidAlertTriggerTime(notification: Notification, currentTimeEpoch: Long) =
        notification.alertTriggerTimeEpoch != null && notification.alertTriggerTimeEpoch!! <= currentTimeEpoch

    private fun isValidExpiryTime(notification: Notification, currentTimeEpoch: Long) =
        notification.alertExpiryTimeEpoch != null && notification.alertExpiryTimeEpoch!! > currentTimeEpoch

    private fun saveTimeSlotBasedOnStatus(driverStatus: DriverBoosterOfferStatus) {
        saveBoosterTimeSlot(getTimeBasedOnStatus(driverStatus))
    }

    fun clearInactiveNotification() {
        settingsRepository.setUpdateInactiveNotification(null)
    }

    /**
     * Fails with DriverMissingExpectedValue when the driver has no market. A null or empty
     * timeRange is replaced with an empty ArrayList, so success always carries a non-null list.
     */
    fun fetchBoosterOfferTimeSlotsRange(): Single<BoosterSlotsTimeRange> =
        driverInteractor.getDriver().flatMap { driver ->
            driver.market?.let { market ->
                boosterOffersRepository.getDriverBoosterOfferSlotsTimeRange(market)
                    .map {
                        if (it.timeRange == null || it.timeRange.isEmpty()) {
                            it.copy(timeRange = ArrayList())
                        } else {
                            it
                        }
                    }
                    .doOnSubscribe { analyticsManager.getBoosterOfferTimeRangeSlotsRequested(market) }
                    .doOnSuccess { analyticsManager.getBoosterOfferTimeRangeSlotsSuccess(it.toString()) }
                    .doOnError { analyticsManager.getBoosterOfferTimeRangeSlotsError(it) }
            } ?: Single.error(DriverMissingExpectedValue())
        }

    /**
     * Each response passes through handleBoosterOfferSlotsResponse before the analytics hooks.
     * Success is therefore logged only after the slot time is saved and any driver-state refresh
     * has finished.
     */
    fun fetchDriverBoosterOfferSlots(): Single<BoosterOfferSlots> =
        driverInteractor.getDriver().flatMap { driver ->
            driver.market?.let { market ->
                applyDriverBoosterOfferSlotsAnalytics(
                    boosterOffersRepository.getDriverBoosterOfferSlots(market, driver.driverUserId)
                        .flatMap { handleBoosterOfferSlotsResponse(it) },
                    market
                )
            } ?: Single.error(DriverMissingExpectedValue())
        }

    /**
     * Only a reason string exactly equal to NONE's name passes. Any other reason is logged through
     * getByValue and turned into a generic Exception error. Fetching the status here also saves
     * the slot time as a side effect.
     */
    fun fetchTimeSlotsRangeIfEligible() = getDriverBoosterOfferStatus()
        .flatMap { status ->
            if (status.reason == BoosterDriverStatusReason.NONE.name) {
                fetchBoosterOfferTimeSlotsRange()
            } else {
                analyticsManager.logSparkNowIneligibilityOnNotificationClick(BoosterDriverStatusReason.getByValue(status.reason).name)
                Single.error(Exception("Ineligible for booster slot selection"))
            }
        }


    fun getBoosterOfferEnabled() = boosterOffersRepository.getBoosterOfferEnabled()

    fun getBoosterOfferNextCall() = boosterOffersRepository.getBoosterOfferNextCall()

    fun getBoosterOfferStatus(): BoosterOfferDriverStatus = boosterOffersRepository.getBoosterOfferStatus()

    /**
     * Builds a snapshot from local storage only, with no network call. A stored slot of 0 becomes
     * a Date at the epoch start. The snapshot is logged with the given source before being
     * returned.
     */
    fun getBoosterStatus(source: BoosterOffersAnalyticsManager.BoosterEventSource): DriverBoosterOfferStatus =
        DriverBoosterOfferStatus(
            boosterOffersRepository.getBoosterOfferStatus(),
            Date(boosterOffersRepository.getBoosterTimeSlot()),
            boosterOffersRepository.getDriverBoosterStatusReason()
        ).apply { analyticsManager.logLocalDriverBoosterData(this, source) }

    fun getBoosterTimeSlot() = boosterOffersRepository.getBoosterTimeSlot()

    fun getBoosterTimeSlotPosition() = boosterOffersRepository.getBoosterTimeSlotPosition()

    /**
     * Needs only driverUserId, so unlike the slot fetches it does not fail on a missing market.
     */
    fun getDriverBoosterOfferStatus() = driverInteractor.getDriver().flatMap { driver ->
        applyDriverBoosterOfferStatusAnalytics(
            boosterOffersRepository.getDriverBoosterOfferStatus(driver.driverUserId).flatMap {
                handleDriverBoosterStatusResponse(it)
            }
        )
    }

    fun getDriverBoosterStatusReason() = boosterOffersRepository.getDriverBoosterStatusReason()

    /**
     * Emits the stored notification, or errors when none is stored. The flatMap then lets
     * handleInactiveNotificationSuccess throw, so success is reached only by a notification that
     * is neither an active idle alert nor a turn-off.
     */
    fun getInactiveNotification() = Single.create<Notification> { emitter ->
        settingsRepository.getUpdateInactiveNotification()?.apply { emitter.onSuccess(this) } ?: run {
            emitter.onError(InactiveNotificationNotFoundException())
        }
    }.flatMap {
        handleInactiveNotificationSuccess(it)
        Single.just(it)
    }

    fun incrementSparkNowMessageDisplayCount() {
        boosterOffersRepository.incrementSparkNowMessageDisplayCount()
    }

    fun isRestTimeMessageShown() = boosterOffersRepository.isRestTimeMessageShown()

    /**
     * All five conditions must hold, and the stored time comparison runs last. Example: status
     * ONLINE, reason none, slot ending at T. At exactly T the driver is still active; one
     * millisecond later they are not.
     */
    fun isSparkNowActive(): Boolean =
        driverInteractor.isBoosterOfferEnabled() &&
                boosterOffersRepository.getBoosterOfferEnabled() &&
                boosterOffersRepository.getBoosterOfferStatus() == BoosterOfferDriverStatus.ONLINE &&
                BoosterDriverStatusReason.isReasonNone(boosterOffersRepository.getDriverBoosterStatusReason()) &&
                checkForTimeNotPassed(getBoosterTimeSlot())

    /**
     * A missing trigger or expiry is reported but does not stop evaluation; the time checks then
     * return false. The analytics log records the inputs and the active state before the decision.
     * Idle requires the IDLE_DRIVER subtype, the current time inside [trigger, expiry), and
     * SparkNow being active.
     */
    fun isSparkNowIdleDriver(notification: Notification): Boolean {
        val currentTimeEpoch = dateUtilsWrapper.getCurrentTimeEpoch()
        if (notification.alertTriggerTimeEpoch == null ||
            notification.alertExpiryTimeEpoch == null
        ) {
            notificationAnalyticsManager.pushNotificationMissingData(notification)
        }

        analyticsManager.logValidInactiveDriver(
            notification.alertTriggerTimeEpoch,
            notification.alertExpiryTimeEpoch,
            currentTimeEpoch,
            isSparkNowActive()
        )
        return (notification.subType == NotificationSubType.IDLE_DRIVER
                && isValidAlertTriggerTime(notification, currentTimeEpoch)
                && isValidExpiryTime(notification, currentTimeEpoch)
                && isSparkNowActive())
    }

    /**
     * Compares against the enum's name string, so a null subtype yields false.
     */
    fun isSparkNowIdleDriverTurnOff(subType: String?) = subType == NotificationSubType.IDLE_DRIVER_TURN_OFF.name

    fun logForcedOfflineAlertDisplayed(tillTime: String) {
        analyticsManager.logForcedOfflineAlertDisplayed(tillTime)
    }

    /**
     * The request is built from stored status and slot when this method is called, not when the
     * Completable is subscribed. Later local changes are not picked up.
     */
    fun postDriverBoosterStatusNudge(): Completable {
        val boosterStatusNudgeRequest = SparkNowKeepOnRequest(getBoosterOfferStatus(), Date(getBoosterTimeSlot()))
        return driverInteractor.getDriver().flatMapCompletable { driver ->
            analyticsManager.postBoosterStatusNudgeRequested(boosterStatusNudgeRequest.till, boosterStatusNudgeRequest.status)
            boosterOffersRepository.postDriverBoosterStatusNudge(driver.driverUserId, boosterStatusNudgeRequest)
                .doOnComplete { analyticsManager.postBoosterStatusNudgeSuccess() }
                .doOnError { analyticsManager.postBoosterStatusNudgeError(it) }
        }
    }

    fun saveBoosterTimeSlot(timeUntil: Long) {
        boosterOffersRepository.saveBoosterTimeSlot(timeUntil)
    }

    fun saveBoosterTimeSlotPosition(position: Int) {
        boosterOffersRepository.saveBoosterTimeSlotPosition(position)
    }

    fun saveDriverBoosterOfferStatus(driverBoosterOfferStatus: DriverBoosterOfferStatus) {
        boosterOffersRepository.saveDriverBoosterOfferStatus(driverBoosterOfferStatus)
    }

    /**
     * A null timeUntil means going OFFLINE with a null till. A value means ONLINE until that
     * epoch. The slot saved afterwards comes from the server's response, not from the requested
     * time.
     */
    fun setBoosterOffersSchedule(
        timeUntil: Long?,
        sourceType: String = BoosterOfferSource.APP.toLowercaseString()
    ): Single<DriverBoosterOfferStatus> {
        val (offerStatus: BoosterOfferDriverStatus, tillDate: Date?) = timeUntil
            ?.let {
                Pair(BoosterOfferDriverStatus.ONLINE, Date(it))
            } ?: run {
                // Runs eagerly at call time. It happens even if the returned Single is never
                // subscribed or the post fails.
                saveBoosterTimeSlotPosition(-1)
                Pair(BoosterOfferDriverStatus.OFFLINE, null)
            }

        return driverInteractor.getDriver().flatMap { driver ->
            boosterOffersRepository.postDriverBoosterOfferStatus(
                driver.driverUserId,
                offerStatus,
                tillDate,
                sourceType
            )
                .doOnSubscribe {
                    analyticsManager.postBoosterOfferScheduleRequested(
                        tillDate,
                        offerStatus,
                        sourceType
                    )
                }
                .doOnSuccess {
                    // Saving here keeps local state in line with what the server accepted, which
                    // isSparkNowActive then reads.
                    saveTimeSlotBasedOnStatus(it)
                    analyticsManager.postBoosterOfferScheduleSuccess(it.toString())
                }
                .doOnError { analyticsManager.postBoosterOfferScheduleError(it) }
        }
    }

    fun setRestTimeMessageShown(shown: Boolean) {
        boosterOffersRepository.setRestTimeMessageShown(shown)
    }

    /**
     * Mirrors isSparkNowActive for OFFLINE drivers and adds a display cap instead of a time check.
     * The count only grows through incrementSparkNowMessageDisplayCount.
     */
    fun shouldShowSparkNowMessage() = driverInteractor.isBoosterOfferEnabled() &&
            boosterOffersRepository.getBoosterOfferEnabled() &&
            boosterOffersRepository.getBoosterOfferStatus() == BoosterOfferDriverStatus.OFFLINE &&
            BoosterDriverStatusReason.isReasonNone(boosterOffersRepository.getDriverBoosterStatusReason()) &&
            boosterOffersRepository.getSparkNowMessageDisplayCount() < MESSAGE_DISPLAY_LIMIT

    companion object {

        /**
         * Display counts 0, 1 and 2 pass the check. After three increments the message is no
         * longer offered.
         */
        const val MESSAGE_DISPLAY_LIMIT = 3
    }
}
