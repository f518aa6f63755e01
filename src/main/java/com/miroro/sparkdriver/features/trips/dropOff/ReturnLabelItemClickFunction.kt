/*
 * Adapts an Int position into a call to the presenter's handleReturnLabelItemClicked.
 */
package com.miroro.sparkdriver.features.trips.dropOff

private class ReturnLabelItemClickFunction(private val presenter: DeliveryChecklistPresenter) : (Int) -> Unit {
        override fun invoke(position: Int) = presenter.handleReturnLabelItemClicked(position)
    }
