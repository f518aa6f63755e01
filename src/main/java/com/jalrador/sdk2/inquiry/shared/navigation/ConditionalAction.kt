/*
 * On each invocation, runs onTrue when the navigation state shows the back button, otherwise
 * onFalse.
 */
package com.jalrador.sdk2.inquiry.shared.navigation

internal class ConditionalAction(
    private val state: BackNavigation,
    private val onTrue: () -> Unit,
    private val onFalse: () -> Unit
) :
    Function0<Unit> {

    override operator fun invoke() {
        if (state.shouldShowBackButton) {
            onTrue()
        } else {
            onFalse()
        }
    }
}
