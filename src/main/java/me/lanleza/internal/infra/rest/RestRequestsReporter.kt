package me.lanleza.internal.infra.rest

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable

/** Told about every finished request, e.g. to record its duration as a metric. */
@Keep
internal fun interface RestRequestsReporter : DiProvidable {
    fun onRequestFinished(url: String, response: HttpResponse, durationMillis: Long)
}
