/*
 * Answers questions about a Notification model: whether optional times are set, which kind of chat
 * message it is, whether it carries an image, and which integer id to post it under. The three
 * chat checks all require CHAT_NOTIFICATION and differ only in the subtype test and the sparkbot
 * context string.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.data.model.notification.NotificationSubType
import com.miroro.sparkdriver.data.model.notification.NotificationType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val SPARK_BOT_AGENT = "sparkbot_agent"
private const val SPARK_BOT_CUSTOMER = "sparkbot_customer"
private const val IMAGE = "IMAGE"
private const val DATE_FORMAT = "ddHHmmss"

// -1 marks an unset value
fun Notification.hasColdChainExpiryTime() = coldChainExpiryTime != -1L

fun Notification.hasColdChainExpiryTimeInMinutes() =
    coldChainExpiryInMinutes != -1

fun Notification.hasExpirationDate() = expirationDate != -1L

fun Notification.isSupportChatNotification() =
    type == NotificationType.CHAT_NOTIFICATION
            && subType?.let { NotificationSubType.isDeliverySubTypeNotification(it) } == true
            && notificationContext == SPARK_BOT_AGENT

fun Notification.isCustomerChatNotification() =
    type == NotificationType.CHAT_NOTIFICATION
            && subType?.let { NotificationSubType.isDeliverySubTypeNotification(it) } == true
            && notificationContext == SPARK_BOT_CUSTOMER

fun Notification.isShopperChatNotification() =
    type == NotificationType.CHAT_NOTIFICATION
            && subType == NotificationSubType.SHOPPING
            && notificationContext == SPARK_BOT_CUSTOMER

/**
 * The id source depends on type: orderId for expiry alerts, taskData for nudges, tripId otherwise,
 * so the same order, task or trip always gives the same id. A null source falls back to the clock
 * as day, hour, minute and second, e.g. the 9th at 14:05:07 gives 9140507, which fits in an Int.
 */
fun Notification.notificationId(): Int {
    return if (type == NotificationType.COLD_CHAIN_EXPIRY_ALERT) {
        orderId?.hashCode()
            ?: SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(Date()).toInt()
    } else if (type == NotificationType.COLD_CHAIN_NUDGE) {
        taskData?.hashCode() ?: SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(Date()).toInt()
    } else {
        tripId?.hashCode() ?: SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(Date()).toInt()
    }
}
fun Notification.hasImageToLoad() = category.isNotNullOrEmpty() && category.orEmpty().contains(IMAGE) && url.isNotNullOrEmpty()
