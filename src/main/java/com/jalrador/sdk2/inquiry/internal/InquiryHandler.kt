/*
 * Turns a server answer about an inquiry into one event for the inquiry workflow. InquiryHandler
 * is a workflow Worker whose run flow makes a single getInquiry call and emits the event that
 * loadStep builds from the response. TransitionBackWorker reuses loadStep for its back call.
 * loadStep hands the response body to toInquiryStep, which maps each known NextStep variant to the
 * matching running InquiryStep. It then emits SetValue for a running step, ShowFieldsFromState for
 * a completed inquiry, or ShowError for an unreadable step, a failed status or an IOException.
 */
package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.inquiry.internal.network.InquiryService
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.document.DocumentStepState
import com.jalrador.sdk2.inquiry.document.StepComponentsConfig
import com.jalrador.sdk2.inquiry.document.StepComponentsState
import com.jalrador.sdk2.inquiry.network.dto.CheckInquiryResponse
import com.jalrador.sdk2.inquiry.network.dto.DEFAULT_PROCESSING_TEXT_POSITION
import com.jalrador.sdk2.inquiry.network.dto.NextStep
import com.jalrador.sdk2.inquiry.network.toErrorInfo
import com.jalrador.sdk2.inquiry.shared.device.DeviceIdStorage
import com.jalrador.sdk2.inquiry.shared.inquiry_session.InquirySessionConfig
import com.squareup.workflow1.Worker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException
import retrofit2.Response

/**
 * Asks the server which step the inquiry is at and hands it on: a step to run, the completed
 * inquiry's fields, or the error.
 */
internal class InquiryHandler(
    private val inquiryId: String,
    private val sessionToken: String,
    private val pollingMode: PollingMode,
    private val service: InquiryService,
    private val deviceIdStorage: DeviceIdStorage,
) : Worker<InquiryHandler.Event> {

    /**
     * The events a step-loading worker emits. TransitionBackWorkerHandler maps each of the four
     * kinds to a workflow action, so its when must cover all of them.
     */
    sealed class Event {
        /**
         * A running step to show next; loadStep emits it for every non-null step other than
         * Complete.
         */
        class SetValue(val value: InquiryStep) : Event()
        /**
         * The completed inquiry with its status and fields, emitted when the server reports the
         * Completed step.
         */
        class ShowFieldsFromState(val step: InquiryStep.Complete) : Event()
        /**
         * A failure: a configuration error for an unreadable step, or a network error built from
         * the response or from an IOException.
         */
        class ShowError(val error: InternalErrorInfo) : Event()

        /** Ask again, polling as [value] says. */
        class ClearValue(val value: PollingMode) : Event()
    }

    /**
     * Emits exactly one event and then completes, so each run makes a single request and does not
     * retry on its own.
     */
    override fun run(): Flow<Event> = flow {
        // The device id is read from DeviceIdStorage when the worker runs, not when it is created.
        emit(loadStep(sessionToken) { service.getInquiry(sessionToken, deviceIdStorage.getDeviceId() ?: "", inquiryId) })
    }

    /**
     * The workflow runtime keeps a running worker when a later render asks for one that does the
     * same work. Here that means the same inquiry id and session token, so a different pollingMode
     * alone does not restart the request.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
        otherWorker is InquiryHandler && otherWorker.inquiryId == inquiryId && otherWorker.sessionToken == sessionToken

    /**
     * Holds the shared service and device-id storage, so callers pass only the per-inquiry values
     * to create.
     */
    class Factory(private val service: InquiryService, private val deviceIdStorage: DeviceIdStorage) {
        fun create(inquiryId: String, sessionToken: String, pollingMode: PollingMode): InquiryHandler =
            InquiryHandler(inquiryId, sessionToken, pollingMode, service, deviceIdStorage)
    }
}

/** The step of a server answer, or the call's error. */
internal suspend fun loadStep(sessionToken: String, call: suspend () -> Response<CheckInquiryResponse>): InquiryHandler.Event =
    try {
        // An IOException thrown by the call, such as a lost connection, lands in the catch below.
        // Other exceptions leave loadStep and reach whoever collects the flow.
        val response = call()
        val body = response.body()
        // A successful status without a body also falls to the else branch. A 204, for example,
        // becomes a NetworkErrorInfo with code 204 and no response error.
        if (response.isSuccessful && body != null) {
            // Complete is checked first because it is itself an InquiryStep and would otherwise be
            // emitted as SetValue.
            when (val step = body.toInquiryStep(sessionToken)) {
                is InquiryStep.Complete -> InquiryHandler.Event.ShowFieldsFromState(step)
                // Null means the answer had no step, or one whose type the adapter reads as null.
                // In that case nextStep is null too, and the message ends in "null".
                null -> InquiryHandler.Event.ShowError(
                    InternalErrorInfo.ConfigurationErrorInfo("Unsupported step: ${body.data.attributes.nextStep?.name}"),
                )
                else -> InquiryHandler.Event.SetValue(step)
            }
        } else {
            // toErrorInfo keeps the status code and the first server error in the body, or none
            // when the body can't be read as an ErrorResponse.
            InquiryHandler.Event.ShowError(response.toErrorInfo())
        }
    } catch (e: IOException) {
        // There is no HTTP status here, so the code is 0. isRecoverable returns false for it (0 is
        // neither 500 or above nor 429), and the message is the exception's own.
        InquiryHandler.Event.ShowError(InternalErrorInfo.NetworkErrorInfo(0, message = e.message))
    }

/** The inquiry step a server answer describes; null for a kind of step this SDK can't run. */
internal fun CheckInquiryResponse.toInquiryStep(sessionToken: String): InquiryStep? {
    // Only nextStep picks the kind of step; the inquiry id, status and fields come from the rest
    // of the answer.
    val attributes = data.attributes
    // Every running step starts with transitionStatus null. A null nextStep reaches else and gives
    // null.
    return when (val step = attributes.nextStep) {
        is NextStep.Ui -> InquiryStep.UiStepRunning(
            inquiryId = data.id,
            sessionToken = sessionToken,
            transitionStatus = null,
            styles = step.styles,
            cancelDialog = step.cancelDialog,
            inquiryStatus = attributes.status,
            stepName = step.name,
            components = step.config.components,
            backStepEnabled = step.config.backStepEnabled,
            cancelButtonEnabled = step.config.cancelButtonEnabled,
            finalStep = step.config.terminal,
            fields = attributes.fields,
            clientSideKey = step.name,
            serverComponentErrors = null,
            inquirySessionConfig = InquirySessionConfig.DEFAULT,
        )
        is NextStep.GovernmentId -> step.config.let { config ->
            InquiryStep.GovernmentIdStepRunning(
                inquiryId = data.id,
                sessionToken = sessionToken,
                transitionStatus = null,
                styles = step.styles,
                cancelDialog = step.cancelDialog,
                countryCode = config.countryCode,
                enabledIdClasses = config.idClasses,
                fromComponent = config.fromComponent,
                fromStep = step.name,
                backStepEnabled = config.backStepEnabled,
                cancelButtonEnabled = config.cancelButtonEnabled,
                localizations = config.localizations,
                localizationOverrides = config.localizationOverrides,
                enabledCaptureOptionsNativeMobile = config.captureOptionsNativeMobile,
                imageCaptureCount = config.imageCaptureCount,
                manualCaptureButtonDelayMs = config.manualCaptureButtonDelayMs,
                fieldKeyDocument = config.fieldKeyDocument,
                fieldKeyIdClass = config.fieldKeyIdClass,
                shouldSkipReviewScreen = config.shouldSkipReviewScreen,
                enabledCaptureFileTypes = config.captureFileTypes,
                videoCaptureMethods = config.videoCaptureMethods,
                webRtcJwt = config.webRtcJwt,
                assetConfig = config.assetConfig,
                autoClassificationConfig = null,
                reviewCaptureButtonsAxis = config.reviewCaptureButtonsAxis,
                pendingPageTextVerticalPosition = config.pendingPageTextVerticalPosition ?: DEFAULT_PROCESSING_TEXT_POSITION,
                audioEnabled = config.audioEnabled,
            )
        }
        is NextStep.Selfie -> step.config.let { config ->
            InquiryStep.SelfieStepRunning(
                inquiryId = data.id,
                sessionToken = sessionToken,
                transitionStatus = null,
                styles = step.styles,
                cancelDialog = step.cancelDialog,
                selfieType = config.captureMethod,
                fromComponent = config.fromComponent,
                fromStep = step.name,
                backStepEnabled = config.backStepEnabled,
                cancelButtonEnabled = config.cancelButtonEnabled,
                fieldKeySelfie = config.fieldKeySelfie,
                requireStrictSelfieCapture = config.requireStrictSelfieCapture,
                skipPromptPage = config.skipPromptPage,
                localizations = config.localizations,
                enabledCaptureFileTypes = config.captureFileTypes,
                videoCaptureMethods = config.videoCaptureMethods,
                assetConfig = config.assetConfig,
                webRtcJwt = config.webRtcJwt,
                orderedPoses = config.poses,
                pendingPageTextVerticalPosition = config.pendingPageTextVerticalPosition ?: DEFAULT_PROCESSING_TEXT_POSITION,
                audioEnabled = config.audioEnabled,
            )
        }
        is NextStep.Document -> InquiryStep.DocumentStepRunning(
            inquiryId = data.id,
            sessionToken = sessionToken,
            transitionStatus = null,
            styles = step.styles,
            cancelDialog = step.cancelDialog,
            documentStep = step,
            fromComponent = step.fromComponent,
            // The prompt page, then the pending page, from the step's texts.
            pages = step.config.localizations.let {
                // The prompt page gets its title, prompt, submit button and disclaimer, and the
                // pending page its title and description. The two leading arguments of each are
                // null.
                DocumentStepState(
                    StepComponentsState(null, null, it.promptPage.title, it.promptPage.prompt, it.promptPage.btnSubmit, it.promptPage.disclaimer),
                    StepComponentsConfig(null, null, it.pendingPage.title, it.pendingPage.description, null, null),
                )
            },
            assetConfig = null,
            fromStep = step.name,
        )
        is NextStep.Completed -> InquiryStep.Complete(data.id, sessionToken, null, attributes.status, attributes.fields)
        else -> null
    }
}
