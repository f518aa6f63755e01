/*
 * Turns a UiTransitionResult into whatever g.e returns for the owner state plus an action matching
 * the result: done, errors or failure. The errors action also gets the captured ScreenProps, and
 * the failure action gets both the ScreenProps and the owner state.
 */
package com.jalrador.sdk2.inquiry.ui

import androidx.camera.camera2.internal.compat.quirk.g
import com.jalrador.sdk2.inquiry.ui.UiState.ScreenProps
import com.jalrador.sdk2.inquiry.ui.network.UiTransitionWorker.UiTransitionResult

class OneTimeLinkResultMapper(
    private val ownerState: WorkflowRenderState,
    private val stateHolder: ScreenProps,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val result = p1 as UiTransitionResult
        val ownerState = ownerState
        val stateHolder = stateHolder
        // This when is an expression with no else branch, so it must cover every
        // UiTransitionResult subtype. Adding a new subtype will not compile until a branch is
        // added here.
        return when (result) {
            is UiTransitionResult.UiTransitionDone -> {
                g.e(ownerState, UiTransitionDoneAction)
            }

            is UiTransitionResult.UiTransitionErrors -> {
                g.e(
                    ownerState,
                    UiTransitionErrorsAction(
                        stateHolder,
                        result
                    )
                )
            }

            is UiTransitionResult.UiTransitionFailure -> {
                g.e(
                    ownerState,
                    UiTransitionFailureAction(result, stateHolder, ownerState)
                )
            }
        }
    }
}
