package com.miroro.sparkdriver.chaining.stoplist

/**
 * Error callback for refreshing the stop list
 *
 * @param presenter The presenter instance that holds the reference for the method to be executed
 * on error during stoplist refresh
 */
internal class HandleStopListRefreshErrorCallback(private val presenter: StopListPresenter) :
    (Throwable) -> Unit {

    /**
     * Every refresh failure, of any Throwable type, goes to the presenter's single error handler.
     */
    override fun invoke(throwable: Throwable) {
        presenter.handleStopListRefeshError(throwable)
    }
}
