/*
 * Builds the digital-delivery verification checklist item, switching its title once the step is
 * completed and otherwise using fixed button text and a fixed icon.
 */
package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.ui.models.DigitalDeliveryCheckListUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.wrapper.DeliveryCheckListWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

class DigitalDeliveryCheckListMapper(private val resourceWrapper: DeliveryCheckListWrapper) {

    /**
     * Only COMPLETED shows the verified title; every other status shows the verify prompt.
     */
    private fun getTitle(status: CheckListItemStatus): String =
            if (status == CheckListItemStatus.COMPLETED) resourceWrapper.digitalDeliveryVerified else resourceWrapper.verifyDigitalDelivery

    /**
     * Shares the verify button text and the customer-ID icon with the age confirmation item. Step,
     * status and the proceed subject come from the caller unchanged.
     */
    fun getDigitalDeliveryModel(step: Int, proceedNextObserver: PublishSubject<BaseCheckListUiModel>, status: CheckListItemStatus): DigitalDeliveryCheckListUIModel =
            DigitalDeliveryCheckListUIModel(title = getTitle(status),
                    step = step, status = status,
                    proceedNextObserver = proceedNextObserver, proceedButtonText = resourceWrapper.verify,
                    mainIconRes = R.drawable.ic_customer_id)
}
