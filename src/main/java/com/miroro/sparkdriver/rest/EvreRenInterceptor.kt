package com.miroro.sparkdriver.rest

import com.miroro.sparkdriver.extensions.peekBody
import com.miroro.sparkdriver.rest.exceptions.CaptchaException
import com.miroro.sparkdriver.security.PXManager

import java.net.URL

import okhttp3.Interceptor
import okhttp3.Response

class EvreRenInterceptor(private val pxManager: PXManager): Interceptor {
    /**
     * Interceptor used to capture API responses that EvreRen can handle.
     *
     * @throws CaptchaException occurred when API response is a Captcha
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val responseString = response.peekBody()
        // A response the manager can handle never reaches the caller. It is logged and turned into
        // a CaptchaException instead.
        if (pxManager.canHandleResponse(responseString)) {
            // Only the URL path, without host or query, is logged and carried by the exception.
            val requestPath = URL(request.url.toString()).path
            pxManager.logEvreRenError(responseString, requestPath)
            response.close()
            throw CaptchaException(responseString, requestPath)
        }
        return response
    }
}
