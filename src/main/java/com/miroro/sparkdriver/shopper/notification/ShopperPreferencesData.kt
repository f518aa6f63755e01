package com.miroro.sparkdriver.shopper.notification

import android.content.SharedPreferences

/**
 * Keeps whether a shopper push notification arrived while the shopping screen was closed.
 */
class ShopperPreferencesData(private val sharedPreferences: SharedPreferences) {

    fun fetchNotificationUnReadStatus(key: String): Boolean = sharedPreferences.getBoolean(key, false)

    fun saveUnreadPushNotification(key: String, isUnread: Boolean) =
        sharedPreferences.edit().putBoolean(key, isUnread).apply()
}
