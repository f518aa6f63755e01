/*
 * Stores two URL strings through setParameters; intercept passes every request on unchanged and
 * returns the response as received.
 */
package com.miroro.sparkdriver.rest

import okhttp3.Interceptor
import okhttp3.Response

class DomainInterceptor : Interceptor {

    private var baseUrlAutomation = ""
    private var originalServerUrl = ""

    fun setParameters(modifiedUrl: String, originalServerUrl: String) {
        this.baseUrlAutomation = modifiedUrl
        this.originalServerUrl = originalServerUrl
    }

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
