package com.miroro.sparkdriver.automation

import android.content.Context
import android.content.Intent
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.rest.DomainInterceptor

/**
 * Lets a test run point the app's requests at another server: a launch intent carrying
 * [EXTRA_BASE_URL] hands that address, with the configured server address, to the domain
 * interceptor. An intent without it changes nothing.
 */
class NetworkRequestRewriteHandler(private val domainInterceptor: DomainInterceptor) {

    fun handle(intent: Intent?, context: Context) {
        val baseUrl = intent?.getStringExtra(EXTRA_BASE_URL) ?: return
        domainInterceptor.setParameters(baseUrl, context.getString(R.string.rest_server_url))
    }

    companion object {
        const val EXTRA_BASE_URL = "NetworkRequestRewriteHandler.EXTRA_BASE_URL"
    }
}
