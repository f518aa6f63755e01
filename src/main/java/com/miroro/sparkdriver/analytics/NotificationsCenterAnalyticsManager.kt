/*
 * Reports in-app notification center activity to analytics. Successful fetches become
 * inappNotificationCenter events carrying message data. Failures become error events built from
 * the thrown exception, an action and a description. Messages are flattened by getMessageMap, and
 * getMessagesMap wraps a whole page of them with its pagination count. Each method builds its
 * event, adds properties and calls track last, and the class keeps no state besides the Analytics
 * reference.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.inapp.Message
import com.miroro.sparkdriver.data.model.inapp.MessageType
import com.miroro.sparkdriver.data.model.inapp.NotificationsCount
import com.miroro.sparkdriver.data.model.inapp.NotificationsResponse
import com.miroro.sparkdriver.data.model.inapp.ReceiptStatus
import com.miroro.sparkdriver.data.model.notification.NotificationType
import com.lanletra.anivia.Event as c

class NotificationsCenterAnalyticsManager(private val analytics: Analytics) {

    /**
     * Id, creation time and title are always present, while pageAddress and buttonTitle are added
     * only when non-null. The notification type is stored as the name of the NotificationType that
     * getByValue returns for the raw type value.
     */
    private fun getMessageMap(message: Message): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["notificationId"] = message.id
        map["createdTime"] = message.createdTime
        map["title"] = message.request.title
        message.request.customData.pageAddress?.let { map["pageAddress"] = it }
        message.request.customData.buttonTitle?.let { map["buttonTitle"] = it }
        map["notificationType"] = NotificationType.getByValue(message.request.customData.type).name
        return map
    }

    /**
     * Produces a messages list holding one getMessageMap result per message, in response order,
     * plus the pagination count. An empty page gives an empty list next to the count.
     */
    private fun getMessagesMap(notificationResponse: NotificationsResponse): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        val items = ArrayList<Any?>()
        for (msg in notificationResponse.messages) {
            val data = getMessageMap(msg)
            items.add(data)
        }
        map["messages"] = items
        map["count"] = notificationResponse.pagination.count
        return map
    }

    private fun track(event: c) {
        analytics.track(event)
    }

    fun logNotification(message: Message) {
        analytics.buildEvent("inappNotificationCenter", "notificationById").apply {
            putValue(getMessageMap(message), "messages")
            track(this)
        }
    }

    /**
     * The id that failed to load is attached alongside what buildErrorEvent takes from the
     * exception.
     */
    fun logNotificationError(exception: Throwable, nid: String) {
        analytics.buildErrorEvent(exception, "notificationById", "error while fetching message").apply {
            putValue(nid, "notificationId")
            track(this)
        }
    }

    fun logNotificationErrorResponse(messageType: MessageType, throwable: Throwable) {
        analytics.buildErrorEvent(throwable, "notifications", "error while fetching Notification History ").apply {
            putValue(messageType, "messageType")
            track(this)
        }
    }

    fun logNotificationReceiptStatus(nid: String, status: ReceiptStatus) {
        analytics.buildEvent("inappNotificationCenter", "notificationStatusUpdate").apply {
            putString("notificationId", nid)
            putString("ReceiptStatus", status.name)
            track(this)
        }
    }

    fun logNotificationReceiptStatusError(nid: String, status: ReceiptStatus, exception: Throwable) {
        analytics.buildErrorEvent(exception, "notificationStatusUpdate", "error while fetching message").apply {
            putString("notificationId", nid)
            putString("ReceiptStatus", status.name)
            track(this)
        }
    }

    fun logNotificationResponse(notificationResponse: NotificationsResponse) {
        analytics.buildEvent("inappNotificationCenter", "notifications").apply {
            putValue(getMessagesMap(notificationResponse), "NotificationsResponse")
            track(this)
        }
    }

    /**
     * Carries only what buildErrorEvent takes from the exception; no further properties are added.
     */
    fun logUnReadNotificationError(exception: Throwable) {
        analytics.buildErrorEvent(exception, "unreadNotificationsCount", "error while fetching unread notifications count").apply {
            track(this)
        }
    }

    fun logUnReadNotificationsCount(notificationCount: NotificationsCount) {
        analytics.buildEvent("inappNotificationCenter", "unreadNotificationsCount").apply {
            // The count is stored as a string, not a number.
            putString("unreadCount", notificationCount.unreadCount.toString())
            track(this)
        }
    }

}
