/*
 * Turns notification diagnostic results into analytics events and sends them through the injected
 * analytics. Most methods build an event from the shared event name and the
 * notificationDiagnostics key, attach one property, and track it. The two error methods build
 * error events instead, and the test-notification request and success methods pass their own key
 * with no property. The methods keep no state of their own and can be called in any order.
 */
package com.miroro.sparkdriver.features.settings.analytics

import com.miroro.sparkdriver.analytics.Analytics
import com.lanletra.anivia.Event

class NotificationDiagnosticAnalytics(
    private val analytics: Analytics
) {

    private fun track(event: Event) = analytics.track(event)

    /**
     * mode.first is the ring state and mode.second is the ringer mode label; both are set before
     * the event is tracked.
     */
    fun logDeviceRingState(mode: Pair<Boolean, String>) {
        analytics.buildEvent(EVENT_NAME, KEY_NOTIFICATION_DIAGNOSTICS).apply {
            // Both values travel in one event: mode.first is written straight into the properties, and
            // mode.second is the ringer mode text.
            properties[KEY_DEVICE_SETTINGS] = mode.first
            putString(KEY_DEVICE_SETTINGS_RINGER_MODE, mode.second)
        }.apply {
            // The second apply runs after the first, so the event is tracked only once both
            // properties are set.
            track(this)
        }
    }

    fun logDeviceType(isPhone: Boolean) {
        analytics.buildEvent(EVENT_NAME, KEY_NOTIFICATION_DIAGNOSTICS).apply {
            putBoolean(KEY_DEVICE_TYPE, isPhone)
        }.apply {
            track(this)
        }
    }

    fun logDiagnosticNotificationReceived(arrived: Boolean) {
        analytics.buildEvent(EVENT_NAME, KEY_NOTIFICATION_DIAGNOSTICS).apply {
            putBoolean(KEY_TEST_NOTIFICATION, arrived)
        }.apply {
            track(this)
        }
    }

    /**
     * The index only appears in the message text, for example "Error on index 3", and is not sent
     * as a separate property.
     */
    fun logError(indexDeviceSettings: Int, exception: Throwable) {
        track(analytics.buildErrorEvent(exception, EVENT_NAME, "Error on index $indexDeviceSettings"))
    }

    fun logGooglePlayServicesAvailability(isAvailable: Boolean) {
        analytics.buildEvent(EVENT_NAME, KEY_NOTIFICATION_DIAGNOSTICS).apply {
            putBoolean(KEY_GOOGLE_PLAY_SERVICE, isAvailable)
        }.apply {
            track(this)
        }
    }

    fun logNotificationSettings(isEnabled: Boolean) {
        analytics.buildEvent(EVENT_NAME, KEY_NOTIFICATION_DIAGNOSTICS).apply {
            putBoolean(KEY_NOTIFICATION_SETTINGS, isEnabled)
        }.apply {
            track(this)
        }
    }

    /**
     * The boolean is sent under the tokenRegistration key exactly as passed in.
     */
    fun logPushTokenValidity(isSameToken: Boolean) {
        analytics.buildEvent(EVENT_NAME, KEY_NOTIFICATION_DIAGNOSTICS).apply {
            putBoolean(KEY_TOKEN_REGISTRATION, isSameToken)
        }.apply {
            track(this)
        }
    }

    /**
     * This uses the same event name as the other methods, so it differs from logError only by its
     * fixed message.
     */
    fun logTestNotificationError(exception: Throwable) {
        track(analytics.buildErrorEvent(exception, EVENT_NAME, "Test Notification API trigger exception from BE"))
    }

    /**
     * Here the second argument is the request key rather than notificationDiagnostics, and no
     * property is added.
     */
    fun logTestNotificationRequested() {
        track(analytics.buildEvent(EVENT_NAME, KEY_TEST_NOTIFICATION_REQUEST))
    }

    fun logTestNotificationSuccess() {
        track(analytics.buildEvent(EVENT_NAME, KEY_TEST_NOTIFICATION_SUCCESS))
    }

    companion object {
        /**
         * Every event from this class uses this name, so the second key and the property key are
         * what tell events apart.
         */
        private const val EVENT_NAME = "pushNotificationDiagnosticsData"
        private const val KEY_DEVICE_SETTINGS = "deviceSettings"
        private const val KEY_GOOGLE_PLAY_SERVICE = "googlePlayService"
        private const val KEY_NOTIFICATION_DIAGNOSTICS = "notificationDiagnostics"
        private const val KEY_TEST_NOTIFICATION = "testNotification"
        private const val KEY_TEST_NOTIFICATION_REQUEST = "requested"
        private const val KEY_TEST_NOTIFICATION_SUCCESS = "success"
        private const val KEY_TOKEN_REGISTRATION = "tokenRegistration"
        private const val KEY_NOTIFICATION_SETTINGS = "notificationSettings"
        private const val KEY_DEVICE_SETTINGS_RINGER_MODE = "deviceSettingsRingerMode"
        private const val KEY_DEVICE_TYPE = "deviceType"
    }
}
