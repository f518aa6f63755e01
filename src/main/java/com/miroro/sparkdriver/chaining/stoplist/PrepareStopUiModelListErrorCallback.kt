package com.miroro.sparkdriver.chaining.stoplist

/**
 * Error callback for preparing StopUIModel list
 *
 * @param presenter The presenter instance that holds the reference for the method to be executed
 * on error during stoplist preparation
 */
internal class PrepareStopUiModelListErrorCallback(private val presenter: StopListPresenter) :
    (Throwable) -> Unit {

    /**
     * Preparation failures share the refresh error handler, so both paths surface the same way.
     */
    override fun invoke(throwable: Throwable) {
        presenter.handleStopListRefeshError(throwable)
    }
}
