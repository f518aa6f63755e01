/*
 * Supplies the help screen with driver-scoped data and support-hours checks, reading the driver
 * through DriverInteractor and feature-flag support hours. The context-aware menu and
 * delivery-area calls first resolve the driver, then chain into HelpRepository or
 * AvailabilityRepository. Each menu request logs its start, success and error to
 * HelpAnalyticsManager. The support-hour window is built lazily from the CST clock and feature
 * flags.
 */
package com.miroro.sparkdriver.features.help

import com.miroro.sparkdriver.analytics.HelpAnalyticsManager
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.availablity.AvailabilityRepository
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.data.model.ContextAwareHelpItemsRequest
import com.miroro.sparkdriver.data.model.ContextAwareHelpItemsResponse
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.DriverMissingExpectedValue
import com.miroro.sparkdriver.data.model.availability.DeliveryArea
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.util.DateUtils
import io.reactivex.Single
import org.joda.time.LocalDateTime

/**
 * Interactor for managing help data.
 */
class HelpInteractor(
    private val driverInteractor: DriverInteractor,
    private val availabilityRepository: AvailabilityRepository,
    private val featureFlagProvider: FeatureFlagProvider,
    private val helpRepository: HelpRepository,
    private val helpAnalyticsManager: HelpAnalyticsManager
) {
    /**
     * Built once, on first read, from that moment's CST date with the flag hour and minute;
     * seconds and milliseconds stay as they were. So a flag of 8:00 read at 07:15:42 gives
     * 08:00:42 on that day, and the date does not move if the interactor lives past midnight.
     */
    val supportStartTime: LocalDateTime by lazy {
        DateUtils
            .getCurrentDateTimeInCST()
            .withHourOfDay(featureFlagProvider.supportChatStartTimeHour)
            .withMinuteOfHour(featureFlagProvider.supportChatStartTimeMinutes)
    }

    /**
     * Lazy for the same reason as supportStartTime, so the end bound is also pinned to the date of
     * its first read.
     */
    val supportEndTime: LocalDateTime by lazy {
        DateUtils
            .getCurrentDateTimeInCST()
            .withHourOfDay(featureFlagProvider.supportChatEndTimeHour)
            .withMinuteOfHour(featureFlagProvider.supportChatEndTimeMinutes)
    }

    private fun getDriverSource(): Single<Driver> {
        return driverInteractor.getDriver(false)
    }

    fun getContextAwareHelpMenuItems(subCategory: ContextAwareCategory): Single<ContextAwareHelpItemsResponse> {
        val driver = driverInteractor.getDriver()
        return driver
            .flatMap {
                // Runs only after the driver emits; its driverUserId and the category name form
                // the request body.
                helpRepository.fetchContextAwareHelpMenuItems(
                    ContextAwareHelpItemsRequest(it.driverUserId, subCategory.name)
                )
            }
            .doOnSubscribe {
                // Logs when the chain is subscribed, so the request is recorded before the driver
                // is even fetched.
                helpAnalyticsManager.logContextAwareHelpMenuRequest(subCategory)
            }
            .doOnSuccess {
                helpAnalyticsManager.logContextAwareHelpMenuResponse(subCategory, it)
            }
            .doOnError {
                // Placed after flatMap, so it records failures of both the driver lookup and the
                // menu fetch.
                helpAnalyticsManager.logContextAwareHelpMenuError(subCategory, it)
            }
    }

    fun getDeliveryArea(): Single<DeliveryArea> {
        val area = getDriverSource()
            .flatMap { driver: Driver ->
                driver.market?.let {
                    // A driver with no market fails the Single with DriverMissingExpectedValue
                    // instead of querying availability.
                    availabilityRepository.getDeliveryArea(it, false)
                } ?: Single.error(DriverMissingExpectedValue())
            }
        return area
    }

    /**
     * Both bounds are exclusive and the clock is read twice. A time exactly at the start or end
     * minute and second counts as outside.
     */
    val isTimeBetweenSupportHours: Boolean
        get() = DateUtils.getCurrentDateTimeInCST()
            .isAfter(supportStartTime) && DateUtils.getCurrentDateTimeInCST()
            .isBefore(supportEndTime)

    /**
     * False when there is no cached driver or its feedback flag is null.
     */
    fun shouldShowReportIssue(): Boolean =
        driverInteractor.currentDriver?.shouldShowDriverFeedback ?: false
}
