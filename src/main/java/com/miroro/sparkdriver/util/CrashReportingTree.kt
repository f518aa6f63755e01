/*
 * Timber tree that forwards each message as "tag: message" to Crashlytics and records any attached
 * throwable, whatever the priority.
 */
package com.miroro.sparkdriver.util

import timber.log.Timber

class CrashReportingTree(private val crashReportWrapper: CrashReportWrapper) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        crashReportWrapper.log("$tag: $message")
        throwable?.let {
            crashReportWrapper.logException(it)
        }
    }
}
