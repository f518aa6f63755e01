/*
 * Callable taking no arguments that does nothing; NO_OP holds one shared instance.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components.utils.inputConfirmation

class NoOpFunction: () -> Unit {
    override fun invoke() {
    }

    companion object {
        val NO_OP = NoOpFunction()
    }
}
