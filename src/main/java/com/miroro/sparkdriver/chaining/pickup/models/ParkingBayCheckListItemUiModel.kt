/*
 * Holds the display state of a numbered checklist step with a title, an icon and two buttons, each
 * shown by its own flag and reporting taps through a subject.
 */
package com.miroro.sparkdriver.chaining.pickup.models

import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

/**
 * Only step and status come from BaseCheckListUiModel, and status is var so the step can change in
 * place.
 */
data class ParkingBayCheckListItemUiModel(

    val title: String,

    override val step: Int,

    override var status: CheckListItemStatus,

    val mainIconRes: Int,

    val proceedNextObserver: PublishSubject<BaseCheckListUiModel>,
    val proceedNextText: String,
    val shouldShowProceedButton: Boolean,

    val secondaryActionObserver: PublishSubject<BaseCheckListUiModel>,
    val secondaryActionText: String,
    val shouldShowSecondaryActionButton: Boolean

) : BaseCheckListUiModel
