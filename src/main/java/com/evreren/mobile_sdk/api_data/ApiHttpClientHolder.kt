/*
 * Builds one shared Ktor client when the object is first initialised, backed by an OkHttp client
 * that pins a certificate for the configured host, with retry and send rules set by separate
 * configurer objects.
 */
package com.evreren.mobile_sdk.api_data

import com.evreren.mobile_sdk.configurations.DoctorAppConfig
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpSend
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

object ApiHttpClientHolder {
    @JvmField
    val client: HttpClient

    init {
        val certificatePinner = CertificatePinner.Builder()
            .add(DoctorAppConfig.PINNED_HOST, "sha256/V5L96iSCz0XLFgvKi7YVo6M4SIkOP9zSkDjZ0EoU6b8=")
            .build()
        val okHttpClient = OkHttpClient.Builder()
            .certificatePinner(certificatePinner)
            .build()
        client = HttpClient(OkHttp) {
            install(HttpRequestRetry, HttpClientPluginConfigurer)
            install(HttpSend, UnlimitedRetryConfigurer)
            // The engine reuses the pinned OkHttp client instead of building its own.
            engine(OkHttpClientSetter(okHttpClient))
        }
    }
}
