package com.miroro.sparkdriver.util

import timber.log.a

class CrashReportingTree(private val crashReportWrapper: CrashReportWrapper) : a.b() {
    /**
     * Every priority is forwarded; a null tag appears as "null: ".
     */
    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        crashReportWrapper.log("$tag: $message")
        throwable?.let {
            crashReportWrapper.logException(it)
        }
    }
}
