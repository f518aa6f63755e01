/*
 * Bridges an asynchronous OkHttp call to a cancellable coroutine. The callback resumes the
 * continuation with either the response or the failure. Cancelling the coroutine runs this object
 * as a handler, which cancels the underlying call.
 */
package me.lanleza.internal.infra.rest

import androidx.annotation.Keep
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

@Keep
internal class CallContinuationCallback(
    private val call: Call,
    private val continuation: CancellableContinuation<Response>
) : Callback, (Throwable?) -> Unit {

    private val TAG = "CallContinuationCallbac"

    /**
     * Called with the cancellation cause. It stops the in-flight call and ignores any error from
     * doing so.
     */
    override fun invoke(cause: Throwable?) {
        try {
            call.cancel()
        } catch (e: Throwable) {
            // failures while cancelling are ignored
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // Once the coroutine is cancelled, no resume is attempted.
        if (!continuation.isCancelled) {
            continuation.resumeWithException(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // If the coroutine was already cancelled, the response is closed instead of delivered, so
        // its connection is not leaked.
        continuation.resume(response) { _: Throwable -> response.close() }
    }
}
