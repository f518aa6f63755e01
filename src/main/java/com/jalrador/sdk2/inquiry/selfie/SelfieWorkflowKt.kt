/*
 * Helpers that render code in the selfie workflow uses to send state changes through the action
 * sink. Each helper wraps its change in an action, so the change reads and writes the state
 * current when the action runs, not the state seen at render time. Back navigation either restores
 * the state's backState or, when there is none, ends with an output. Permission handling
 * recomputes the permission flags, or discards captured selfie files and restarts at permission
 * checking.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.action
import android.content.Context
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.permissions.PermissionRequester
import com.jalrador.sdk2.inquiry.permissions.PermissionType
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.Screen.CameraScreen.PictogramState
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent.SelfieEventBack
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent.SelfieEventNext
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps
import com.jalrador.sdk2.inquiry.shared.hasMicrophone
import com.jalrador.sdk2.inquiry.webrtc.optional.module.loading.LoadingIndicator

/**
 * Returns the updater's current state when canGoBack is true. Otherwise it returns that state's
 * backState, which can be null.
 */
internal fun selectDisplayState(
    state: WorkflowAction<*, SelfieState, *>.Updater,
    canGoBack: Boolean,
): SelfieState? = if (canGoBack) state.state else state.state.backState

/**
 * The extension and the top-level function would both compile to a static method taking (Updater,
 * Boolean) in the same file class, so the extension needs its own JVM name.
 */
@JvmName("selectDisplayStateOf")
internal fun WorkflowAction<*, SelfieState, *>.Updater.selectDisplayState(canGoBack: Boolean): SelfieState? =
    selectDisplayState(this, canGoBack)

// Returns to the previous state, or emits an output when there is none.
internal fun StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieEvent, Any>.RenderContext.bindLoadingState(loadingIndicator: LoadingIndicator?) {
    actionSink.send(
        action {
            val backState = state.backState

            // The indicator is hidden before either branch, so it is hidden whether the state
            // changes or an output is emitted.
            loadingIndicator?.hide()

            if (backState == null) {
                if (props.backStepEnabled) setOutput(SelfieEventBack)
                else setOutput(SelfieEventNext)
            } else {
                state = backState
            }
        }
    )
}

internal fun requestCameraPermissions(
    context: Context,
    renderContext: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieEvent, Any>.RenderContext,
    props: SelfieRenderProps,
    needsAudio: Boolean,
) {
    // Camera is always requested. Audio is added only when all three hold: audio is needed, the
    // device has a microphone and the video config records audio.
    val permissions = mutableListOf(PermissionType.Camera)
    if (needsAudio && context.hasMicrophone() && props.videoCaptureConfig.recordAudio) {
        permissions.add(PermissionType.RecordAudio)
    }
    val stillRequested = PermissionRequester.getDeniedPermissions(context, permissions)
    // When nothing is denied, no action is sent and the state stays unchanged.
    if (stillRequested.isEmpty()) {
        return
    }
    renderContext.actionSink.send(
        action {
            val currentState = state
            if (currentState is SelfieState.ShowCamera) {
                // Flags are true for each permission that is no longer missing.
                state = currentState.copy(
                    !stillRequested.contains(PermissionType.Camera),
                    !stillRequested.contains(PermissionType.RecordAudio),
                )
            } else {
                // The selfie files are deleted before the state switches. The back state passed is
                // the current state's backState, because state is reassigned only after
                // selectDisplayState returns.
                currentState.selfies.forEach { java.io.File(it.filePath).delete() }
                state = SelfieState.CheckPermissions(false, false, selectDisplayState(this, false))
            }
        }
    )
}

/**
 * If recordPage is null, both pictographs are null.
 */
internal fun createPictogramState(it: SelfieRenderProps): PictogramState {
    return PictogramState(
        it.assetConfig.recordPage?.selfieLeftPictograph,
        it.assetConfig.recordPage?.selfieRightPictograph
    )
}
