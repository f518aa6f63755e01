package com.jalrador.sdk2.inquiry.permissions

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

private typealias PermissionRenderContext = StatefulWorkflow<PermissionRequestWorkflow.Props, PermissionRequestWorkflow.State, PermissionRequestWorkflow.Output, Any?>.RenderContext

/** The system request's answer: a grant ends the flow as granted, a denial goes to [OnPermissionResult]. */
internal class PermissionWorkerResultHandler(
    private val renderContext: PermissionRenderContext,
    private val props: PermissionRequestWorkflow.Props,
    private val workflow: PermissionRequestWorkflow,
) : (PermissionRequestWorker.PermissionResult) -> WorkflowAction<PermissionRequestWorkflow.Props, PermissionRequestWorkflow.State, PermissionRequestWorkflow.Output> {
    override fun invoke(result: PermissionRequestWorker.PermissionResult) = when (result) {
        PermissionRequestWorker.PermissionResult.Granted -> OnGrantedOutput(workflow, props)
        PermissionRequestWorker.PermissionResult.Denied -> OnPermissionResult(renderContext, workflow, props)
    }
}

/**
 * The rationale check after a denial: while the system would still explain the permission the
 * denial stands; when it wouldn't (denied for good), the settings screen is offered.
 */
internal class OptionalPermissionResultHandler(
    private val renderContext: PermissionRenderContext,
    private val props: PermissionRequestWorkflow.Props,
    private val workflow: PermissionRequestWorkflow,
) : (Boolean) -> Unit {
    override fun invoke(shouldShowRationale: Boolean) {
        renderContext.actionSink.send(
            workflow.action {
                if (shouldShowRationale) {
                    with(workflow) { emitOutputAndFinish(PermissionAction(props.permission, PermissionEventType.PermissionRejected)) }
                } else {
                    state = PermissionRequestWorkflow.State.ShowSettingsState
                }
            }
        )
    }
}

/** Opens the app's system settings, where a permission denied for good can be granted; the request ends as rejected. */
internal class OpenSettingsHandler(
    private val renderContext: PermissionRenderContext,
    private val props: PermissionRequestWorkflow.Props,
    private val workflow: PermissionRequestWorkflow,
) : () -> Unit {
    override fun invoke() {
        val context = workflow.context
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        renderContext.actionSink.send(
            workflow.action {
                with(workflow) { emitOutputAndFinish(PermissionAction(props.permission, PermissionEventType.PermissionRejected)) }
            }
        )
    }
}
