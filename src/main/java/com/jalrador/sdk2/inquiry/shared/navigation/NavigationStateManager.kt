/*
 * Derives a BackNavigation from four mutable flags and pushes changes to the inquiry controller's
 * screen state flow. Callers set the flags, then call updateScreenState; a state equal to the
 * current one is dropped, so the controller sees only changes.
 */
package com.jalrador.sdk2.inquiry.shared.navigation

import com.jalrador.sdk2.inquiry.inline_inquiry.ScreenState
import com.jalrador.sdk2.inquiry.shared.external_inquiry_controller.ExternalInquiryController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class NavigationStateManager(private val inquiryController: ExternalInquiryController) {
    var isInitial = true
    var isVisible = false
    var isFirstScreen = false
    var isLastStep = false

    /**
     * Starts with every flag true, so the first update with default flags (back button hidden)
     * counts as a change.
     */
    private val screenState: MutableStateFlow<BackNavigation> = MutableStateFlow(
        BackNavigation(
            shouldShowBackButton = true,
            shouldShowCancelButton = true,
            isExternalInquiry = inquiryController.isExternal(),
            isNavigationEnabled = true,
        )
    )

    private val scope = CoroutineScope(Dispatchers.Main.plus(SupervisorJob()))

    fun getScreenState() = screenState.value

    fun updateScreenState() {
        val newScreenState = BackNavigation(
            shouldShowBackButton = isVisible,
            shouldShowCancelButton = isFirstScreen,
            isExternalInquiry = inquiryController.isExternal(),
            isNavigationEnabled = isInitial && !isLastStep
        )

        if (screenState.value == newScreenState) return
        screenState.value = newScreenState

        // The flow is written on the main dispatcher, and SupervisorJob keeps one failed launch
        // from cancelling the scope.
        scope.launch {
            val screenStateFlow = inquiryController.screenStateFlow()
            screenStateFlow.value = ScreenState(
                newScreenState.shouldShowBackButton,
                newScreenState.shouldShowCancelButton,
                newScreenState.isNavigationEnabled,
            )
        }
    }
}
