/*
 * Exposes presenter.getTaskWithTotes as a function value from an Activity to a Single list of
 * tasks with totes, adding no logic, so results and errors come straight from the presenter.
 */
package com.miroro.sparkdriver.chaining.pickup

import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import io.reactivex.Single

internal class LoadCheckListTaskWithTotesFunction(
    private val presenter: ChainingPickupPresenter
) : (Activity) -> Single<List<TaskWithTotes>> {

    override fun invoke(activity: Activity): Single<List<TaskWithTotes>> = presenter.getTaskWithTotes(
        activity
    )
}
