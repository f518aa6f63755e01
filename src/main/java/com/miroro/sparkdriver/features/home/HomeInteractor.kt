/*
 * Gathers the data the home screen needs: the driver, refreshed remotely with a local fallback,
 * unread notification counts with optional cache clearing, notification receipt updates,
 * onboarding flags, and whether a regular or chaining trip has started. Most methods return Rx
 * types that do nothing until subscribed, while the express-delivery dialog flag is read and
 * written synchronously. Analytics events are recorded around each driver load attempt.
 */
package com.miroro.sparkdriver.features.home

import io.reactivex.Single
import com.miroro.sparkdriver.analytics.HomeActivityAnalyticsManager
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor
import com.miroro.sparkdriver.data.cache.CacheRepository
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.inapp.MessageType
import com.miroro.sparkdriver.data.model.inapp.NotificationReceiptResponse
import com.miroro.sparkdriver.data.model.inapp.NotificationsCount
import com.miroro.sparkdriver.data.model.inapp.ReceiptStatus
import com.miroro.sparkdriver.data.trip.TripRepository
import com.miroro.sparkdriver.extensions.hasStarted
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.inapp.repository.NotificationsRepository
import com.miroro.sparkdriver.features.trips.TripUseCase
import com.miroro.sparkdriver.sharedprefs.AppSettingsRepository
import com.miroro.sparkdriver.sharedprefs.OnboardingScreen
import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import io.reactivex.Completable

class HomeInteractor internal constructor(
    private val driverInteractor: DriverInteractor,
    private val tripUseCase: TripUseCase,
    private val settingsRepository: SettingsRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val homeActivityAnalyticsManager: HomeActivityAnalyticsManager,
    private val notificationsRepository: NotificationsRepository,
    private val cacheRepository: CacheRepository,
    private val currentChainTripInteractor: CurrentChainTripInteractor,
    private val tripRepository: TripRepository
) {

    private fun fetchUnReadNotificationsCountRemote(messageType: MessageType): Single<NotificationsCount> {
        return notificationsRepository.fetchUnReadNotificationsCount(messageType)
    }

    /**
     * With clearCache true, andThen subscribes to the count request only after the cache removal
     * completes; if the removal errors, the count request is never subscribed and that error is
     * emitted instead.
     */
    fun fetchUnReadNotificationsCount(
        messageType: MessageType,
        clearCache: Boolean
    ): Single<NotificationsCount> {
        return if (clearCache) {
            cacheRepository.removeUnreadCountCache().andThen(fetchUnReadNotificationsCountRemote(messageType))
        } else {
            fetchUnReadNotificationsCountRemote(messageType)
        }
    }

    fun getDriver(): Single<Driver> {
        // getDriverState is called with true here; a success records a remote load, and an error
        // is logged before the fallback runs.
        val refreshDriver = driverInteractor
            .getDriverState(true)
            .doOnSuccess {
                homeActivityAnalyticsManager.loadDriverSuccess(true)
            }
            .doOnError { throwable ->
                homeActivityAnalyticsManager.errorLoadingDriver(
                    throwable,
                    "Error on refreshing driver, try to get it locally"
                )
            }

        // Falls back to the locally stored driver when the refresh fails
        return refreshDriver.onErrorResumeNext { loadLocalDriver() }
    }

    /**
     * Reads the stored driver and records a local load; if this also fails, a second error event
     * is logged and getDriver emits this error.
     */
    private fun loadLocalDriver(): Single<Driver> {
        return driverInteractor.driver
            .doOnSuccess { homeActivityAnalyticsManager.loadDriverSuccess(false) }
            .doOnError { throwable ->
                homeActivityAnalyticsManager.errorLoadingDriver(
                    throwable,
                    "Error on loading local driver"
                )
            }
    }

    fun setOnboardingScreenPreference(): Completable {
        // fromAction defers the write, so the preference becomes UNKNOWN only when the Completable
        // is subscribed.
        return Completable.fromAction { settingsRepository.currentOnboardingScreen = OnboardingScreen.UNKNOWN }
    }

    /**
     * The flag is kept per driver user id, so each id has its own flag.
     */
    fun hasShownExpressDeliveryOnboardingDialog(driverUserId: String): Boolean {
        return appSettingsRepository.hasShownExpressDeliveryOnboardingDialog(driverUserId)
    }

    fun setShownExpressDeliveryOnboardingDialog(driverUserId: String) {
        appSettingsRepository.setShownExpressDeliveryOnboardingDialog(driverUserId)
    }

    fun updateNotificationReceiptStatus(
        notificationId: String,
        status: ReceiptStatus
    ): Single<NotificationReceiptResponse> {
        return notificationsRepository.updateNotificationReceiptStatus(notificationId, status)
    }

    fun isTripInProgress(): Single<Boolean> {
        // Errors from the trip lookup or from hasStarted both become false, so callers cannot tell
        // a failure apart from a trip that has not started.
        return tripUseCase.currentTrip.map { trip -> trip.hasStarted() }
            .onErrorReturn { false }
    }

    fun isChainingTripInProgress(): Single<Boolean> {
        // Follows the same rule as isTripInProgress, applied to the current chaining trip.
        return currentChainTripInteractor.getCurrentTrip()
            .map { it.hasStarted() }
            .onErrorReturn { false }
    }

}
