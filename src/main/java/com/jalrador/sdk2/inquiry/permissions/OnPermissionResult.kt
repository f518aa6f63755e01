/*
 * Handles a denied permission request by queuing a follow-up action on the render context's sink
 * instead of changing state directly. An optional permission ends the workflow with
 * PermissionRejected. A required one moves it to OptionalRequestState.
 */
package com.jalrador.sdk2.inquiry.permissions

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class OnPermissionResult(
    private val renderContext: StatefulWorkflow<PermissionRequestWorkflow.Props, PermissionRequestWorkflow.State, PermissionRequestWorkflow.Output, Any?>.RenderContext,
    private val workflow: PermissionRequestWorkflow,
    private val props: PermissionRequestWorkflow.Props
) : WorkflowAction<PermissionRequestWorkflow.Props, PermissionRequestWorkflow.State, PermissionRequestWorkflow.Output>() {
    override fun Updater.apply() {
        // Inside apply, this is the Updater, so optional comes from its current props, while the
        // permission below comes from the props passed to the constructor.
        if (this.props.optional) {
            renderContext.actionSink.send(
                workflow.action {
                    with(workflow) {
                        emitOutputAndFinish(
                            PermissionAction(
                                this@OnPermissionResult.props.permission,
                                PermissionEventType.PermissionRejected
                            )
                        )
                    }
                }
            )
        } else {
            renderContext.actionSink.send(
                workflow.SetOptionalRequestAction()
            )
        }
    }
}
