/*
 * Maps a result event for a pending create-persona action to the next update. While the persona
 * sheet is loading it yields LoadingResultAction. Otherwise an Initial event becomes a
 * BlockingComponentUpdate and a Failure event becomes a NetworkErrorUpdate.
 */
package com.jalrador.sdk2.inquiry.ui

import androidx.camera.camera2.internal.compat.quirk.g
import kotlin.NoWhenBranchMatchedException

class ActionRouter(
    params: UiState.PendingAction.CreateReusablePersona,
    val context: InquiryWorkflow,
    val state: UiState.Displaying
) : (Any) -> Any {
    val params: UiState.PendingAction = params

    override fun invoke(result: Any): Any {
        return if ((params as UiState.PendingAction.CreateReusablePersona).createPersonaSheetComponent.isLoading) {
            g.e(context, LoadingResultAction)
        } else {
            // Any other event throws NoWhenBranchMatchedException, so callers must pass only
            // Initial or Failure.
            when (result) {
                InquiryViewModel.Event.Initial -> g.e(context, BlockingComponentUpdate(state, params))

                is InquiryViewModel.Event.Failure -> g.e(
                    context,
                    NetworkErrorUpdate(
                        result,
                        state,
                        context,
                        params
                    )
                )

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
