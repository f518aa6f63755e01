package com.miroro.sparkdriver.data.notification

import android.content.SharedPreferences
import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.notification.Notification

/**
 * Stored on the device: the push token last sent to the server, the unread flags of the support
 * and customer chats, and the order-cancellation notifications not yet shown, each under its
 * notification type's name.
 */
class LocalNotificationData(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) {

    var token: String?
        get() = sharedPreferences.getString(PUSH_TOKEN, null)
        set(value) = sharedPreferences.edit().putString(PUSH_TOKEN, value).apply()

    fun saveUnreadStatus(key: String, isUnread: Boolean) =
        sharedPreferences.edit().putBoolean(key, isUnread).apply()

    fun fetchUnreadStatus(key: String): Boolean = sharedPreferences.getBoolean(key, false)

    fun saveNotification(key: String, notification: Notification) =
        sharedPreferences.edit().putString(key, gson.toJson(notification)).apply()

    fun fetchNotification(key: String): Notification? =
        sharedPreferences.getString(key, null)?.let { gson.fromJson(it, Notification::class.java) }

    /** The stored notifications of any of these keys. */
    fun fetchNotifications(keys: List<String>): List<Notification> = keys.mapNotNull { fetchNotification(it) }

    fun removePreference(key: String) = sharedPreferences.edit().remove(key).apply()

    companion object {
        const val PUSH_TOKEN = "PUSH_TOKEN"
        const val DRIVER_AGENT_UNREAD = "DRIVER_AGENT_UNREAD_PUSH_NOTIFICATION"
        const val DRIVER_CUSTOMER_UNREAD = "DRIVER_CUSTOMER_UNREAD_PUSH_NOTIFICATION"
    }
}
