/*
 * Adapts AnalyticClient.postBatch to the sender contract by turning the response into its status
 * code and a one-entry body that holds the reason phrase under "message".
 */
package com.miroro.compassSDK.analytics.analyticsImpl.analytics.rest

import com.miroro.compassSDK.analytics.analyticsImpl.analytics.Logger
import java.util.Collections

internal class AnalyticsHttpSenderImpl : AnalyticsHttpSender {

  override suspend fun post(content: String): Result<AnalyticsHttpSender.Response> {
    return runCatching {
      val response = AnalyticClient.postBatch(content)
      Logger.logd("AnalyticsDefault", "payload = $content}")
      if (response != null) {
        AnalyticsHttpSender.Response(
          response.code,
          Collections.singletonMap(
            "message",
            response.message,
          ),
        )
      } else {
        // A null response becomes a failed Result, because runCatching captures this throw.
        throw Exception()
      }
    }
  }
}
