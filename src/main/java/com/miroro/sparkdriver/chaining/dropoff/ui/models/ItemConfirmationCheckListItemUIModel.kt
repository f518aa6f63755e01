/*
 * Holds one item-confirmation checklist step as a data class whose status alone can be reassigned
 * in place; user events leave through its PublishSubject fields, which carry the model itself.
 */
package com.miroro.sparkdriver.chaining.dropoff.ui.models

import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

/**
 * actionViewObserver defaults to null, so a caller may build the model without wiring that event.
 */
data class ItemConfirmationCheckListItemUIModel(
    val icon: Int,
    val title: String,
    val description: String,
    val actionButtonText: String,
    val actionButtonEnabled: Boolean,
    val proceedButtonText: String,
    override val step: Int,
    override var status: CheckListItemStatus,
    val shouldShowDetailsMinimized: Boolean,
    val proceedNextObserver: PublishSubject<BaseCheckListUiModel>,
    val actionViewObserver: PublishSubject<BaseCheckListUiModel>? = null,
) : BaseCheckListUiModel
