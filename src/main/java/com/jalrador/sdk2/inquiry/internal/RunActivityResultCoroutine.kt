/*
 * Waits for one inquiry outcome from the fragment's view model and reports the session's end, plus
 * a cancel or error, in the background when a session token exists. It then packs the outcome into
 * a bundle whose PERSONA_ACTIVITY_RESULT value names the outcome type. Complete outcomes also
 * carry collected data, built from the view model's data collection steps by private converters
 * that drop unknown step kinds. The bundle is passed with the request key from the fragment's
 * props to d0 on the parent fragment manager, and S is then called on that manager. Each run
 * handles exactly one outcome.
 */
package com.jalrador.sdk2.inquiry.internal

import android.os.Parcel
import androidx.core.os.bundleOf
import com.jalrador.sdk2.inquiry.document.DocumentItem
import com.jalrador.sdk2.inquiry.types.collected_data.DocumentStepData
import com.jalrador.sdk2.inquiry.governmentid.CaptureSetup
import com.jalrador.sdk2.inquiry.governmentid.Frame
import com.jalrador.sdk2.inquiry.governmentid.network.SubmissionPayload
import com.jalrador.sdk2.inquiry.selfie.network.SelfieStepData
import com.jalrador.sdk2.inquiry.shared.data_collection.DataCollectionStep
import com.jalrador.sdk2.inquiry.types.collected_data.CollectedData
import com.jalrador.sdk2.inquiry.types.collected_data.CollectedDataList
import com.jalrador.sdk2.inquiry.types.collected_data.DocumentFile
import com.jalrador.sdk2.inquiry.types.collected_data.GovernmentIdCapture
import com.jalrador.sdk2.inquiry.types.collected_data.IdDetails
import com.jalrador.sdk2.inquiry.ui.network.ComponentParamConverter
import com.jalrador.sdk2.inquiry.ui.network.UiStepData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

internal class RunActivityResultCoroutine(
    private val fragment: InquiryFragment,
    private val parentComponent: ParentComponent
) {
    suspend fun run() {
        // receive takes the outcome out of the channel, so a later run waits for a new one rather
        // than seeing this one again.
        val outputSink = fragment.viewModel().actionChannel
        // Suspends until the inquiry produces an outcome.
        val action = outputSink.receive()

        // The token may be null; all reporting is then skipped, and SESSION_TOKEN_KEY is stored as
        // null.
        val sessionToken = action.sessionToken

        val requestKey = fragment.props().requestKey

        // The end report is sent for every outcome type, before the type-specific reports below;
        // launching on the reporter's own scope means delivering the result never waits for it.
        if (sessionToken != null) {
            // The cast requires the component to be a ParentComponentImpl; any other
            // implementation throws ClassCastException here.
            val errorReporter = (parentComponent as ParentComponentImpl).errorReporterProvider.get()
            errorReporter.scope.launch(Dispatchers.IO) {
                errorReporter.reportInquiryEnded(sessionToken)
            }
        }

        when (action) {
            is InquiryWorkflow.InquiryOutcome.Complete -> {
                val bundle = bundleOf(
                    "PERSONA_ACTIVITY_RESULT" to "INQUIRY_COMPLETE",
                )
                bundle.putString("INQUIRY_ID_KEY", action.inquiryId)
                bundle.putString("INQUIRY_STATUS_KEY", action.inquiryStatus)
                bundle.putParcelable("FIELDS_MAP_KEY", FieldsParcelable(action.fields))
                // toList snapshots the steps before mapping. When no step converts, the key holds
                // null rather than an empty list, so e.g. steps [UiStepData, an unlisted type]
                // give a list of one, but [unlisted] gives null.
                bundle.putParcelable(
                    "COLLECTED_DATA",
                    fragment.viewModel().dataCollectionState.steps
                        .toList()
                        .mapNotNull { it.toCollectedData() }
                        .takeIf { it.isNotEmpty() }
                        ?.let { CollectedDataList(it) }
                )
                // Strips a leading "Bearer " so the receiver gets the bare token: "Bearer abc"
                // becomes "abc", and a token without the prefix is kept unchanged.
                bundle.putString("SESSION_TOKEN_KEY", sessionToken?.removePrefix("Bearer "))
                fragment.parentFragmentManager.d0(bundle, requestKey)
            }
            is InquiryWorkflow.InquiryOutcome.Cancel -> {
                // Cancellation is reported in addition to the end report sent above.
                if (sessionToken != null) {
                    val errorReporter = (parentComponent as ParentComponentImpl).errorReporterProvider.get()
                    errorReporter.scope.launch(Dispatchers.IO) {
                        errorReporter.reportSessionCancelled(sessionToken)
                    }
                }
                val bundle = bundleOf(
                    "PERSONA_ACTIVITY_RESULT" to "INQUIRY_CANCELED",
                )
                bundle.putString("INQUIRY_ID_KEY", action.inquiryId)
                bundle.putString("SESSION_TOKEN_KEY", sessionToken?.removePrefix("Bearer "))
                fragment.parentFragmentManager.d0(bundle, requestKey)
            }
            is InquiryWorkflow.InquiryOutcome.ErrorResult -> {
                if (sessionToken != null) {
                    val errorReporter = (parentComponent as ParentComponentImpl).errorReporterProvider.get()
                    errorReporter.scope.launch(Dispatchers.IO) {
                        errorReporter.reportError(sessionToken, action.cause)
                    }
                }
                val bundle = bundleOf(
                    "PERSONA_ACTIVITY_RESULT" to "INQUIRY_ERROR",
                )
                // Error results carry neither the inquiry id nor the session token.
                bundle.putString("ERROR_DEBUG_MESSAGE_KEY", action.debugMessage)
                bundle.putParcelable("ERROR_CODE_KEY", action.errorCode)
                fragment.parentFragmentManager.d0(bundle, requestKey)
            }
        }

        // Runs after every branch, once the bundle has been handed to d0.
        fragment.parentFragmentManager.S()
    }

    /**
     * Returns null for any step type not listed, and the caller drops those steps.
     */
    private fun DataCollectionStep.toCollectedData(): CollectedData? {
        return when (this) {
            is UiStepData -> {
                // The parcel is only a test target for whether each value can be written; it is
                // recycled after the loop and nothing written to it is kept.
                val parcel = Parcel.obtain()
                // Entries whose conversion or writing throws RuntimeException are skipped, so
                // three params with one unwritable value yield a mutable map of two.
                val componentParams = componentParams.mapNotNull { (k, v) ->
                    try {
                        val converted = ComponentParamConverter.convert(v)
                        // Values that cannot be written to a Parcel are left out.
                        parcel.writeValue(converted)
                        k to converted
                    } catch (_: RuntimeException) {
                        null
                    }
                }.toMap(mutableMapOf())
                parcel.recycle()
                CollectedData.UiStepData(stepName, componentParams)
            }
            is SelfieStepData -> {
                // A missing capture stays null instead of failing the step.
                CollectedData.SelfieStepData(
                    stepName,
                    centerCapture = centerCapture?.toCollectedData(),
                    leftCapture = leftCapture?.toCollectedData(),
                    rightCapture = rightCapture?.toCollectedData()
                )
            }
            is SubmissionPayload -> {
                // Any ordinal above 2, such as a fourth constant added to either enum, throws
                // NoWhenBranchMatchedException and aborts the whole run; frames whose file no
                // longer exists are dropped.
                val captures = items.map {
                    // Sides and capture methods are mapped by declaration order.
                    GovernmentIdCapture(
                        it.captureId,
                        when (it.side.ordinal) {
                            0 -> GovernmentIdCapture.Side.Front
                            1 -> GovernmentIdCapture.Side.Back
                            2 -> GovernmentIdCapture.Side.FrontAndBack
                            else -> throw NoWhenBranchMatchedException()
                        },
                        when (it.method.ordinal) {
                            0 -> GovernmentIdCapture.CaptureMethod.Auto
                            1 -> GovernmentIdCapture.CaptureMethod.Manual
                            2 -> GovernmentIdCapture.CaptureMethod.Upload
                            else -> throw NoWhenBranchMatchedException()
                        },
                        it.frames.mapNotNull { frame -> frame.toCollectedData() }
                    )
                }
                // Uses the first WithDetails item that has both dates, otherwise an IdDetails of
                // two nulls, so the field is never null; items [front with issue date only, back
                // with both] give the back item's dates.
                CollectedData.GovernmentIdStepData(
                    stepName,
                    captures,
                    idDetails = items
                        .filterIsInstance<CaptureSetup.WithDetails>()
                        .mapNotNull { item ->
                            item.details?.let { details ->
                                if (details.issueDate != null && details.expiryDate != null) {
                                    IdDetails(details.issueDate, details.expiryDate)
                                } else {
                                    null
                                }
                            }
                        }
                        .firstOrNull() ?: IdDetails(null, null)
                )
            }
            is DocumentStepData -> {
                // Local items always yield a file; remote items are kept only when they have a
                // path.
                CollectedData.DocumentStepData(
                    stepName,
                    items.mapNotNull { item ->
                        when (item) {
                            is DocumentItem.LocalDocumentItem -> DocumentFile(File(item.path))
                            is DocumentItem.RemoteDocumentItem -> item.path?.let { DocumentFile(File(it)) }
                        }
                    }
                )
            }
            else -> null
        }
    }

    /**
     * Returns null when no file exists at absoluteFilePath, so frames deleted from disk are
     * silently left out.
     */
    private fun Frame.toCollectedData(): GovernmentIdCapture.File? {
        return File(absoluteFilePath)
            .takeIf { it.exists() }
            ?.let {
                GovernmentIdCapture.File(
                    it,
                    mimeType
                )
            }
    }
}
