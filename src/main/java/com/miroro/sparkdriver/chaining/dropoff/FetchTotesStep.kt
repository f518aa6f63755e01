/*
 * A load-chain step that fetches totes for the stop's scan-required tasks, together with their
 * request identifiers. It stores them in presenter.tasksWithTotes and re-emits the same State.
 * Stops without such tasks skip the call.
 */
package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.extensions.getAllScanRequiredTaskIds
import com.miroro.sparkdriver.extensions.getRequestIdentifierByTaskId
import io.reactivex.Single
import io.reactivex.SingleSource

class FetchTotesStep(
        private val presenter: ActivityChecklistPresenter
) : (ActivityChecklistPresenter.State) -> SingleSource<out ActivityChecklistPresenter.State> {

    override fun invoke(state: ActivityChecklistPresenter.State): SingleSource<out ActivityChecklistPresenter.State> {
        val taskIds = state.stop.getAllScanRequiredTaskIds()
        val requestIdentifiersByTasks = state.stop.getRequestIdentifierByTaskId(taskIds)
        return if (taskIds.isNotEmpty()) {
            // fetchLocalOnError is set, and any error still left falls back to the previous
            // tasksWithTotes, so the load never fails here.
            presenter.totesInteractor.fetchTotesForTasks(
                    state.currentTripId, taskIds, requestIdentifiersByTasks,
                    fetchLocalOnError = true
            )
                    .onErrorResumeNext { Single.just(presenter.tasksWithTotes) }
                    .flatMap {
                        presenter.tasksWithTotes = it
                        Single.just(state)
                    }
        } else {
            Single.just(state)
        }
    }
}
