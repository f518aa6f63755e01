/*
 * Registers this device's push token with the server and turns incoming push data into on-screen
 * notifications or background work. On the token path, a token is obtained or received, paired
 * with the device fingerprint and a driver id in a DeviceRegistrationId, and posted, with
 * analytics logged at subscribe, completion and error. On the message path, raw key/value data is
 * cleaned of null values, parsed into a Notification, and dispatched by its type to one handler,
 * interactor or worker. Every public operation except isSignedIn and submitTokenFailure returns a
 * lazy Rx type, so nothing runs until the caller subscribes. The class keeps no mutable state of
 * its own.
 */
package com.miroro.sparkdriver.features.notification

import androidx.work.WorkManager
import com.miroro.sparkdriver.analytics.DeviceTokenAnalyticsManager
import com.miroro.sparkdriver.analytics.NotificationAnalyticsManager
import com.miroro.sparkdriver.analytics.TripAmendAnalyticsManager
import com.miroro.sparkdriver.chaining.tripAmend.model.AmendNotificationData
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository
import com.miroro.sparkdriver.data.model.NotificationPayload
import com.miroro.sparkdriver.data.model.notification.DeviceRegistrationId
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.data.model.notification.NotificationType
import com.miroro.sparkdriver.data.notification.NotificationRepository
import com.miroro.sparkdriver.extensions.isShopperChatNotification
import com.miroro.sparkdriver.features.appRating.AppRatingInteractor
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.notification.idVerification.IdVerificationNotificationHandler
import com.miroro.sparkdriver.features.notification.offer.OfferNotificationHandler
import com.miroro.sparkdriver.features.notification.partners.PartnersNotificationHandler
import com.miroro.sparkdriver.features.notification.training.TrainingNotificationInteractor
import com.miroro.sparkdriver.features.notification.trip.TripNotificationHandler
import com.miroro.sparkdriver.features.notification.web.WebNotificationHandler
import com.miroro.sparkdriver.features.settings.analytics.NotificationDiagnosticAnalytics
import com.miroro.sparkdriver.features.trips.orderToPickup.PickStatusInteractor
import com.miroro.sparkdriver.modules.ShopperNotificationWorker
import com.miroro.sparkdriver.sharedprefs.DeviceRepository
import com.miroro.sparkdriver.sharedprefs.LocalNotificationRepository
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.NotificationParserUtils
import com.miroro.sparkdriver.util.log.LoggerContract
import com.miroro.sparkdriver.workManager.chat.ChatNotificationWorker
import io.reactivex.Completable
import io.reactivex.Single

private const val TAG = "PushNotificationInteractor"

/**
 * Every collaborator arrives through the constructor; the class holds no fields besides these
 * dependencies.
 */
class PushNotificationInteractor constructor(
    private val authenticationRepository: IAuthenticationRepository,
    private val driverInteractor: DriverInteractor,
    private val notificationRepository: NotificationRepository,
    private val deviceRepository: DeviceRepository,
    private val trainingInteractor: TrainingNotificationInteractor,
    private val deviceTokenAnalyticsManager: DeviceTokenAnalyticsManager,
    private val tripNotificationHandler: TripNotificationHandler,
    private val offerNotificationHandler: OfferNotificationHandler,
    private val partnersNotificationHandler: PartnersNotificationHandler,
    private val webNotificationHandler: WebNotificationHandler,
    private val notificationParserUtils: NotificationParserUtils,
    private val notificationAnalyticsManager: NotificationAnalyticsManager,
    private val diagnosticNotificationHandler: DiagnosticNotificationHandler,
    private val notificationDiagnosticAnalytics: NotificationDiagnosticAnalytics,
    private val workManager: WorkManager,
    private val appRatingInteractor: AppRatingInteractor,
    private val pickStatusInteractor: PickStatusInteractor,
    private val logger: LoggerContract,
    private val localNotificationRepository: LocalNotificationRepository,
    private val tripAmendAnalyticsManager: TripAmendAnalyticsManager,
    private val idVerificationNotificationHandler: IdVerificationNotificationHandler
) {

    /**
     *  Retrieve and send token to server.
     */
    fun generateAndSendNotificationToken(driverId: String): Completable {
        // The generation doOnError sits before flatMapCompletable, so it records only
        // token-generation failures; if generation fails, no post is attempted and the error
        // reaches the subscriber.
        return notificationRepository.generateToken()
            .doOnSuccess { token ->
                deviceTokenAnalyticsManager.onNewPushTokenGenerated(token)
            }
            .doOnError { error ->
                deviceTokenAnalyticsManager.onNewPushTokenGeneratedError(error)
            }
            .flatMapCompletable { token ->
                // Send token
                sendNotificationToken(token, driverId)
            }

    }

    /**
     * Update and send the notification token to server.
     *
     * If the user is signed in, the token is sent against the driverUserId of the current driver.
     * Otherwise nothing is sent.
     */
    fun onTokenRefresh(token: String): Completable {

        // Sign-in is checked once, when the method is called rather than when the result is
        // subscribed. The new token is recorded in analytics whether or not the user is signed in.
        val isUserSignedIn = authenticationRepository.isSignedIn()
        deviceTokenAnalyticsManager.onNewPushTokenGenerated(token, isUserSignedIn)

        return if (isUserSignedIn) {
            // The driver is fetched only to obtain driverUserId; a getDriver failure ends the
            // Completable with that error and nothing is posted.
            driverInteractor.getDriver().flatMapCompletable { driver ->
                sendNotificationToken(token, driver.driverUserId)
            }
        } else
            Completable.complete() // succeed if user is signed out
    }

    /**
     * Send the token to server.
     */
    fun sendNotificationToken(token: String, driverId: String): Completable {

        // The registration record is built eagerly at call time, so the fingerprint is read once
        // and the same object is passed to all three analytics callbacks below.
        val deviceRegistrationId = DeviceRegistrationId().apply {
            this.token = token
            this.deviceFingerprint = deviceRepository.fingerprint
            this.driverId = driverId
        }

        // doOnSubscribe fires on every subscription, so a caller that retries the returned
        // Completable logs a fresh request each time.
        return notificationRepository.postNotificationToken(deviceRegistrationId)
            .doOnSubscribe {
                deviceTokenAnalyticsManager.postRequestedRequested(deviceRegistrationId)
            }
            .doOnComplete {
                deviceTokenAnalyticsManager.postRequestedResult(deviceRegistrationId)
            }
            .doOnError {
                deviceTokenAnalyticsManager.postRequestedError(
                    it,
                    deviceRegistrationId,
                    "Error on posting push notification token"
                )
            }
    }

    /**
     * Records a token-post failure in analytics without posting anything; the record carries the
     * device fingerprint but no token.
     */
    fun submitTokenFailure(error: Throwable) {
        val deviceRegistrationId = DeviceRegistrationId().apply {
            this.deviceFingerprint = deviceRepository.fingerprint
            this.driverId = this.driverId
        }

        deviceTokenAnalyticsManager.postRequestedError(
            error,
            deviceRegistrationId,
            "Error on posting push notification token"
        )
    }

    /**
     * Reads the stored amend notification and passes it through unchanged; the analytics calls
     * only observe the subscription, success and error.
     */
    fun getAmendNotificationData(): Single<AmendNotificationData> =
        localNotificationRepository.fetchAmendNotification()
            .doOnSubscribe {
                tripAmendAnalyticsManager.logFetchAmendNotificationRequested()
            }.doOnSuccess { notificationData ->
                tripAmendAnalyticsManager.logFetchAmendNotificationSuccess(notificationData)
            }
            .doOnError { error ->
                tripAmendAnalyticsManager.logFetchAmendNotificationError(error)

            }

    /**
     * Send the trigger to notification server.
     */
    fun triggerNotification(): Single<NotificationPayload> {
        // The "requested" event is logged inside flatMap, after the driver has been fetched. If
        // getDriver fails, the error event is logged without a matching request event, because the
        // doOnError after flatMap sees failures from both steps.
        return this.driverInteractor.getDriver()
            .flatMap { driver ->
                notificationDiagnosticAnalytics.logTestNotificationRequested()
                notificationRepository.triggerPushNotification(driver.driverUserId)
            }
            .doOnSuccess {
                notificationDiagnosticAnalytics.logTestNotificationSuccess()
            }
            .doOnError {
                notificationDiagnosticAnalytics.logTestNotificationError(it)
            }
    }

    /**
     * Plain pass-through to the authentication repository, evaluated synchronously on each call.
     */
    fun isSignedIn(): Boolean {
        return authenticationRepository.isSignedIn()
    }

    fun handleNotificationMessage(
        data: Map<String, Any?>,
        areNotificationsEnabled: Boolean
    ): Completable {
        // fromAction defers parsing and dispatch until subscription, and any exception thrown by
        // the parser or a handler becomes the Completable's error. Entries with null values are
        // dropped before parsing; for example, {"type" to "X", "extra" to null} reaches the parser
        // as {"type" to "X"}.
        return Completable.fromAction {
            //Notification can come with NULL data as well
            val notification: Notification? = notificationParserUtils.parse(data.mapNotNull { (key, value) -> value?.let { key to it } }.toMap())
            // A null parse result is only logged, and the Completable still completes normally.
            // Neither the parsed event nor the enabled/disabled analytics are sent in that case.
            if (notification != null) {
                notificationAnalyticsManager.pushNotificationParsed(notification)
                handleNotification(notification, areNotificationsEnabled)
            } else {
                logger.printErrorLog("PushNotificationInteractor", null, "Notification object is null")
            }
        }
    }

    /**
     * Runs synchronously on whatever thread subscribed to handleNotificationMessage.
     */
    private fun handleNotification(
        notification: Notification,
        areNotificationsEnabled: Boolean
    ) {
        // Logged for every parsed notification, before dispatch.
        notificationAnalyticsManager.pushNotificationTypeNotNull(notification)
        // Each listed type goes to exactly one target, but some targets are shared. DEEP_LINK and
        // DEEP_LINK_WITH_DETAIL both reach the partners handler, and COLD_CHAIN_EXPIRY_ALERT and
        // COLD_CHAIN_NUDGE both reach showColdChainExpiryAlertNotification.
        when (notification.type) {
            NotificationType.REASSIGN_TASK -> tripNotificationHandler.showTaskReassignedNotification(
                notification
            )
            NotificationType.REFRESH_HOME -> tripNotificationHandler.showRefreshHomeNotification(
                notification
            )
            NotificationType.NEW_TRIP -> tripNotificationHandler.showNewTripNotification(notification)
            NotificationType.NEW_OFFERS -> offerNotificationHandler.showNewOffersNotification(
                notification
            )
            NotificationType.SPARK_NOW_NUDGE -> tripNotificationHandler.showInactiveNotification(
                notification
            )
            // This branch alone calls its handler without passing the notification.
            NotificationType.REFRESH_AVAILABLE_OFFERS -> offerNotificationHandler.handleRefreshOfferNotification()
            NotificationType.CHANGE_DRIVER -> tripNotificationHandler.showDriverChangedNotification(
                notification
            )
            NotificationType.TRIP_REMINDER -> tripNotificationHandler.showTripReminderNotification(
                notification
            )
            NotificationType.CANCEL_TRIP -> tripNotificationHandler.showTripCancelledNotification(
                notification
            )
            NotificationType.CANCEL_TASK -> tripNotificationHandler.showOrderCancelledNotification(
                notification
            )
            NotificationType.WEB_PAGE -> webNotificationHandler.showWebNotification(notification)
            NotificationType.POST_PICKUP_CANCEL_ORDER -> tripNotificationHandler.showOrderCancelledNotificationPostPickup(
                notification
            )
            NotificationType.POST_PICKUP_CANCEL_TRIP -> tripNotificationHandler.showTripCancelledNotificationPostPickup(
                notification
            )
            NotificationType.DEEP_LINK, NotificationType.DEEP_LINK_WITH_DETAIL -> partnersNotificationHandler.showPartnersNotification(
                notification
            )
            NotificationType.PICK_READY_NOTIFICATION -> tripNotificationHandler.showTripReadyNotification(
                notification
            )
            NotificationType.PUSH_NOTIFICATION_DIAGNOSTICS -> diagnosticNotificationHandler.sendDiagnosticPushIntent(
                notification
            )
            NotificationType.DYNAMIC_BATCHING -> tripNotificationHandler.showAddOnsAddedToTrip(
                notification
            )
            NotificationType.RESOURCE_HUB -> trainingInteractor.showResourceHubNotification(
                notification
            )
            NotificationType.SPARK_APP_RATING -> appRatingInteractor.onAppRatingNotificationReceived(
                notification
            )
            // Shopping work is deferred to WorkManager, and the enabled flag travels with it, so
            // nothing is shown from this method for this type.
            NotificationType.SHOPPING -> ShopperNotificationWorker.enqueue(
                workManager,
                notification,
                areNotificationsEnabled
            )
            NotificationType.CHAT_NOTIFICATION -> handleChatNotification(
                notification,
                areNotificationsEnabled
            )
            // Pick-status updates may broadcast without showing anything; see
            // handlePickStatusNotification.
            NotificationType.PICK_STATUS_UPDATED -> {
                handlePickStatusNotification(notification)
            }
            NotificationType.COLD_CHAIN_EXPIRY_ALERT -> tripNotificationHandler.showColdChainExpiryAlertNotification(
                notification
            )
            NotificationType.POST_PICKUP_TASK_CANCEL -> tripNotificationHandler.showOrderCancelledNotificationPostPickupChaining(
                notification
            )
            NotificationType.POST_PICKUP_TRIP_CANCEL -> tripNotificationHandler.showTripCancelledNotificationPostPickupChaining(
                notification
            )
            NotificationType.COLD_CHAIN_NUDGE -> tripNotificationHandler.showColdChainExpiryAlertNotification(
                notification
            )
            NotificationType.PRE_PICKUP_TRIP_CANCEL -> tripNotificationHandler.showChainTripCancelledNotification(
                notification
            )
            NotificationType.DROP_DRIVER_TRIPS -> tripNotificationHandler.showChainTripDroppedNotification(
                notification
            )
            NotificationType.PRE_PICKUP_TASK_CANCEL -> tripNotificationHandler.showChainOrderCancelledNotification(
                notification
            )
            NotificationType.TRIP_AMEND -> tripNotificationHandler.handleAmendNotification(
                notification
            )
            NotificationType.ID_VERIFICATION -> {
                idVerificationNotificationHandler.showIdVerificationNotification(notification)
            }
            else -> {
                LogMessagesUtil.printLog(
                    "PushNotificationInteractor",
                    "unexpected notification type has come: " + notification.type
                )
                notificationAnalyticsManager.pushNotificationUnknownType(notification)
            }
        }

        // This runs after dispatch for every type, including unknown ones. If a handler throws, it
        // is skipped and the exception propagates out of the Completable.
        if (areNotificationsEnabled) {
            notificationAnalyticsManager.notificationEnabled(notification)
        } else {
            notificationAnalyticsManager.notificationDisabled(notification)
        }
    }

    /**
     * Shopper chats receive the enabled flag through ShopperNotificationWorker, while other chats
     * are enqueued without it.
     */
    private fun handleChatNotification(
        notification: Notification,
        areNotificationsEnabled: Boolean
    ) {
        if (notification.isShopperChatNotification()) {
            ShopperNotificationWorker.enqueue(
                workManager,
                notification,
                areNotificationsEnabled
            )
        } else {
            ChatNotificationWorker.enqueue(workManager, notification)
        }
    }

    private fun handlePickStatusNotification(notification: Notification) {
        // A visible notification needs both a non-empty title and a non-empty text. With title
        // "Ready" and text "", nothing is shown, yet the broadcast below still fires.
        if (notification.title.isNotNullOrEmpty() && notification.text.isNotNullOrEmpty()) {
            tripNotificationHandler.showPickupStatusUpdatedNotification(notification)
        }
        // The broadcast is unconditional, so listeners learn of every pick-status update whether
        // or not a notification was shown.
        pickStatusInteractor.broadCastPickStatusNotification()
    }

    /**
     * The comparison between the stored token and the generated token happens entirely in the
     * repository.
     */
    fun isTokenValid(): Single<Boolean> {
        return notificationRepository.isStoredTokenSameAsGeneratedToken()
    }

    /**
     * Public event-name strings; each value is a plain literal that only looks like a
     * NotificationType reference.
     */
    companion object {
        const val NOTIFICATION_CHAT_COUNT_EVENT =
            "NotificationType.NOTIFICATION_CHAT_COUNT_EVENT"
        const val NOTIFICATION_CUSTOMER_CHAT_COUNT_EVENT =
            "NotificationType.NOTIFICATION_CUSTOMER_CHAT_COUNT_EVENT"
    }
}
