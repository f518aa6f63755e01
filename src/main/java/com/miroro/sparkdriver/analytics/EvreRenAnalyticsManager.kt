package com.miroro.sparkdriver.analytics

import com.lanletra.anivia.Event as c
import java.util.HashMap

class EvreRenAnalyticsManager constructor(private val analytics: Analytics) {

    private fun buildEventEvreRen(action: String): c =
        analytics.buildEvent("evreRen", action)

    fun logCaptchaSolvedSuccessfully() = buildEventEvreRen("evreRenCaptchaSolved").track()

    fun logFailure(errorMessage: String) = buildEventEvreRen("evreRenException").apply {
        putString("errorMessage", errorMessage)
    }.track()

    /**
     * Both this method and logFailure use the "evreRenException" action. Readers can tell the
     * two apart only by the fields each one passes.
     */
    fun logEvreRenError(pxResponseString: String, endpoint: String) =
        buildEventEvreRen("evreRenException").run {
            putValue(setupPXResponse(pxResponseString), "pxResponse")
            putValue(endpoint, "endpoint")
            track()
        }

    /**
     * The capacity of 2 is only an initial size; the map holds the single "pxResponseBody" entry,
     * with the response string passed unmodified.
     */
    private fun setupPXResponse(pxResponseString: String) = HashMap<String, Any>(2).apply {
        put("pxResponseBody", pxResponseString)
    }

    private fun c.track() = analytics.track(this)
}
