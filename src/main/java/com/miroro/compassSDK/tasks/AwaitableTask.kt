package com.miroro.compassSDK.tasks

import com.google.android.gms.tasks.Task

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import java.util.concurrent.CancellationException

import me.lanleza.ipssdk.api.models.IPSCancelable

/**
 * Helper class to allow simpler non-callback usage of Google Play Services Task objects from within Kotlin coroutines.
 *
 * Resumes with null if the result value from the task is null.
 */
object AwaitableTask {
    val TAG: String = this.logTag()
    /**
     * Awaits the completion of the task without blocking a thread.
     *
     * If [function] is given, it receives the continuation instead of the default completion handling.
     *
     * @return the result of the task, or null if the task has no result
     */
    suspend fun <T> waitForResult(
        task: Task<T>, cancellable: IPSCancelable? = null, function: ((Continuation<T?>) -> Unit)? = null
    ): T? = suspendCoroutine<T?> { continuation ->
        if (function != null) {
            // A custom function takes over completely. It must resume the continuation itself, or
            // the coroutine never resumes.
            function(continuation)
        } else {
            getContinuationFunction(
                task = task, cancellable = cancellable
            )(continuation)
        }
    }

    fun <T> getContinuationFunction(task: Task<T>, cancellable: IPSCancelable? = null): (Continuation<T?>) -> Unit =
        { continuation: Continuation<T?> ->
            try {
                // Only listener registration sits in the try. If it throws, the cancellable is
                // cancelled before the coroutine resumes with the exception.
                task.addOnCompleteListener { innerTask -> onTaskComplete(continuation = continuation, innerTask) }
            } catch (exception: Exception) {
                TAG.toString()
                exception.toString()
                cancellable?.cancel()
                continuation.resumeWithException(exception)
            }
        }

    /**
     * Uses the receiver's static type, so on this object it yields "AwaitableTask".
     */
    inline fun <reified T : Any> T.logTag(): String = T::class.java.simpleName

    private inline fun <T> onTaskComplete(
        continuation: Continuation<T?>, task: Task<T>
    ) {
        // A task that completes without a value resumes with null rather than failing.
        if (!task.isSuccessful) {
            continuation.resumeWithException(task.exception ?: CancellationException("Task was cancelled"))
            return
        }
        task.result?.let {
            continuation.resume(it)
        } ?: run {
            TAG.toString()
            continuation.resume(null)
        }
    }
}
