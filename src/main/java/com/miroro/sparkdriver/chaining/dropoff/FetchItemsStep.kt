/*
 * A load-chain step for the checklist presenter. For a stop with item-scan task ids, it fetches
 * the item list of the first activity with item scanning, stores it in presenter.primaryTasks and
 * re-emits the same State. A failed fetch keeps the previous primaryTasks, and stops without such
 * tasks pass straight through.
 */
package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.extensions.getAllItemScanRequiredTaskIds
import com.miroro.sparkdriver.extensions.isItemScanningEnabled
import io.reactivex.Single
import io.reactivex.SingleSource

class FetchItemsStep(
        private val presenter: ActivityChecklistPresenter
) : (ActivityChecklistPresenter.State) -> SingleSource<out ActivityChecklistPresenter.State> {

    override fun invoke(state: ActivityChecklistPresenter.State): SingleSource<out ActivityChecklistPresenter.State> {
        val taskIds = state.stop.getAllItemScanRequiredTaskIds()
        return if (taskIds.isNotEmpty()) {
            // first throws if task ids exist but no activity has item scanning enabled.
            val activity = state.stop.activities
                    .first { it.isItemScanningEnabled() }

            val activityId = activity.activityId
            presenter.itemScanInteractor.getItemListForScan(
                    state.currentTripId, state.stop.stopId,
                    activityId, taskIds
            )
                    .onErrorResumeNext { Single.just(presenter.primaryTasks) }
                    .flatMap {
                        presenter.primaryTasks = it
                        Single.just(state)
                    }
        } else {
            Single.just(state)
        }
    }
}
