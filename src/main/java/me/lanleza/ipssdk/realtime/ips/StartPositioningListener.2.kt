package me.lanleza.ipssdk.realtime.ips

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.base.utils.SdkError

/**
 * Turns the callback into an Outcome for a suspended caller; resuming the same continuation twice
 * throws.
 */
class StartPositioningListener(private val continuation: Continuation<Outcome<Unit, SdkError>>) :
    IPSCompletionListener {
    override fun onCompleted() {
        // The flag is cleared before resuming, on both paths, so code that runs after the resume
        // sees no start in progress.
        Positioning.automaticStartInProgress = false
        Positioning.logger().d(Positioning.TAG, "automatic startPositioning onCompleted() called")
        continuation.resume(Outcome.Success(Unit))
    }

    override fun onError(error: IPSError) {
        Positioning.automaticStartInProgress = false
        Positioning.logger().d(Positioning.TAG, "automatic startPositioning onError() called with: error = $error")
        continuation.resume(Outcome.Failure(SdkError.General(error.message)))
    }
}
