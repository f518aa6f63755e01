package com.miroro.sparkdriver.features.inapp

import com.miroro.sparkdriver.data.cache.CacheRepository
import com.miroro.sparkdriver.data.model.inapp.MessageType
import com.miroro.sparkdriver.data.model.inapp.NotificationReceiptResponse
import com.miroro.sparkdriver.data.model.inapp.NotificationsResponse
import com.miroro.sparkdriver.data.model.inapp.ReceiptStatus
import com.miroro.sparkdriver.features.inapp.repository.NotificationsRepository
import io.reactivex.Single

/**
 * The notification center's pages of messages and their read receipts. A receipt changes the
 * history, so the cached responses are dropped once it is posted.
 */
class NotificationsInteractor(
    private val notificationsRepository: NotificationsRepository,
    private val cacheRepository: CacheRepository
) {
    fun fetchNotificationHistory(pageNumber: Int, messageType: MessageType): Single<NotificationsResponse> =
        notificationsRepository.fetchNotificationHistory(pageNumber, messageType)

    fun updateNotificationReceiptStatus(notificationId: String, status: ReceiptStatus): Single<NotificationReceiptResponse> =
        notificationsRepository.updateNotificationReceiptStatus(notificationId, status)
            .flatMap { response -> cacheRepository.cleanCacheResponse().toSingleDefault(response) }
}
