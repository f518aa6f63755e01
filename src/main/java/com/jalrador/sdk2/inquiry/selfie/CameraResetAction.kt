/*
 * Handles a camera reset inside a workflow action. It hides the workflow's shared loading
 * indicator and then moves the selfie state to RestartCamera. It also records a display state to
 * go back to.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps
import com.squareup.workflow1.WorkflowAction

internal class CameraResetAction(
    private val workflow: SelfieWorkflow
) : (WorkflowAction<SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent>.Updater) -> Unit {
    override fun invoke(builder: WorkflowAction<SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent>.Updater) {
        workflow.loadingIndicator.hide()
        // The second flag is passed by position as false. The backState is chosen by
        // selectDisplayState with display on the capturing or analyzing state turned off.
        builder.state = RestartCamera(
            restartedByMotionSensor = false,
            false,
            backState = builder.selectDisplayState(
                displayOnCapturingOrAnalyzingState = false,
            )
        )
    }
}
