/*
 * Declares crash-reporting calls: key/value session info grouped by namespace and removable by
 * key, labelled timestamps, and exception logging.
 */
package com.miroro.compassSDK.diagnostic.api

import com.miroro.inStoreMaps.glass.registry.api.PlatformApi

interface CrashReportingApi : PlatformApi {
    fun setSessionInfo(namespace: String, key: String, value: String)
    fun clearSessionInfo(namespace: String, vararg keys: String)
    fun setTimestamp(label: String, timeMillis: Long)
    fun logException(throwable: Throwable)
}
