/*
 * Contract for posting a serialized payload and getting back a status code and body.
 */
package com.miroro.compassSDK.analytics.analyticsImpl.analytics.rest


internal interface AnalyticsHttpSender {
  class Response(val statusCode: Int, val body: Map<*, *>)

  suspend fun post(content: String): Result<Response>
}
