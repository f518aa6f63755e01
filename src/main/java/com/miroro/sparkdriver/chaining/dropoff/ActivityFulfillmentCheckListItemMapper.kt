/*
 * Builds the UI model for one drop-off activity step in the delivery checklist. The order title
 * and button text come from DeliveryCheckListWrapper, and the caller's PublishSubject is passed
 * through so the item can report when the driver proceeds.
 */
package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ActivityFulfillmentCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.wrapper.DeliveryCheckListWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

class ActivityFulfillmentCheckListItemMapper(private val resourceWrapper: DeliveryCheckListWrapper) {

    /**
     * The proceed button shows only while the status reports isInProgress. The title is resolved
     * from orderId, while activityId goes into the model unchanged.
     */
    fun getDropoffActivityModel(status: CheckListItemStatus, proceedNextObserver: PublishSubject<BaseCheckListUiModel>, step: Int, orderId: String, activityId: String): ActivityFulfillmentCheckListItemUIModel =
            ActivityFulfillmentCheckListItemUIModel(
                    title = resourceWrapper.getOrderTitle(orderId),
                    proceedNextText = resourceWrapper.start,
                    shouldShowProceedButton = status.isInProgress,
                    step = step,
                    status = status,
                    mainIconRes = R.drawable.ic_icon_24_blue_location,
                    proceedNextObserver = proceedNextObserver,
                    activityId = activityId
            )
}
