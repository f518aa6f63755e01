package com.miroro.sparkdriver.data.notification

import com.google.firebase.messaging.FirebaseMessaging
import com.miroro.sparkdriver.data.model.NotificationPayload
import com.miroro.sparkdriver.data.model.notification.DeviceRegistrationId
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.data.model.notification.NotificationType
import com.miroro.sparkdriver.data.notification.remote.RemoteNotificationData
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The device's push token (made by the messaging service, registered with the server and kept),
 * the chats' unread flags and the order-cancellation notifications waiting to be shown.
 */
class NotificationRepository(
    private val remoteNotificationData: RemoteNotificationData,
    private val localNotificationData: LocalNotificationData,
    private val firebaseMessaging: FirebaseMessaging
) {

    fun generateToken(): Single<String> = Single.create { emitter ->
        firebaseMessaging.token
            .addOnSuccessListener { emitter.onSuccess(it) }
            .addOnFailureListener { emitter.onError(it) }
    }

    /** Whether the token last sent to the server is the one the messaging service gives now. */
    fun isStoredTokenSameAsGeneratedToken(): Single<Boolean> =
        generateToken().map { it == localNotificationData.token }

    /** Registers the token and keeps it once the server took it. */
    fun postNotificationToken(deviceRegistrationId: DeviceRegistrationId): Completable =
        remoteNotificationData.postNotificationToken(deviceRegistrationId)
            .doOnComplete { localNotificationData.token = deviceRegistrationId.token }

    fun triggerPushNotification(driverUserId: String): Single<NotificationPayload> =
        remoteNotificationData.triggerPushNotification(driverUserId)

    fun deleteToken(): Completable = Completable.fromAction {
        localNotificationData.removePreference(LocalNotificationData.PUSH_TOKEN)
        firebaseMessaging.deleteToken()
    }

    fun saveDriverAgentUnreadPushNotification(isUnread: Boolean) =
        localNotificationData.saveUnreadStatus(LocalNotificationData.DRIVER_AGENT_UNREAD, isUnread)

    fun saveDriverCustomerUnreadPushNotification(isUnread: Boolean) =
        localNotificationData.saveUnreadStatus(LocalNotificationData.DRIVER_CUSTOMER_UNREAD, isUnread)

    fun fetchDriverAgentNotificationUnReadStatus(): Boolean =
        localNotificationData.fetchUnreadStatus(LocalNotificationData.DRIVER_AGENT_UNREAD)

    fun fetchDriverCustomerNotificationUnReadStatus(): Boolean =
        localNotificationData.fetchUnreadStatus(LocalNotificationData.DRIVER_CUSTOMER_UNREAD)

    fun persistOrderCancellationNotification(type: String, notification: Notification) =
        localNotificationData.saveNotification(type, notification)

    /** The first stored cancellation notification; an error when none waits. */
    fun getPendingCancellationNotification(): Single<Notification> = Single.fromCallable {
        localNotificationData.fetchNotifications(NotificationType.values().map { it.name }).firstOrNull()
            ?: throw NoSuchElementException("No pending cancellation notification")
    }

    fun clearOrderCancellationNotification(type: String): Completable =
        Completable.fromAction { localNotificationData.removePreference(type) }
}
