/*
 * Provides the base API URL and a separate endpoint URL for each service area, such as auth,
 * configuration, uploads and tracking.
 */
package me.lanleza.internal.infra.rest

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable

@Keep
internal interface LanlezaApi : DiProvidable {
    val apiUrl: String
    val authUrl: String
    val clientConfigUrl: String
    val sdkConfigUrl: String
    val calibrationNeededUrl: String
    val engineUrl: String
    val realtimeUrl: String
    val locationReportingUrl: String
    val uploadingUrl: String
    val usageLimitationUrl: String
    val eLogDestinationUrl: String
    val mappingUrl: String
    val trackingRestUrl: String
}
