/*
 * Logs push-notification registration under the "registerPushNotification" category: the request
 * and result of posting a device registration, its errors, and the generation of new push tokens.
 * The request, result and error events share setupDeviceRegistrationId, which turns the
 * registration into a "deviceToken" map. Token generation events carry only the raw token or the
 * exception. All events go through Analytics via track.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.notification.DeviceRegistrationId
import com.lanletra.anivia.Event as c

import java.util.HashMap

class DeviceTokenAnalyticsManager(private val analytics: Analytics) {

    fun postRequestedRequested(deviceRegistrationId: DeviceRegistrationId) {
        track(buildRegisterPushNotificationEvent(deviceRegistrationId, "requested"))
    }

    fun postRequestedResult(deviceRegistrationId: DeviceRegistrationId) {
        track(buildRegisterPushNotificationEvent(deviceRegistrationId, "result"))
    }

    fun postRequestedError(
        exception: Throwable,
        deviceRegistrationId: DeviceRegistrationId,
        actionDescription: String
    ) {
        // This is built with buildErrorEvent and the caller's description, yet it carries the same
        // deviceToken map as the request and result events.
        val analyticsData = analytics.buildErrorEvent(exception, "registerPushNotification", actionDescription)
        analyticsData.putValue(setupDeviceRegistrationId(deviceRegistrationId), "deviceToken")

        track(analyticsData)
    }

    /**
     * isLogged defaults to true and is sent as the "logged" flag.
     */
    fun onNewPushTokenGenerated(token: String, isLogged: Boolean = true) {
        val analyticsData = analytics.buildEvent("registerPushNotification", "newPushTokenGenerated")
        analyticsData.putString("pushToken", token)
        analyticsData.putBoolean("logged", isLogged)

        track(analyticsData)
    }

    fun onNewPushTokenGeneratedError(throwable: Throwable) {
        val analyticsData = analytics.buildErrorEvent(throwable, "registerPushNotification", "Error on generate notification token")

        track(analyticsData)
    }

    private fun buildRegisterPushNotificationEvent(
        deviceTokenResponse: DeviceRegistrationId,
        action: String
    ): c {
        val analyticsData = analytics.buildEvent("registerPushNotification", action)
        analyticsData.putValue(setupDeviceRegistrationId(deviceTokenResponse), "deviceToken")

        return analyticsData
    }

    /**
     * A HashMap is filled step by step so that driverId can be left out when it is null; when
     * present it is stored under the key "customerId". The token and deviceFingerprint are written
     * unconditionally.
     */
    private fun setupDeviceRegistrationId(deviceTokenResponse: DeviceRegistrationId): Map<String, Any> {
        val deviceRegistrationIdMap = HashMap<String, Any>()
        deviceRegistrationIdMap["pushToken"] = deviceTokenResponse.token
        deviceTokenResponse.driverId?.let { deviceRegistrationIdMap["customerId"] = it }
        deviceRegistrationIdMap["deviceId"] = deviceTokenResponse.deviceFingerprint

        return deviceRegistrationIdMap
    }

    private fun track(analyticsData: c) {
        analytics.track(analyticsData)
    }
}
