/*
 * Describes a return address confirmation checklist entry, supplying the step and status that
 * BaseCheckListUiModel requires.
 */
package com.miroro.sparkdriver.chaining.dropoff.model

import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

/**
 * status is a var, so it can change after creation; proceedNextObserver must always be given,
 * while actionViewObserver may be null; both icons are passed as Int values.
 */
data class ReturnAddressConfirmationCheckListItemUIModel(
    val title: String,
    override val step: Int,
    val shouldShowProceedButton: Boolean,
    val proceedButtonText: String,
    val shouldShowDetails: Boolean,
    val detailsText: String,
    override var status: CheckListItemStatus,
    val proceedNextObserver: PublishSubject<BaseCheckListUiModel>,
    val actionViewObserver: PublishSubject<BaseCheckListUiModel>?,
    val actionIconRes: Int,
    val mainIconRes: Int
) : BaseCheckListUiModel
