package com.miroro.sparkdriver.chaining.dropoff.ui.models

import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

/**
 * The checklist row where the driver verifies a digital (alcohol or pharmacy) delivery.
 */
data class DigitalDeliveryCheckListUIModel(
    val title: String,
    override val step: Int,
    override var status: CheckListItemStatus,
    val proceedNextObserver: PublishSubject<BaseCheckListUiModel>,
    val proceedButtonText: String,
    val mainIconRes: Int
) : BaseCheckListUiModel
