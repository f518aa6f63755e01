/*
 * Gathers device-integrity checks and sends them as a "deviceInfo" analytics event, with the
 * action name marking what triggered it. Both public methods go through trackSecurityData and
 * differ only in the action name and the optional screen and username. The event is built and
 * tracked on the io scheduler. Each call returns its observer as a Disposable, and errors are only
 * logged.
 */
package com.miroro.sparkdriver.security.analytics

import android.content.Context
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.miroro.spark.encodeutil.Encoder
import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.extensions.getInstallerPackageName
import com.miroro.sparkdriver.util.DeviceUtil
import com.miroro.sparkdriver.util.log.LoggerContract
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.schedulers.Schedulers

typealias SecurityEventName = String
typealias SecurityEventMap = MutableMap<String, Any?>

class AppSecurityAnalytics(
    private val analytics: Analytics,
    private val deviceUtil: DeviceUtil,
    private val encoder: Encoder,
    private val logger: LoggerContract,
    private val context: Context
) {

    // fromCallable defers the work, so the device checks in createDeviceInfoMap run on the io
    // thread and not on the caller's thread.
    private fun trackSecurityData(action: SecurityEventName, screenSource: OpenScreen? = null, username: String? = null): Disposable {
        // builds and tracks the event off the calling thread
        val completable = Completable.fromCallable {
            analytics.buildEvent("deviceInfo", action).apply {
                putValue(createDeviceInfoMap(screenSource, username), "data")
                analytics.track(this)
            }
        }.subscribeOn(Schedulers.io())
        // The observer doubles as the returned Disposable; its first lambda logs errors and its
        // completion lambda does nothing.
        val observer = CallbackCompletableObserver({ error: Throwable ->
            logger.printErrorLog("AppSecurityAnalytics", error)
        }, {})
        completable.subscribe(observer)
        return observer
    }
    private fun createDeviceInfoMap(screenSource: OpenScreen?, username: String?): Map<String, Any?> {
        // Crashlytics CommonUtils checks and deviceUtil checks are stored side by side under
        // separate keys, so both results reach the event.
        val deviceInfo: SecurityEventMap = mutableMapOf(
            "isFBDeviceRooted" to CommonUtils.isRooted(),
            "isDeviceRooted" to deviceUtil.isDeviceRooted(),
            "isFBEmulator" to CommonUtils.isEmulator(),
            "appInstallSource" to context.getInstallerPackageName(),
            "isEmulator" to deviceUtil.isEmulator(),
            "isThisABlueMoon" to encoder.isThisABlueMoon()
        )
        // A null screen or username leaves its key out of the map, rather than storing a null
        // value.
        screenSource?.let {
            deviceInfo["screenName"] = it.screenName
        }
        username?.let {
            deviceInfo["username"] = it
        }
        return deviceInfo
    }

    fun onAppStart(): Disposable = trackSecurityData("onAppStart")

    fun onUnsafeDeviceCheck(screenSource: OpenScreen?, username: String?): Disposable = trackSecurityData("onUnsafeDeviceCheck", screenSource, username)
}
