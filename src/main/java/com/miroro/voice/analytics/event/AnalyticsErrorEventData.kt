package com.miroro.voice.analytics.event

import com.miroro.voice.service.ConverseError
import com.squareup.moshi.JsonClass

/**
 * The data of an error event.
 */
@JsonClass(generateAdapter = true)
internal class AnalyticsErrorEventData(
    val payload: AnalyticsErrorPayload
) : AnalyticsEventData()

/**
 * The code and text of an error sent with an analytics event.
 */
@JsonClass(generateAdapter = true)
internal class AnalyticsErrorPayload(
    val errorCode: Int = 0,
    val errorMessage: String? = ""
) {
    /**
     * A null error gives code -1 and "Unknown Error message".
     */
    fun getFromConverseChatError(converseError: ConverseError?): AnalyticsErrorPayload {
        return AnalyticsErrorPayload(
            errorCode = converseError?.code ?: -1,
            errorMessage = converseError?.message ?: "Unknown Error message"
        )
    }
}
