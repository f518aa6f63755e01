/*
 * Models a return-order checklist step that holds only its step, a reassignable status and two
 * PublishSubjects emitting Unit, so subscribers learn only that an event occurred.
 */
package com.miroro.sparkdriver.chaining.dropoff.ui.models

import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

data class ReturnOrderCheckListItemUIModel(
    override val step: Int,
    override var status: CheckListItemStatus,
    val continueDropOffObserver: PublishSubject<Unit>,
    val returnOrderObserver: PublishSubject<Unit>
) : BaseCheckListUiModel
