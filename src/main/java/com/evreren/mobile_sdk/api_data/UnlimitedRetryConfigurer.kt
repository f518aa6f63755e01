/*
 * Raises HttpSend's maximum send count to Int.MAX_VALUE, lifting its cap on repeated sends.
 */
package com.evreren.mobile_sdk.api_data

import io.ktor.client.plugins.HttpSend

object UnlimitedRetryConfigurer : (HttpSend.Config) -> Unit {

    override fun invoke(install: HttpSend.Config) {
        install.maxSendCount = Int.MAX_VALUE
    }
}
