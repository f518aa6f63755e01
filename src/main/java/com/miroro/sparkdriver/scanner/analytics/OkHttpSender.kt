/*
 * Implements the anivia Poster interface by sending the content as an HTTP POST through the given
 * OkHttpClient. The call runs through FirebasePerfOkHttpClient so Firebase Performance can trace
 * it. It returns a PostResult once any response body has been read, and null when an IOException
 * occurs.
 */
package com.miroro.sparkdriver.scanner.analytics

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.lanletra.anivia.Poster
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import java.io.IOException

class OkHttpSender(private val okHttpClient: OkHttpClient) : Poster {
    private val TAG = "OkHttpSender"

    override fun post(url: String, contentType: String, content: String): Poster.PostResult? {
        val request = Request.Builder()
            .url(url)
            .post(content.toRequestBody(contentType.toMediaTypeOrNull()))
            .build()

        var result: Poster.PostResult? = null
        try {
            // This call runs synchronously and blocks the calling thread, which is the tracker's
            // executor when called from ScannerAnalytics.
            val response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
            // read the whole response body before closing
            response.body!!.string()
            // The HTTP status is never checked, so a 4xx or 5xx response still yields a
            // PostResult; only an IOException leads to null.
            result = Poster.PostResult()
            response.close()
        } catch (it: IOException) {
            // The failure is logged at debug level and not rethrown, so the caller sees only a
            // null result.
            Timber.tag(TAG).d(it.message)
        }
        return result
    }
}
