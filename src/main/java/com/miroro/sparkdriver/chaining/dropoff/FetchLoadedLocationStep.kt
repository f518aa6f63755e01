/*
 * A load-chain step that, only for customer drop-offs, fetches the loaded location of every task
 * on the stop by task ids and request identifiers. It stores the map in
 * presenter.taskLoadedLocationMap and re-emits the unchanged State. Other stop types pass straight
 * through.
 */
package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.extensions.getAllRequestIdentifiers
import com.miroro.sparkdriver.extensions.getAllTaskIds
import com.miroro.sparkdriver.extensions.isCustomerDropOff
import io.reactivex.Single
import io.reactivex.SingleSource

class FetchLoadedLocationStep(
        private val presenter: ActivityChecklistPresenter
) : (ActivityChecklistPresenter.State) -> SingleSource<out ActivityChecklistPresenter.State> {

    override fun invoke(state: ActivityChecklistPresenter.State): SingleSource<out ActivityChecklistPresenter.State> {

        val currentStop = state.stop
        return if (currentStop.isCustomerDropOff()) {
            presenter.interactor.fetchLoadedLocation(
                    currentStop.getAllTaskIds(),
                    currentStop.getAllRequestIdentifiers(),
                    currentStop.stopId,
                    state.currentTripId
            )
                    .onErrorResumeNext {
                        // A failure is logged and replaced by the previous map, which is empty on
                        // first load, so the load chain continues.
                        presenter.logger.printErrorLog("ReturnChecklistPresenter", it,
                                "Error on fetching loaded location")
                        Single.just(presenter.taskLoadedLocationMap)
                    }
                    .flatMap {
                        // The order rows built by getActivityOrderModels read this map.
                        presenter.taskLoadedLocationMap = it
                        Single.just(state)
                    }
        } else {
            Single.just(state)
        }
    }
}
