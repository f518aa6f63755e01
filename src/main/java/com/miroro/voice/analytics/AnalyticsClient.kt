/*
 * Builds a Retrofit analytics client from the shared Converse configuration's base URL and OkHttp
 * client, using Moshi for JSON.
 */
package com.miroro.voice.analytics

import com.squareup.moshi.Moshi
import com.miroro.voice.Converse
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object AnalyticsClient {
    fun getClient(): AnalyticsServiceRestInterface {
        // A null config or client makes the later !! calls throw.
        val client = Converse.config?.getOkHttpClient()
        return Retrofit
            .Builder()
            .baseUrl(Converse.config!!.analyticsEndPoint())
            .addConverterFactory(
                MoshiConverterFactory.create(Moshi.Builder().build()),
            ).client(client!!)
            .build()
            .create(AnalyticsServiceRestInterface::class.java)
    }
}
