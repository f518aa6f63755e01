/*
 * Describes an address-confirmation checklist step: its texts, icons, whether details are shown,
 * and subjects for proceed and action-view events typed as BaseCheckListUiModel.
 */
package com.miroro.sparkdriver.chaining.dropoff.ui.models

import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

/**
 * The action-view subject is nullable while the proceed subject is not, so code using it needs a
 * null check.
 */
data class AddressConfirmationCheckListItemUIModel(
    val title: String,
    override val step: Int,
    val proceedButtonText: String,
    val shouldShowDetails: Boolean,
    val detailsText: String,
    override var status: CheckListItemStatus,
    val proceedNextObserver: PublishSubject<BaseCheckListUiModel>,
    val actionViewObserver: PublishSubject<BaseCheckListUiModel>?,
    val actionIconRes: Int,
    val mainIconRes: Int
    ) : BaseCheckListUiModel
