/*
 * Runs the wrapped rendering's secondary action each time it is invoked.
 */
package com.jalrador.sdk2.inquiry.governmentid

class SecondaryActionCallback(
    private val rendering: ButtonState.Rendering
) : () -> Unit {
    override fun invoke() {
        rendering.secondaryAction()
    }
}
