/*
 * Maps a checklist step's status, position and orders into a ConfirmOrderCheckListItemUiModel. It
 * chooses the return title or the normal title and wires in the caller's subjects for proceed and
 * collapse taps.
 */
package com.miroro.sparkdriver.chaining.pickup.mappers

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.pickup.models.ConfirmOrderCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.OrderDetailCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.wrapper.PickupChecklistResourceWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

/**
 * Builds the "confirm order" checklist row: the orders to check, listed while the step is in progress.
 */
class ConfirmOrderCheckListItemMapper(
    private val resourceWrapper: PickupChecklistResourceWrapper
) {
    /**
     * Only IN_PROGRESS shows the confirm button and expands the order list; any other status hides
     * both. isReturn has a default but comes before required parameters, so callers who skip it
     * must name the arguments after it. The summary counts orders, so three orders give
     * getViewAllOrders(3).
     */
    fun getConfirmOrderModel(
        status: CheckListItemStatus,
        index: Int,
        isReturn: Boolean = false,
        orders: List<OrderDetailCheckListItemUiModel>,
        proceedNextObserver: PublishSubject<BaseCheckListUiModel>,
        collapseButtonObserver: PublishSubject<BaseCheckListUiModel>
    ) = ConfirmOrderCheckListItemUiModel(
        status = status,
        step = index,
        title = if (isReturn) resourceWrapper.getReturnConfirmation() else resourceWrapper.getConfirmOrder(),
        mainIconRes = R.drawable.ic_paper,
        orderDetailModels = orders,
        subItemSummaryText = resourceWrapper.getViewAllOrders(orders.size),
        proceedNextObserver = proceedNextObserver,
        proceedNextText = resourceWrapper.getConfirm(),
        shouldShowProceedButton = status == CheckListItemStatus.IN_PROGRESS,
        collapseButtonObserver = collapseButtonObserver,
        showDetails = status == CheckListItemStatus.IN_PROGRESS
    )
}
