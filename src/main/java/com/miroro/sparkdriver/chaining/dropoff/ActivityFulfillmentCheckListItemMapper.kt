package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ActivityFulfillmentCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.wrapper.DeliveryCheckListWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.f

/**
 * Builds the activity fulfillment row. The title is derived from orderId, and the button label is
 * always the start text whatever the status.
 */
class ActivityFulfillmentCheckListItemMapper(private val resourceWrapper: DeliveryCheckListWrapper) {

    fun getDropoffActivityModel(status: CheckListItemStatus, proceedNextObserver: f<BaseCheckListUiModel>, step: Int, orderId: String, activityId: String): ActivityFulfillmentCheckListItemUIModel =
            ActivityFulfillmentCheckListItemUIModel(
                    pickupLabel = resourceWrapper.getOrderTitle(orderId),
                    buttonLabel = resourceWrapper.start,
                    isLoading = status.isInProgress,
                    step = step,
                    status = status,
                    drawableId = R.drawable.ic_icon_24_blue_location,
                    proceedButtonObserver = proceedNextObserver,
                    activityId = activityId
            )
}
