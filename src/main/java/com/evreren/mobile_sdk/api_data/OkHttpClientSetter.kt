/*
 * Hands a prebuilt OkHttp client to the Ktor engine config, so the engine uses it as is.
 */
package com.evreren.mobile_sdk.api_data

import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.OkHttpClient

class OkHttpClientSetter(private val client: OkHttpClient) : (OkHttpConfig) -> Unit {

    override fun invoke(config: OkHttpConfig) {
        config.preconfigured = client
    }
}
