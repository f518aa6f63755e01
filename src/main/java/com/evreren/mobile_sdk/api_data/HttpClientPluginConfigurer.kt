/*
 * Sets the retry policy: retry on exceptions with no count limit while the predicate allows,
 * report each retry, and take delays from the request.
 */
package com.evreren.mobile_sdk.api_data

import io.ktor.client.plugins.HttpRequestRetry

object HttpClientPluginConfigurer : (HttpRequestRetry.Configuration) -> Unit {

    override fun invoke(install: HttpRequestRetry.Configuration) {
        install.retryOnException(maxRetries = Int.MAX_VALUE, retryOnTimeout = false)
        install.retryOnExceptionIf(block = CacheValidityPredicate)
        install.modifyRequest(ConnectionErrorReporter)
        install.delayMillis(respectRetryAfterHeader = true, block = RequestTimeoutReader)
    }
}
