/*
 * Turns a completion callback into the result of a suspended coroutine: whichever of onCompleted
 * or onError runs first resumes the continuation, completion with success after reporting the
 * sensor error as a session error, error with a failure carrying its message.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.sensorsManager.SensorManagerError
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.realtime.utils.toIpsError

private class StopEngineOnErrorListener(
    private val completed: Ref.BooleanRef,
    private val continuation: Continuation<Outcome<Unit, Exception>>,
    private val sensorError: SensorManagerError
) : IPSCompletionListener {

    override fun onCompleted() {
        // The shared flag makes later calls no-ops, as resuming a continuation twice throws.
        if (completed.element) return
        completed.element = true
        CoreLogic.onSessionError(sensorError.toIpsError())
        continuation.resume(Outcome.Success(Unit))
    }

    override fun onError(error: IPSError) {
        if (completed.element) return
        completed.element = true
        val msg = error.message
        continuation.resume(Outcome.Failure(IllegalStateException(msg)))
    }
}
