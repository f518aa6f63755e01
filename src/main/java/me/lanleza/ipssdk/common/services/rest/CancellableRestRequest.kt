/*
 * Adapts a RestRequest to IPSCancelable by passing cancel and the cancelled check straight to it
 * and exposing its id.
 */
package me.lanleza.ipssdk.common.services.rest

import androidx.annotation.Keep
import me.lanleza.ipssdk.api.models.IPSCancelable

@Keep
class CancellableRestRequest(private val request: RestRequest) : IPSCancelable {
    override fun cancel() {
        request.cancel()
    }

    override fun isCanceled(): Boolean {
        return request.isCanceled()
    }

    val id: String
        get() = request.id
}
