/*
 * Sends a client error for the app and session, then writes StorageKey.EXCEPTION for appId, but
 * only once the send has returned normally. Any Exception from either step is swallowed, so the
 * caller never sees a failure.
 */
package com.evreren.mobile_sdk.exception_handler

import androidx.camera.core.impl.utils.c
import com.evreren.mobile_sdk.api_data.PXAPIDataManager
import com.evreren.mobile_sdk.detections.app.AppDetection
import com.evreren.mobile_sdk.detections.device.DeviceDetection
import com.evreren.mobile_sdk.local_data.StorageKey

internal suspend fun reportException(
    appId: String, sessionId: String,
    deviceDetection: DeviceDetection,
    appDetection: AppDetection
) {
    try {
        PXAPIDataManager().sendClientError(appId, sessionId, true, deviceDetection, appDetection)
        c.d.setEncryptedValue("", StorageKey.EXCEPTION, appId)
    } catch (e: Exception) {
    }

}
