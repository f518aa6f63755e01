/*
 * Holds the display state of one numbered checklist step that lists order rows, with proceed and
 * collapse taps exposed as subjects emitting checklist models.
 */
package com.miroro.sparkdriver.chaining.pickup.models

import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

/**
 * Every property overrides ItemListingCheckListItemUiModel; status and showDetails are var and
 * still count in equals, so changing them changes equality.
 */
data class ItemScanLabelsCheckListItemUiModel(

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
