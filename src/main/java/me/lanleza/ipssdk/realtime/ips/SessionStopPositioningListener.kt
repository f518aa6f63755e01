/*
 * Lets a coroutine suspend on an automatic session stop-positioning call. Completion resumes the
 * stored continuation with Success(Unit), and an IPS error resumes it with a Failure wrapping a
 * General SdkError built from the error message.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.base.utils.SdkError

class SessionStopPositioningListener(
    private val continuation: Continuation<Outcome<Unit, SdkError>>
) : IPSCompletionListener {
    override fun onCompleted() {
        Positioning.logger().d(Positioning.TAG, "automatic stopPositioning onCompleted() called")
        continuation.resume(Outcome.Success(Unit))
    }

    override fun onError(error: IPSError) {
        Positioning.logger().d(Positioning.TAG, "automatic stopPositioning onError() called with: error = $error")
        // The error is delivered as a Failure value rather than thrown, so the suspended caller
        // handles it as an ordinary result.
        continuation.resume(Outcome.Failure(SdkError.General(error.message)))
    }
}
