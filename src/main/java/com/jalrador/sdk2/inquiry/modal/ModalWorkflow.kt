/*
 * Wraps a child workflow so that its exits can be held behind a confirmation dialog. Each child
 * output is turned into an action: a `ModalContent` with `force` set, or any non-`ModalContent`
 * output, goes straight up as this workflow's output. A non-forced `ModalContent` is stored in
 * `FinishedState` instead, and render then shows a `CancelModalRendering` on top of the child.
 * Choosing back closes the child and emits the stored output, while choosing cancel returns to
 * `Running`. The state is parcelled into snapshots and read back in `initialState`.
 */
package com.jalrador.sdk2.inquiry.modal

import android.os.Parcel
import android.os.Parcelable
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.backstack.BackStackScreen
import com.squareup.workflow1.ui.toSnapshot
import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyle
import com.jalrador.sdk2.inquiry.shared.InquiryCloseable
import kotlinx.parcelize.Parcelize

/**
 * T must be both a `Workflow` and `InquiryCloseable` so the dialog's back action can close the
 * child.
 */
class ModalWorkflow<PropsT, OutputT : Parcelable, RenderingT, T>(
    private val workflow: T,
) : StatefulWorkflow<PropsT, ModalWorkflow.ModalState, OutputT, Any>()
    where T : Workflow<PropsT, OutputT, RenderingT>,
          T : InquiryCloseable {

    override fun initialState(
        props: PropsT,
        snapshot: Snapshot?
    ): ModalState {
        // Restore the parcelled state; an absent or empty snapshot starts in the running state.
        val restored = snapshot?.bytes
            ?.takeIf { it.size > 0 }
            ?.let { bytes ->
                val parcel = Parcel.obtain()
                // Fill a pooled parcel with the snapshot's raw bytes.
                val byteArray = bytes.toByteArray()
                parcel.unmarshall(byteArray, 0, byteArray.size)
                // Rewind to position 0, because after `unmarshall` the read position is at the end
                // of the data.
                parcel.setDataPosition(0)
                // The `!!` throws if the parcel decodes to null.
                val result = parcel.readParcelable<ModalState>(Snapshot::class.java.classLoader)!!
                // The parcel is recycled only after the value has been read out of it.
                parcel.recycle()
                result
            }
        return restored ?: ModalState.Running
    }

    override fun render(
        renderProps: PropsT,
        renderState: ModalState,
        context: RenderContext
    ): Any {
        // Only one child is rendered here, so the empty key is enough to identify it.
        val childRendering =
            context.renderChild(workflow, renderProps, "") {
                when (it) {
                    is ModalContent -> if (it.force) {
                        action {
                            @Suppress("UNCHECKED_CAST")
                            setOutput(it as OutputT)
                        }
                    } else {
                        // The output is held until the user confirms. The child's cancel-button
                        // text becomes `confirmText` and its resume-button text becomes
                        // `cancelText`.
                        action {
                            @Suppress("UNCHECKED_CAST")
                            state = ModalState.FinishedState(
                                output = it as OutputT,
                                style = it.styles,
                                title = it.title,
                                message = it.message,
                                confirmText = it.cancelButtonText,
                                cancelText = it.resumeButtonText
                            )
                        }
                    }
                    else -> action {
                        // Outputs that are not `ModalContent` pass through unchanged.
                        setOutput(it)
                    }
                }
            }

        // In the `Running` state the overlay list is empty, so only the child is shown.
        return when (renderState) {
            is ModalState.Running -> BackStackModal(childRendering, listOf<BackStackScreen<CancelModalRendering>>(), "CancelModal")
            is ModalState.FinishedState<*> -> {
                fun onBack() {
                    // The child is closed before the stored output is emitted.
                    workflow.close()
                    context.actionSink.send(
                        action {
                            @Suppress("UNCHECKED_CAST")
                            setOutput(renderState.output as OutputT)
                        }
                    )
                }

                fun onCancel() {
                    context.actionSink.send(
                        action {
                            // Dismissing the dialog drops the stored output, and the child keeps
                            // running.
                            state = ModalState.Running
                        }
                    )
                }

                return BackStackModal(
                    childRendering,
                    listOf(BackStackScreen(CancelModalRendering(
                        style = renderState.style,
                        closeText = renderState.confirmText,
                        submitText = renderState.cancelText,
                        title = renderState.title,
                        message = renderState.message,
                        onBack = ::onBack,
                        onCancel = ::onCancel
                    ))),
                    "CancelModal"
                )
            }
        }
    }

    override fun snapshotState(state: ModalState): Snapshot {
        // Parcels the state; `initialState` reverses this step.
        return state.toSnapshot()
    }

    sealed class ModalState : Parcelable {
        @Parcelize
        data object Running : ModalState()

        /**
         * The output is typed as `Parcelable` so that the whole state can be written to a parcel.
         */
        @Parcelize
        class FinishedState<OutputT : Parcelable>(
            val output: OutputT,
            val style: StepStyle?,
            val title: String?,
            val message: String?,
            val confirmText: String?,
            val cancelText: String?
        ) : ModalState()
    }
}
