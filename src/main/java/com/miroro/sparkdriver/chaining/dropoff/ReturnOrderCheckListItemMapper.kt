/*
 * Wraps the step, status and two Unit subjects into a ReturnOrderCheckListItemUIModel, with no
 * lookups or derivation.
 */
package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.chaining.dropoff.ui.models.ReturnOrderCheckListItemUIModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

/**
 * Mapper class that builds the return order checklist item UI model.
 *
 */
class ReturnOrderCheckListItemMapper() {
    /**
     * The values pass through unchanged. The two subjects carry Unit because their events need no
     * payload.
     */
    fun getReturnOrderModel(
        step: Int,
        status: CheckListItemStatus,
        continueDropOffObserver: PublishSubject<Unit>,
        returnOrderObserver: PublishSubject<Unit>
    ) = ReturnOrderCheckListItemUIModel(
        step = step,
        status = status,
        continueDropOffObserver = continueDropOffObserver,
        returnOrderObserver = returnOrderObserver
    )
}
