package com.miroro.sparkdriver.chaining.dropoff.model

import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

/**
 * Data class which hold the data required to render check list row for [ReturnScanBarcodeCheckListItemUIModel]
 * @param title - String title of the check list item
 * @param step - Integer step of the check list item
 * @param shouldShowProceedButton - Boolean to set the visibility of the proceed button
 * @param proceedButtonText - String title of the proceed button
 * @param shouldShowDetails - Boolean to set the visibility of the details text
 * @param detailsText - String value of details text
 * @param status - [CheckListItemStatus] - Enum value of Status check list item
 * @param proceedNextObserver - observer for proceeding to the next checklist item
 * @param actionViewObserver - optional observer for the action view of the check list item
 * @param actionIconRes - Integer resource of the action icon
 * @param mainIconRes - Integer resource of the main icon
 */
data class ReturnScanBarcodeCheckListItemUIModel(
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
