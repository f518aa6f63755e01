/*
 * Drives the request for one Android runtime permission as a state machine. The flow ends by
 * emitting an Output with the outcome and entering FinishedState, which renders nothing. It first
 * checks whether the permission is already granted. If not, a rationale check view chooses between
 * showing the rationale screen and running the request worker. OptionalRequestState runs the same
 * check with the permanent-rejection flag set, and ShowSettingsState shows the rationale for a
 * permanent denial. States are parcelable objects saved in snapshots, so a restored workflow
 * resumes the saved state rather than starting over.
 */
package com.jalrador.sdk2.inquiry.permissions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyle
import com.jalrador.sdk2.inquiry.shared.ui.ScreenStyle
import com.jalrador.sdk2.inquiry.shared.ui.ValueHolder
import kotlinx.parcelize.Parcelize

/**
 * The context field is used for grant checks and string lookups, while the worker takes its
 * launcher and context from dependencies.
 */
internal class PermissionRequestWorkflow(
    val context: Context,
    private val dependencies: PermissionRequestWorker.PermissionWorkerProps
) : StatefulWorkflow<PermissionRequestWorkflow.Props, PermissionRequestWorkflow.State, PermissionRequestWorkflow.Output, Any?>() {
    /**
     * With no snapshot the flow starts with a grant check. A restored ShowRationaleState, for
     * example, reopens the rationale screen without checking again.
     */
    override fun initialState(props: Props, snapshot: Snapshot?): State =
        snapshot?.toParcelable<State>() ?: State.CheckPermissionState

    override fun render(
        renderProps: Props,
        renderState: State,
        context: RenderContext
    ): Any? {
        // States with a screen return a ValueHolder with ScreenStyle.NONE, while
        // CheckPermissionState, RequestingState and FinishedState return null because they only
        // run work or are done.
        return when (renderState) {
            State.CheckPermissionState -> {
                // The side effect is keyed, so it runs once while this state keeps being rendered
                // and is cancelled when the state changes.
                context.runningSideEffect("check_permission_state") {
                    // Maps the permission type to the manifest permission name.
                    val granted = ContextCompat.checkSelfPermission(
                        this@PermissionRequestWorkflow.context,
                        renderProps.permission.manifestName
                    ) == PackageManager.PERMISSION_GRANTED
                    // If the permission is already granted, the flow finishes at once with
                    // PermissionGranted and no screen. Otherwise it moves on to the rationale
                    // check.
                    if (granted) {
                        context.actionSink.send(
                            action {
                                emitOutputAndFinish(
                                    PermissionAction(
                                        renderProps.permission,
                                        PermissionEventType.PermissionGranted
                                    )
                                )
                            }
                        )
                    } else {
                        context.actionSink.send(RequestPermissionAction())
                    }
                }
                null
            }

            State.ShowRationaleState -> {
                // Confirming the rationale moves to RequestingState, where render starts the
                // request worker.
                val onRationaleConfirmed = {
                    context.actionSink.send(SetRequestingAction())
                }
                // Null button texts fall back to string resources. A null positiveButtonText shows
                // pi2_permissions_continue here but pi2_permissions_settings in the settings
                // state.
                val positiveButtonText = renderProps.positiveButtonText ?: this@PermissionRequestWorkflow.context.getString(R.string.pi2_permissions_continue)
                val negativeButtonText = renderProps.negativeButtonText ?: this@PermissionRequestWorkflow.context.getString(R.string.pi2_permissions_cancel)
                // Cancelling here always ends the flow with PermissionRejected, whether or not the
                // permission is optional.
                val onCancelClicked = {
                    context.actionSink.send(
                        action {
                            emitOutputAndFinish(
                                PermissionAction(
                                    renderProps.permission,
                                    PermissionEventType.PermissionRejected
                                )
                            )
                        }
                    )
                }
                ValueHolder(
                    PermissionRationaleRendering(
                        title = renderProps.title,
                        rationale = renderProps.rationale,
                        positiveButtonText = positiveButtonText,
                        styles = renderProps.styles,
                        onRationaleConfirmed = onRationaleConfirmed,
                        negativeButtonText = negativeButtonText,
                        onCancelClicked = onCancelClicked
                    ),
                    ScreenStyle.NONE
                )
            }

            // Uses the same rendering as the rationale state, but with the permanent-denial text
            // and handler objects in place of inline lambdas.
            State.ShowSettingsState -> {
                val onSettingsClicked = OpenSettingsHandler(
                    context,
                    renderProps,
                    this@PermissionRequestWorkflow
                )

                // Here a null positiveButtonText falls back to the settings label rather than the
                // continue label used by the rationale state.
                val positiveButtonText = renderProps.positiveButtonText ?: this@PermissionRequestWorkflow.context.getString(R.string.pi2_permissions_settings)
                val negativeButtonText = renderProps.negativeButtonText ?: this@PermissionRequestWorkflow.context.getString(R.string.pi2_permissions_cancel)

                val onCancelClicked = PermissionRequestAction(
                    context,
                    renderProps,
                    this@PermissionRequestWorkflow
                )

                ValueHolder(PermissionRationaleRendering(
                    title = renderProps.title,
                    rationale = renderProps.rationaleWhenPermanentlyDenied,
                    positiveButtonText = positiveButtonText,
                    styles = renderProps.styles,
                    negativeButtonText = negativeButtonText,
                    onRationaleConfirmed = onSettingsClicked,
                    onCancelClicked = onCancelClicked
                ),
                    ScreenStyle.NONE
                )
            }

            State.RequestingState -> {
                // The worker gets its launcher and context from dependencies, and its result goes
                // to PermissionWorkerResultHandler together with this render context and props, so
                // the handler can send further actions.
                context.runningWorker(
                    worker = PermissionRequestWorker(
                        permissionLauncher = dependencies.launcher,
                        context = dependencies.context,
                        permission = renderProps.permission
                    ),
                    handler = PermissionWorkerResultHandler(
                        renderContext = context,
                        props = renderProps,
                        workflow = this@PermissionRequestWorkflow
                    )
                )
                null
            }

            State.OptionalRequestState -> {
                // Unlike RequestPermissionState, this check passes
                // isPermanentPermissionRejectionCheck = true and sends its boolean to
                // OptionalPermissionResultHandler rather than to an inline lambda.
                val onCheckResult: (Boolean) -> Unit = OptionalPermissionResultHandler(
                    renderContext = context,
                    props = renderProps,
                    workflow = this@PermissionRequestWorkflow
                )
                ValueHolder(
                    CheckRequestPermissionRationaleStateView(
                        permission = renderProps.permission,
                        isPermanentPermissionRejectionCheck = true,
                        callback = onCheckResult
                    ),
                    ScreenStyle.NONE
                )
            }

            State.RequestPermissionState -> {
                // The callback's boolean picks the next state: true shows the rationale screen
                // first, and false starts the request worker directly.
                val onCheckResult: (Boolean) -> Unit = { shouldShowRationale ->
                    context.actionSink.send(
                        action {
                            if (shouldShowRationale) {
                                state = State.ShowRationaleState
                            } else {
                                state = State.RequestingState
                            }
                        }
                    )
                }
                return ValueHolder(
                    CheckRequestPermissionRationaleStateView(
                        permission = renderProps.permission,
                        isPermanentPermissionRejectionCheck = false,
                        callback = onCheckResult
                    ),
                    ScreenStyle.NONE
                )
            }

            // Once an output has been emitted, nothing is rendered and no work runs.
            State.FinishedState -> null
        }
    }

    /**
     * Only the state is saved, because props are supplied again by the parent on restore.
     */
    override fun snapshotState(state: State): Snapshot = state.toSnapshot()

    /**
     * Pairs the output with FinishedState, so after an outcome is emitted the workflow starts no
     * more work.
     */
    internal fun WorkflowAction<Props, State, Output>.Updater.emitOutputAndFinish(
        permissionState: PermissionAction
    ) {
        setOutput(Output(permissionState))
        state = State.FinishedState
    }

    /**
     * After a denial, optional decides between rejecting and the permanent-denial check. A null
     * button text is replaced by the string resource chosen in each state.
     */
    data class Props(
        val permission: PermissionType,
        val optional: Boolean,
        val title: String,
        val rationale: String,
        val rationaleWhenPermanentlyDenied: String,
        val positiveButtonText: String?,
        val negativeButtonText: String?,
        val styles: StepStyle?,
    )

    internal data class Output(
        val permissionState: PermissionAction
    )

    /**
     * Each state is a parcelable singleton, so snapshotState can write it and initialState can
     * read it back.
     */
    internal sealed class State : Parcelable {
        @Parcelize
        object CheckPermissionState : State()
        @Parcelize
        object RequestPermissionState : State()
        @Parcelize
        object ShowRationaleState : State()
        @Parcelize
        object ShowSettingsState : State()
        @Parcelize
        object FinishedState : State()
        @Parcelize
        object OptionalRequestState : State()
        @Parcelize
        object RequestingState : State()
    }
}
