/*
 * Holds the data gathered by each inquiry step as parcelable, closeable values. Closing a value
 * deletes the capture files it refers to, while UI step data holds no files and closes as a no-op.
 */
package com.jalrador.sdk2.inquiry.types.collected_data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import java.io.Closeable

@Parcelize
sealed class CollectedData : Closeable, Parcelable {
    override fun close() {
        // No-op
    }

    @Parcelize
    data class UiStepData(
        val stepName: String,
        val componentParams: Map<String, @RawValue Any>
    ) : CollectedData()

    @Parcelize
    data class GovernmentIdStepData(
        val stepName: String,
        val captures: List<GovernmentIdCapture>,
        val idDetails: IdDetails
    ) : CollectedData() {
        override fun close() {
            // Deletes each image file of each capture. The Boolean result of delete is ignored, so
            // a file that is already gone does not stop the loop.
            captures.forEach { capture ->
                capture.images.forEach { image ->
                    image.file.delete()
                }
            }
        }
    }

    @Parcelize
    data class DocumentStepData(
        val stepName: String,
        val documents: List<CollectedDocument>
    ) : CollectedData() {
        override fun close() {
            documents.forEach { it.file.delete() }
        }
    }

    @Parcelize
    data class SelfieStepData(
        val stepName: String,
        val centerCapture: CollectedSelfieFile?,
        val leftCapture: CollectedSelfieFile?,
        val rightCapture: CollectedSelfieFile?
    ) : CollectedData() {
        override fun close() {
            // The safe calls skip null captures, so a step with only a center capture deletes just
            // that one file.
            listOf(centerCapture, leftCapture, rightCapture).forEach {
                it?.file?.delete()
            }
        }
    }
}
