/*
 * Wraps Firebase Crashlytics so that logging, exception recording and user keys are skipped
 * silently when Firebase is not initialized. It also installs a global RxJava error handler that
 * reports every error except DefaultError.
 */
package com.miroro.sparkdriver.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.common.DefaultError

import io.reactivex.plugins.RxJavaPlugins

import java.util.Locale

class CrashReportWrapper {
    private val crashlytics: FirebaseCrashlytics?
        get() = try {
            FirebaseCrashlytics.getInstance()
        } catch (ex: IllegalStateException) {
            // uninitialized
            null
        }

    fun configureUncaughtExceptionHandler() {
        // Replaces any earlier global RxJava handler, and receives errors that RxJava could not
        // deliver to a subscriber.
        RxJavaPlugins.setErrorHandler { e ->
            if (e !is DefaultError) {
                logException(e)
            }
        }
    }

    fun log(message: String) = crashlytics?.log(message)

    fun logException(e: Throwable) {
        crashlytics?.recordException(e)
    }

    fun setDeviceInformation() {
        crashlytics?.setCustomKey("language", Locale.getDefault().displayLanguage)
    }

    fun setDriverInformation(driver: Driver) {
        crashlytics?.setUserId(driver.driverUserId)
    }

}
