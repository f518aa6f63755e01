/*
 * Holds one scan-labels checklist step as a data class, with its display fields, order detail rows
 * and two PublishSubjects that carry proceed and collapse events.
 */
package com.miroro.sparkdriver.chaining.pickup.models

import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus

import io.reactivex.subjects.PublishSubject

data class ScanLabelsCheckListItemUiModel(
    override var status: CheckListItemStatus,
    override val step: Int,
    override val title: String,
    override val mainIconRes: Int,
    override val orderDetailModels: List<OrderDetailCheckListItemUiModel>,
    override val subItemSummaryText: String,
    override val proceedNextObserver: PublishSubject<BaseCheckListUiModel>,
    override val proceedNextText: String,
    override val shouldShowProceedButton: Boolean,
    override val collapseButtonObserver: PublishSubject<BaseCheckListUiModel>,
    override var showDetails: Boolean
) : ItemListingCheckListItemUiModel
