/*
 * Runs the wrapped rendering's primary action each time it is invoked.
 */
package com.jalrador.sdk2.inquiry.governmentid

class PrimaryActionCallback(
    private val rendering: ButtonState.Rendering
) : () -> Unit {
    override fun invoke() {
        rendering.primaryAction()
    }
}
