/*
 * Holds the display data for one activity-fulfillment step of a drop-off checklist, plus a subject
 * that proceed events are pushed through.
 */
package com.miroro.sparkdriver.chaining.dropoff.ui.models

import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

/**
 * Status is the only var here, so changing it also changes this data class's equals and hashCode
 * results.
 */
data class ActivityFulfillmentCheckListItemUIModel(
    val title: String,
    override val step: Int,
    override var status: CheckListItemStatus,
    val mainIconRes: Int,
    val proceedNextObserver: PublishSubject<BaseCheckListUiModel>,
    val proceedNextText: String,
    val shouldShowProceedButton: Boolean,
    val activityId: String
) : BaseCheckListUiModel
