/*
 * Turns each upstream error into either a computation-scheduler timer, whose tick makes retryWhen
 * resubscribe, or a terminal error. The IntRef counter is shared and never reset here, so it
 * counts across all errors routed through this mapper.
 */
package com.miroro.sparkdriver.features.trips.deliveryProgress

import com.miroro.sparkdriver.data.model.coldchain.InvalidStatusException
import io.reactivex.Flowable
import io.reactivex.internal.operators.flowable.FlowableTimer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

private class RetryWithDelayMapper(
    private val retryCount: Ref.IntRef,
    private val maxRetries : Int,
    private val retryDelayMillis : Int
) : (Flowable<Throwable>) -> Publisher<*> {

    // Retries only on InvalidStatusException, waiting retryDelayMillis before each retry
    override fun invoke(attempts: Flowable<Throwable>): Publisher<*> = attempts.flatMap { error ->
        if (error is InvalidStatusException && retryCount.element++ < maxRetries) {
            // Post-increment: with maxRetries 3, counts 0, 1 and 2 retry and the fourth error
            // fails. A negative delay is clamped to zero, and other error types never touch the
            // counter.
            RxJavaPlugins.onAssembly(
                FlowableTimer(
                    maxOf(0L, retryDelayMillis.toLong()), TimeUnit.MILLISECONDS, Schedulers.computation()
                )
            )
        } else {
            Flowable.error(error)
        }
    }
}
