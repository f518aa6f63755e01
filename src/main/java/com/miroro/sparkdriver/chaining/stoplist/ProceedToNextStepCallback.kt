/*
 * Forwards each emitted string to the presenter's handleProceedToNextStep, which treats it as a
 * stop id.
 */
package com.miroro.sparkdriver.chaining.stoplist

/**
 * Proceed to next step callback
 */
internal class ProceedToNextStepCallback(private val presenter: StopListPresenter) :
    (String) -> Unit {

    override fun invoke(tripId: String) {
        presenter.handleProceedToNextStep(tripId)
    }
}
