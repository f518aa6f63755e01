/*
 * Wraps a caller's completion listener so that a successful event tag send is first recorded
 * through the API logger, with a payload object built from the tag details, and only then reported
 * to the caller. Errors go straight to the caller without a log entry.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.realtime.services.tag.model.EventTagType

internal class SendEventTagCompletionListener(
    private val delegate: IPSCompletionListener?,
    private val eventTag: String,
    private val timestamp: Long,
    private val delta: Long,
    private val eventType: EventTagType,
) : IPSCompletionListener {
    override fun onCompleted() {
        Positioning.apiLogger().api(
            Positioning.TAG,
            "Send event tag",
            SendEventTagPayloadProvider(
                eventTag = eventTag,
                timestamp = timestamp,
                delta = delta,
                eventType = eventType
            )
        )
        // The log entry is written even when the delegate is null, so a send with no listener is
        // still recorded.
        delegate?.onCompleted()
    }

    override fun onError(error: IPSError) {
        delegate?.onError(error)
    }

}
