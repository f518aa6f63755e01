/*
 * Logs the encoding step in three phases, requested, result and error, all under the
 * "encodeHeader" sub-group. Each phase wraps a timestamp, optional EncodeInfo and optional error
 * message in the Data holder, turns it into a map with the private asMap extensions, and attaches
 * it under "data" before tracking. Tracking calls analytics.track directly rather than going
 * through a private helper.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.spark.encodeutil.data.EncodeInfo
import com.miroro.spark.encodeutil.data.EncodingException
import com.lanletra.anivia.Event as c

class EncoderAnalytics(
    private val analytics: Analytics
) {
    /**
     * Holds one encode attempt; info and errorMessage default to null, so a request event can
     * carry only the timestamp.
     */
    data class Data(
        val timestamp: String,
        val info: EncodeInfo? = null,
        val errorMessage: String? = null
    )

    fun postEncodeRequested(timeStamp: String) {
        analytics.track(
            buildEventWithEncode(
                action = REQUESTED_ACTION,
                timeStamp = timeStamp
            )
        )
    }

    /**
     * A null info leaves only the timestamp in the map.
     */
    fun postEncodeResult(timeStamp: String, info: EncodeInfo?) {
        analytics.track(
            buildEventWithEncode(
                action = RESULT_ACTION,
                timeStamp = timeStamp,
                info = info
            )
        )
    }

    /**
     * Encode details are recovered only when the exception is an EncodingException; any other type
     * leaves info null. The message comes from the exception itself, while the error event is
     * built from its cause when one exists. For example, an EncodingException wrapping another
     * exception is reported by the inner exception but keeps its own info.
     */
    fun postEncodeError(timeStamp: String, exception: Exception) {
        val info: EncodeInfo? = if (exception is EncodingException) {
            exception.info
        } else {
            null
        }
        val errorMessage = analytics.getErrorMessage(exception)
        val data = Data(timeStamp, info = info, errorMessage = errorMessage)
        val event = analytics.buildErrorEvent(
            exception.cause ?: exception,
            SUB_GROUP,
            "Error in encoder"
        ).apply {
            putValue(data.asMap(), DATA_DETAIL)
        }
        analytics.track(event)
    }

    /**
     * Null info and errorMessage are left out instead of stored as null, so timestamp is the only
     * key always present.
     */
    private fun Data.asMap(): Map<String, Any?> {
        val dataMap = mutableMapOf<String, Any?>(TIMESTAMP_KEY to timestamp)
        info?.let { dataMap[INFO_KEY] = it.asMap() }
        errorMessage?.let { dataMap[ERROR_MESSAGE_KEY] = errorMessage }
        return dataMap
    }

    private fun EncodeInfo.asMap(): Map<String, Any?> {
        return mutableMapOf(
            ALGORITHM_KEY to algorithm,
            BLOCK_SIZE_KEY to blockSize,
            PARAMETERS_KEY to parameters,
            PROVIDER_KEY to provider,
            DATA_SIZE_KEY to dataSize
        )
    }

    /**
     * Never sets an error message; only postEncodeError fills that in.
     */
    private fun buildEventWithEncode(action: String, timeStamp: String, info: EncodeInfo? = null): c {
        val data = Data(timeStamp, info)
        return analytics.buildEvent(
            SUB_GROUP,
            action
        ).apply {
            putValue(data.asMap(), DATA_DETAIL)
        }
    }

    private companion object {
        const val SUB_GROUP = "encodeHeader"
        const val REQUESTED_ACTION = "requested"
        const val RESULT_ACTION = "result"
        const val ALGORITHM_KEY = "algorithm"
        const val BLOCK_SIZE_KEY = "blockSize"
        const val PARAMETERS_KEY = "parameters"
        const val PROVIDER_KEY = "provider"
        const val DATA_SIZE_KEY = "dataSize"
        const val TIMESTAMP_KEY = "timestamp"
        const val INFO_KEY = "info"
        const val DATA_DETAIL = "data"
        const val ERROR_MESSAGE_KEY = "errorMessage"
    }
}
