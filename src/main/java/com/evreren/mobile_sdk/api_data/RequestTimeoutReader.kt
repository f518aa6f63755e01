package com.evreren.mobile_sdk.api_data

import androidx.camera.camera2.internal.compat.workaround.AttributeKeyNames
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.util.AttributeKey

/** Reads the retry delay from the request attributes, defaulting to 1000 ms. */
object RequestTimeoutReader : (HttpRequestRetry.DelayContext, Int) -> Long {

    override fun invoke(context: HttpRequestRetry.DelayContext, retry: Int): Long {
        // Every retry waits the same delay; the retry count is ignored, so there is no backoff.
        val delay = context.request.attributes.getOrNull(AttributeKey<Long>(AttributeKeyNames.nameOf(2)))
        return delay ?: 1000L
    }
}
