/*
 * Stores the loaded ChainTripLite as the selected trip. Unless that trip is in progress, it
 * fetches lite details again with the same pair; an in-progress trip ends the loop by logging and
 * hiding progress.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripStatus

internal class HomeBottomSheetPresenterTripDetailsLiteLoaded(
    private val presenter: HomeBottomSheetPresenter,
    private val pair: Pair<String, Boolean>
) : (ChainTripLite) -> Unit {
    override fun invoke(tripLite: ChainTripLite) {
        presenter.selectedChainingTripLite = tripLite
        // Compares the status string with the enum constant's name, so exactly "INPROGRESS" stops
        // the refetch and any other value, including other casing, triggers it.
        if (tripLite.status != ChainTripStatus.INPROGRESS.name) {
            presenter.fetchChainingTripDetailsLite(pair)
        } else {
            presenter.logger.printLog("HomeBottomSheetPresenter", "Trip is in progress")
            presenter.view?.hideProgressBar()
        }
    }
}
