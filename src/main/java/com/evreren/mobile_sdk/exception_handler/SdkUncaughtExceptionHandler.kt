/*
 * Installed as a thread uncaught-exception handler, it checks whether the thrown exception's own
 * frames include a com.evreren.mobile_sdk class. If so and appId is set, it builds a JSON record
 * of the crash with app and device details and writes it under StorageKey.EXCEPTION before passing
 * the exception on to previousHandler. Other crashes are passed on directly. The handling flag
 * guards the first call, and reportException writes the same storage key after a successful send.
 */
package com.evreren.mobile_sdk.exception_handler

import androidx.appcompat.content.res.a_2
import androidx.camera.core.impl.utils.c
import com.google.android.gms.instantapps.InstantApps
import com.evreren.mobile_sdk.EvreRen
import com.evreren.mobile_sdk.detections.device.DeviceDetectionContext
import com.evreren.mobile_sdk.detections.device.DeviceInfo
import com.evreren.mobile_sdk.local_data.StorageKey
import com.evreren.mobile_sdk.session.PXSessionsManager
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import org.json.JSONObject

internal object SdkUncaughtExceptionHandler : Thread.UncaughtExceptionHandler {

    var previousHandler: Thread.UncaughtExceptionHandler? = null

    var appId: String? = null
    var reportingEnabled = false
    var handling = false
    var installed = false

    override fun uncaughtException(thread: Thread, throwable: Throwable) {

        // handling is set before any work and is not cleared here, so after the first call every
        // later call returns without reaching previousHandler.
        if (handling)  return

        handling = true

        var isSdkException = false

        // Only the top-level throwable's frames are scanned, so an SDK frame that appears only in
        // a cause does not mark the crash as coming from the SDK.
        for (element in throwable.stackTrace) {
            if (element.className.startsWith("com.evreren.mobile_sdk")) {
                isSdkException = true
                break
            }
        }

        if (!isSdkException) {
            previousHandler?.uncaughtException(thread, throwable)
            return
        }

        // With a null appId nothing is stored, but the exception is still forwarded below.
        appId?.let { c.d.setEncryptedValue(createExceptionJsonString(throwable), StorageKey.EXCEPTION, it) }

        previousHandler?.uncaughtException(thread, throwable)
    }


    private fun createExceptionJsonString(throwable: Throwable): String {

        val params = HashMap<String, Any>()

        val context = PXSessionsManager.application

        // Without an application, params stay empty and the result is "{}".
        if (context != null) {
            val device = DeviceDetectionContext(null, DeviceInfo()).detect(context)

            val packageName = context.applicationContext.packageName
            val applicationInfo = context.applicationInfo
            // A label given as a resource id is resolved through getString; a zero id falls back
            // to the literal nonLocalizedLabel.
            val appName =
                if (applicationInfo.labelRes == 0) applicationInfo.nonLocalizedLabel.toString() else context.getString(
                    applicationInfo.labelRes
                )
            val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            val sdkVersion = EvreRen.sdkVersion()
            InstantApps.getPackageManagerCompat(context).isInstantApp()
            val stackTrace = ArrayList<String>()
            throwable.stackTrace.forEach { stackTrace.add(it.toString()) }
            params[a_2.b(4)] = stackTrace
            params[a_2.b(1)] = throwable.toString()
            // A null message becomes the text "null" here rather than being left out.
            params[a_2.b(2)] = throwable.message.toString()
            // Truncated seconds since the epoch, e.g. 12_345_678 ms gives 12_345.
            params[a_2.b(5)] = Date().time / 1000L
            // uncaughtException calls this only inside appId?.let, so appId is non-null here.
            params[a_2.b(6)] = appId!!
            params[a_2.b(7)] = sdkVersion
            params[a_2.b(8)] = appName
            params[a_2.b(9)] = versionName
            params[a_2.b(10)] = packageName
            params[a_2.b(11)] = device.deviceId
            params[a_2.b(12)] = device.model
        }
        val jsonExceptionObj = JSONObject()
        // putOpt skips any entry whose value is null.
        params.forEach { jsonExceptionObj.putOpt(it.key, it.value) }
        return jsonExceptionObj.toString()
    }


}
