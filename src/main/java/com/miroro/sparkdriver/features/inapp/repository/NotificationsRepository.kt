/*
 * Wraps the orchestrator API's in-app notification calls so that each one first resolves the
 * current driver and sends its driverUserId with the request. Each response is then passed through
 * the captcha extension with the PX manager. Every public method returns a lazy Single that does
 * nothing until subscribed, and logs analytics on success or on error. The receipt update also
 * writes to the logger.
 */
package com.miroro.sparkdriver.features.inapp.repository

import com.miroro.sparkdriver.analytics.NotificationsCenterAnalyticsManager
import com.miroro.sparkdriver.data.model.inapp.Message
import com.miroro.sparkdriver.data.model.inapp.MessageType
import com.miroro.sparkdriver.data.model.inapp.NotificationReceiptRequest
import com.miroro.sparkdriver.data.model.inapp.NotificationReceiptResponse
import com.miroro.sparkdriver.data.model.inapp.NotificationsCount
import com.miroro.sparkdriver.data.model.inapp.NotificationsResponse
import com.miroro.sparkdriver.data.model.inapp.ReceiptStatus
import com.miroro.sparkdriver.data.model.inapp.toLowerCase
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.util.log.LoggerContract

import io.reactivex.Single

class NotificationsRepository(
    private val orchestratorApiService: OrchestratorApiService,
    private val driverInteractor: DriverInteractor,
    private val notificationsCenterAnalyticsManager: NotificationsCenterAnalyticsManager,
    private val pxManager: PXManager,
    private val logger: LoggerContract) {

    /**
     * Requests are sent with the enum name of messageType and a fixed page size of
     * MAX_ROWS_ALLOWED. The hooks are attached inside flatMap, so a failure of getDriver itself is
     * not reported to analytics here.
     */
    fun fetchNotificationHistory(pageNumber: Int, messageType: MessageType): Single<NotificationsResponse> {
        return driverInteractor.getDriver().flatMap {
            orchestratorApiService.fetchNotificationHistory(it.driverUserId, messageType.name, pageNumber, MAX_ROWS_ALLOWED)
                .captcha(pxManager)
                .doOnSuccess {notificationsCenterAnalyticsManager.logNotificationResponse(it)}
                .doOnError {notificationsCenterAnalyticsManager.logNotificationErrorResponse(messageType, it)}
        }
    }

    fun fetchUnReadNotificationsCount(messageType: MessageType): Single<NotificationsCount> {
        // Unlike fetchNotificationHistory, the hooks sit after flatMap, so a getDriver failure is
        // also logged as an unread-count error.
        return driverInteractor.getDriver()
            .flatMap { orchestratorApiService.fetchUnReadNotificationsCount(messageType.name, it.driverUserId).captcha(pxManager) }
            .doOnError { notificationsCenterAnalyticsManager.logUnReadNotificationError(it) }
            .doOnSuccess { notificationsCenterAnalyticsManager.logUnReadNotificationsCount(it) }
    }

    fun updateNotificationReceiptStatus(notificationId: String, status: ReceiptStatus): Single<NotificationReceiptResponse> {
        return driverInteractor.getDriver()
            .flatMap {
                // The status is sent lowercased through the toLowerCase extension, together with
                // driverUserId, in the request body.
                orchestratorApiService.postNotificationReceiptStatus(notificationId, NotificationReceiptRequest(status.toLowerCase(), it.driverUserId)).captcha(pxManager)
            }
            .doOnError {
                // This runs for getDriver failures as well as API or captcha failures, because it
                // is chained after flatMap.
                notificationsCenterAnalyticsManager.logNotificationReceiptStatusError(notificationId, status, it)
                logger.printErrorLog(TAG, it, "Failed to update notification receipt $notificationId for status $status ,error details ${it.localizedMessage}")
            }
            .doOnSuccess {
                notificationsCenterAnalyticsManager.logNotificationReceiptStatus(notificationId, status)
                logger.printLog(TAG, "Successfully updated notification receipt $notificationId for status $status")
            }
    }

    fun fetchNotification(notificationId: String): Single<Message> {
        return driverInteractor.getDriver().flatMap {
            // As with history, the hooks are inside flatMap, so only failures from this call or
            // the captcha step reach logNotificationError.
            orchestratorApiService.fetchNotification(notificationId, it.driverUserId).captcha(pxManager)
                .doOnError {notificationsCenterAnalyticsManager.logNotificationError(it,notificationId)}
                .doOnSuccess { notificationsCenterAnalyticsManager.logNotification(it) }
        }
    }

    companion object {
        /**
         * This row limit is sent with every history page request.
         */
        private const val MAX_ROWS_ALLOWED: Int = 10
        /**
         * This tag is used only by the logger calls in updateNotificationReceiptStatus.
         */
        private const val TAG: String = "NotificationsRepository"
    }
}
