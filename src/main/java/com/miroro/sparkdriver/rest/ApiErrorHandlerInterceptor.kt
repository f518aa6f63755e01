/*
 * Turns responses that are HTTP-successful but whose body reports errors into non-successful ones,
 * so callers treat them as failures.
 */
package com.miroro.sparkdriver.rest

import com.miroro.sparkdriver.extensions.peekBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class ApiErrorHandlerInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        return if (response.isSuccessful && hasError(response.peekBody())) {
            createErrorResponse(response, request)
        } else {
            response
        }
    }

    /**
     * Status 418 lies outside 200–299, so isSuccessful is false further down the chain; the body,
     * protocol and message carry over.
     */
    private fun createErrorResponse(response: Response, request: Request) =
        Response.Builder()
            .code(418)
            .body(response.body)
            .request(request)
            .protocol(response.protocol)
            .message(response.message)
            .build()

    /**
     * Plain text matching: {"errors":[{...}]} counts as an error, while "errors":[] or
     * "errors":null anywhere in the body clears it.
     */
    private fun hasError(bodyString: String): Boolean =
        bodyString.contains(""""errors":""") &&
                !bodyString.contains(""""errors":[]""") &&
                !bodyString.contains(""""errors":null""")
}
