/*
 * Worker that turns the direction feed's capture results into detection results for the workflow.
 * run wraps the feed in DetectFlow, whose collector maps each Result one to one. Repeats are
 * dropped and the mapping runs on the default dispatcher.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.Worker
import com.jalrador.sdk2.camera.CapturedBitmap
import com.jalrador.sdk2.camera.SelfieDirectionFeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

internal class SelfieDetectWorker(
    private val cameraListener: SelfieDirectionFeed,
) : Worker<SelfieDetectWorker.DetectResult> {

    private class DetectFlow(
        private val feed: SelfieDirectionFeed,
        private val worker: SelfieDetectWorker
    ) : Flow<DetectResult> {
        private class DetectResultCollector(
            private val collector: FlowCollector<DetectResult>,
            private val worker: SelfieDetectWorker,
        ) : FlowCollector<Result<CapturedBitmap>> {
            /**
             * A success holding a Full bitmap becomes DetectedResult; a failure becomes an error
             * built by SelfieError.from.
             */
            override suspend fun emit(value: Result<CapturedBitmap>) {

                val detectResult = value.getOrNull()
                val error = value.exceptionOrNull()

                collector.emit(

                    if (error == null) {
                        // A success with a null or non-Full bitmap counts as a wrong pose.
                        when (detectResult) {
                            is CapturedBitmap.Full -> DetectResult.DetectedResult
                            else -> DetectResult.Error(SelfieError.IncorrectPose)
                        }
                    } else {
                        val snapshot = SelfieError.from(error)
                        DetectResult.Error(snapshot)
                    }
                )
            }
        }

        override suspend fun collect(collector: FlowCollector<DetectResult>) {
            feed.collect(DetectResultCollector(collector, worker))
        }
    }

    override fun run(): Flow<DetectResult> {
        // distinctUntilChanged passes a run of equal results, such as many IncorrectPose errors in
        // a row, only once; Error is a data class, so it compares by its error.
        return DetectFlow(
            feed = cameraListener,
            worker = this
        ).distinctUntilChanged().flowOn(Dispatchers.Default)
    }

    sealed class DetectResult {
        data class Error(
            val error: SelfieError,
        ) : DetectResult()

        object DetectedResult : DetectResult()
    }

    /**
     * Any two instances count as the same work, so a re-render with a new worker keeps the running
     * one instead of restarting collection.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
        return otherWorker is SelfieDetectWorker
    }
}
