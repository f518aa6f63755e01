/*
 * Declares error and info logging, each keyed by a type string plus metadata; errors may also
 * carry a throwable and an optional message.
 */
package com.miroro.compassSDK.diagnostic.api

import com.miroro.inStoreMaps.glass.registry.api.PlatformApi

interface DiagnosticApi : PlatformApi {
    fun logError(type: String, metaData: DiagnosticMetaData, message: String? = null)
    fun logError(type: String, metaData: DiagnosticMetaData, throwable: Throwable, message: String? = null)
    fun logInfo(type: String, metaData: DiagnosticMetaData, message: String)
}
