/*
 * Suspends until an OkHttp call completes, enqueuing it asynchronously and cancelling it if the
 * coroutine is cancelled.
 */
package me.lanleza.internal.infra.rest

import androidx.annotation.Keep
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response

@Keep
internal suspend inline fun Call.await(): Response {

    return suspendCancellableCoroutine { continuation ->
        val callbackObject = CallContinuationCallback(this, continuation)
        enqueue(callbackObject)
        // If the coroutine is already cancelled, the handler runs at once and cancels the call
        // that was just enqueued.
        continuation.invokeOnCancellation(callbackObject)
    }
}
