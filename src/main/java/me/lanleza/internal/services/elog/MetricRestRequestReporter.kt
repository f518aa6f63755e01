package me.lanleza.internal.services.elog

import me.lanleza.internal.infra.rest.HttpResponse
import me.lanleza.internal.infra.rest.RestRequestsReporter

/** Records the duration of every finished request as a metric, with its URL and response code. */
internal class MetricRestRequestReporter(private val metric: Metric) : RestRequestsReporter {
    override fun onRequestFinished(url: String, response: HttpResponse, durationMillis: Long) {
        metric.i(TAG, "restRequest ${response.code} $url", durationMillis)
    }

    private companion object {
        const val TAG = "RestRequest"
    }
}
