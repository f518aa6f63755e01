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

import io.reactivex.r

class NotificationsRepository(
    private val orchestratorApiService: OrchestratorApiService,
    private val driverInteractor: DriverInteractor,
    private val notificationsCenterAnalyticsManager: NotificationsCenterAnalyticsManager,
    private val pxManager: PXManager,
    private val logger: LoggerContract) {

    fun fetchNotificationHistory(pageNumber: Int, messageType: MessageType): r<NotificationsResponse> {
        return driverInteractor.getDriver().q {
            orchestratorApiService.fetchNotificationHistory(it.driverUserId, messageType.name, pageNumber, MAX_ROWS_ALLOWED)
                .captcha(pxManager)
                .h {notificationsCenterAnalyticsManager.logNotificationResponse(it)}
                .k {notificationsCenterAnalyticsManager.logNotificationErrorResponse(messageType, it)}
        }
    }

    fun fetchUnReadNotificationsCount(messageType: MessageType): r<NotificationsCount> {
        return driverInteractor.getDriver()
            .q { orchestratorApiService.fetchUnReadNotificationsCount(messageType.name, it.driverUserId).captcha(pxManager) }
            .k { notificationsCenterAnalyticsManager.logUnReadNotificationError(it) }
            .m { notificationsCenterAnalyticsManager.logUnReadNotificationsCount(it) }
    }

    fun updateNotificationReceiptStatus(notificationId: String, status: ReceiptStatus): r<NotificationReceiptResponse> {
        return driverInteractor.getDriver()
            .q {
                orchestratorApiService.postNotificationReceiptStatus(notificationId, NotificationReceiptRequest(status.toLowerCase(), it.driverUserId)).captcha(pxManager)
            }
            .k {
                notificationsCenterAnalyticsManager.logNotificationReceiptStatusError(notificationId, status, it)
                logger.printErrorLog(TAG, it, "Failed to update notification receipt $notificationId for status $status ,error details ${it.localizedMessage}")
            }
            .m {
                notificationsCenterAnalyticsManager.logNotificationReceiptStatus(notificationId, status)
                logger.printLog(TAG, "Successfully updated notification receipt $notificationId for status $status")
            }
    }

    fun fetchNotification(notificationId: String): r<Message> {
        return driverInteractor.getDriver().q {
            orchestratorApiService.fetchNotification(notificationId, it.driverUserId).captcha(pxManager)
                .k {notificationsCenterAnalyticsManager.logNotificationError(it,notificationId)}
                .m { notificationsCenterAnalyticsManager.logNotification(it) }
        }
    }

    companion object {
        private const val MAX_ROWS_ALLOWED: Int = 10
        private const val TAG: String = "NotificationsRepository"
    }
}
