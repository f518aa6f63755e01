/*
 * Holds the state of one step in the pickup order-confirmation checklist. It implements
 * ItemListingCheckListItemUiModel, so checklist code can handle it together with its order detail
 * rows.
 */
package com.miroro.sparkdriver.chaining.pickup.models

import androidx.annotation.DrawableRes

import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus

import io.reactivex.subjects.PublishSubject

/**
 * status and showDetails are var, so this item can be changed in place as the step advances or
 * expands. Both subjects carry BaseCheckListUiModel values, so one subject type can serve several
 * kinds of checklist item.
 */
data class ConfirmOrderCheckListItemUiModel(
    override var status: CheckListItemStatus,
    override val step: Int,
    override val title: String,
    @DrawableRes override val mainIconRes: Int,
    override val orderDetailModels: List<OrderDetailCheckListItemUiModel>,
    override val subItemSummaryText: String,
    override val proceedNextObserver: PublishSubject<BaseCheckListUiModel>,
    override val proceedNextText: String,
    override val shouldShowProceedButton: Boolean,
    override val collapseButtonObserver: PublishSubject<BaseCheckListUiModel>,
    override var showDetails: Boolean
) : ItemListingCheckListItemUiModel
