/*
 * Builds an updater that replaces the live IdSelection state with a Capture state, mixing values
 * from the captured state with values from the live one.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.camera.CameraProperties

/**
 * Moves an [GovernmentIdState.IdSelection] state on to [GovernmentIdState.Capture]
 * for the given [part] and [text]. Other states are left unchanged.
 */
class BuildReviewState(
    private val state: GovernmentIdState,
    private val part: IdPart.Side,
    private val text: String,
) : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(b: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        // Tests the live state held by the updater, not the captured one; any other live state
        // makes this updater a no-op.
        val rDoc = b.state as? GovernmentIdState.IdSelection
        if (rDoc != null) {
            // Unchecked cast: the captured state must itself be an IdSelection, or this throws
            // ClassCastException even when the live state matches.
            val captured = state as GovernmentIdState.IdSelection
            val pageType = captured.selectedId
            val pages = state.parts()
            val cameraStageType = captured.captureStage
            // The id options and selected index come from the live state, while the selected id,
            // parts and capture stage come from the captured state.
            b.state = GovernmentIdState.Capture(
                pageType,
                pages,
                cameraStageType,
                part,
                text,
                rDoc.idOptions,
                rDoc.selectedIndex,
                markProcessing(b, true),
                CameraProperties(),
                null,
                false,
            )
        }
    }
}
