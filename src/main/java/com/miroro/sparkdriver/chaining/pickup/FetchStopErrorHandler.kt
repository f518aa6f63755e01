/*
 * Adapts presenter.onFetchStopError into a (Throwable) -> Unit callback that forwards each error
 * unchanged.
 */
package com.miroro.sparkdriver.chaining.pickup

internal class FetchStopErrorHandler(
    private val presenter: ChainingPickupPresenter
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable)
        = presenter.onFetchStopError(
            e
        )
}
