/*
 * Turns the callback-based locked-session stop into a result for a suspended coroutine. The stored
 * continuation is resumed with Success(Unit) on completion, or with a General SdkError carrying
 * the IPS error message on failure.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.base.utils.SdkError

class LockedSessionStopListener(
    private val continuation: Continuation<Outcome<Unit, SdkError>>
) : IPSCompletionListener {
    override fun onCompleted() {
        Positioning.logger().d(Positioning.TAG, "automatic stopPositioning onCompleted() called")
        continuation.resume(Outcome.Success(Unit))
    }

    override fun onError(error: IPSError) {
        Positioning.logger().d(Positioning.TAG, "automatic stopPositioning onError() called with: error = $error")
        // The failure is handed back as a value rather than thrown, so the caller gets it as an
        // ordinary Outcome.
        continuation.resume(Outcome.Failure(SdkError.General(error.message)))
    }
}
