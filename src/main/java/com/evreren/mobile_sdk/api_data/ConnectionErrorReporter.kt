package com.evreren.mobile_sdk.api_data

import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.request.HttpRequestBuilder

/** Reports a connection error before a request is retried. */
object ConnectionErrorReporter : (HttpRequestRetry.ModifyRequestContext, HttpRequestBuilder) -> Unit {

    override fun invoke(context: HttpRequestRetry.ModifyRequestContext, request: HttpRequestBuilder) {
        // Called before each retry, so this state is set even if a later attempt succeeds.
        StateManager.INSTANCE.setState(ApiDataType.CONNECTION_ERROR)
    }
}
