package com.jalrador.sdk2.inquiry.steps.ui.components.utils.inputConfirmation

/** Told when the last field of a confirmation code is filled in. */
class CodeEntryListener {
    var onComplete: () -> Unit = NoOpFunction.NO_OP

    fun onInputDismissed() = onComplete()
}
