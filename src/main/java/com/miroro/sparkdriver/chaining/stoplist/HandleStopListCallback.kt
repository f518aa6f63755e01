package com.miroro.sparkdriver.chaining.stoplist

import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop

/**
 * Callback for handling the fetched stop list
 *
 * @param presenter The presenter instance that holds the reference for the method to be executed
 * on completion of the callback
 */
internal class HandleStopListCallback(private val presenter: StopListPresenter) :
    (List<Stop>) -> Unit {

    /**
     * Forwards the fetched list as-is, including an empty one, for the presenter to handle.
     */
    override fun invoke(stopList: List<Stop>) {
        presenter.handleStopList(stopList)
    }

}
