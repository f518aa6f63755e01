/*
 * Retries failed calls whose URL contains "conversations", waiting a little longer before each new
 * attempt and blocking the calling thread while it waits. intercept starts process at attempt 1.
 * process either returns the response, rethrows the error, or hands off to delayedAttempt.
 * delayedAttempt closes the old body, sleeps, and calls process again with the count raised by
 * one. With maxRetries = 3 the request can be sent four times, after waits of 500, 1000 and 1500
 * ms, and the fourth result is returned or thrown as it is.
 */
package com.miroro.voice.network

import com.miroro.voice.utils.LogUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RetryInterceptor internal constructor(private val maxRetries: Int) : Interceptor {
    /**
     * Entries are matched as substrings of the whole URL string, so text in the host or query can
     * also make a request eligible.
     */
    private val retryUrlPathList: List<String> = listOf("conversations")

    private val baseInterval: Long = 500 // In milliseconds

    @Throws(IOException::class)
    @SuppressWarnings("kotlin:S3649")
    override fun intercept(chain: Interceptor.Chain): Response {
        return process(chain, 1)
    }

    @Throws(IOException::class)
    fun process(chain: Interceptor.Chain, retryCount: Int): Response {
        var response: Response? = null
        var thrownException: Exception? = null
        var request: Request? = null
        try {
            request = chain.request()
            response = chain.proceed(request)
        } catch (e: Exception) {
            thrownException = e
        }
        if (thrownException == null) {
            try {
                if (retryCount <= maxRetries && !response!!.isSuccessful && isRetryRequired(request!!.url.toString())) {
                    val waitTime = baseInterval * retryCount
                    LogUtils.d("Converse", "Attempting retry after $waitTime ms for URL = ${request.url}")
                } else {
                    return response!!
                }
            } catch (e: Exception) {
                thrownException = e
            }
            if (thrownException == null) {
                return delayedAttempt(chain, response, retryCount)
            }
        }
        // An exception from proceed gets the same retry budget and URL check. Once retries run out
        // or the URL is not eligible, the original exception is rethrown.
        if (retryCount <= maxRetries && isRetryRequired(chain.request().url.toString())) {
            val waitTime = baseInterval * retryCount
            LogUtils.d("Converse", "Exception Flow: Attempting retry after $waitTime ms for URL = ${chain.request().url}")
            return delayedAttempt(chain, response, retryCount)
        }
        throw thrownException!!
    }

    @SuppressWarnings("kotlin:S2276")
    @Throws(IOException::class)
    fun delayedAttempt(chain: Interceptor.Chain, response: Response?, retryCount: Int): Response {
        // The previous body is closed before the next proceed so its resources are released.
        response?.body?.close()
        Thread.sleep(baseInterval * retryCount)
        return process(chain, retryCount + 1)
    }

    fun isRetryRequired(urlPath: String): Boolean {
        var urlIsEligibleForRetry = false
        for (url in retryUrlPathList) {
            if (urlPath.contains(url)) {
                urlIsEligibleForRetry = true
                break
            }
        }
        return urlIsEligibleForRetry
    }

}
