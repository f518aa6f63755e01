/*
 * Function object that forwards any Throwable it receives to the presenter's handleError, so it
 * can be passed where an error callback is expected.
 */
package com.miroro.sparkdriver.chaining.stoparrival

internal class ReloadPickStatusErrorHandler(private val presenter: StopArrivalPresenter) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        presenter.handleError(e)
    }
}
