/*
 * Wraps a coroutine Job so callers can cancel a REST call and check its state without handling the
 * Job directly.
 */
package me.lanleza.ipssdk.common.services.rest

import androidx.annotation.Keep
import java.util.UUID
import kotlinx.coroutines.Job

@Keep
class RestRequest internal constructor(private val job: Job) {
    /**
     * A new random UUID is made for each instance, so two requests never share an id even if they
     * wrap the same Job.
     */
    internal val id = UUID.randomUUID().toString()

    fun cancel() {
        job.cancel()
    }

    fun isCanceled(): Boolean {
        return job.isCancelled
    }

    /**
     * A Job that has been cancelled and has finished also counts as completed.
     */
    fun isCompleted(): Boolean {
        return job.isCompleted
    }
}
