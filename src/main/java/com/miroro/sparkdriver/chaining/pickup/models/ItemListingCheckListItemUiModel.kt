package com.miroro.sparkdriver.chaining.pickup.models

import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.chaining.shared.model.CollapsibleListItemUiModel

import io.reactivex.subjects.PublishSubject

/**
 * A checklist row listing orders under a title, with a proceed button and a collapsible order list.
 */
interface ItemListingCheckListItemUiModel : BaseCheckListUiModel, CollapsibleListItemUiModel {
    val title: String
    val mainIconRes: Int
    val orderDetailModels: List<OrderDetailCheckListItemUiModel>
    val subItemSummaryText: String
    val proceedNextObserver: PublishSubject<BaseCheckListUiModel>
    val proceedNextText: String
    val shouldShowProceedButton: Boolean
    val collapseButtonObserver: PublishSubject<BaseCheckListUiModel>
}
