/*
 * Holds an error code and message for analytics, and builds one from a CompassError.
 */
package com.miroro.compassSDK.analytics.event

import com.squareup.moshi.JsonClass
import com.miroro.compass.api.listener.interfaces.CompassError

@JsonClass(generateAdapter = true)
open class AnalyticsErrorPayload(
    val code: Int = 0,
    val message: String? = ""

) {
    companion object {
        fun getFromCompassError(error: CompassError?): AnalyticsErrorPayload {
            // A null error or null code gives -1, and a null message gives "Unknown Error
            // message", so the result's message is never null.
            val code: Int = error?.code ?: -1
            val message: String = error?.message ?: "Unknown Error message"
            return AnalyticsErrorPayload(
                code = code,
                message = message
            )
        }
    }

}
