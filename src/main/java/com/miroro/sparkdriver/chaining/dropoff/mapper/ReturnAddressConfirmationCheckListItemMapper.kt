/*
 * Builds the checklist item that asks the driver to confirm a return address. The item's
 * visibility flags follow the CheckListItemStatus. Proceed and action-view clicks go to the
 * caller's subjects.
 */
package com.miroro.sparkdriver.chaining.dropoff.mapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnAddressConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.wrapper.ChainingDropoffResourceWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Address
import com.miroro.sparkdriver.extensions.addIfNotNull
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus

import io.reactivex.subjects.PublishSubject

class ReturnAddressConfirmationCheckListItemMapper(private val resourceWrapper: ChainingDropoffResourceWrapper) {

    fun getReturnAddressConfirmationModel(
        address: Address, status: CheckListItemStatus,
        proceedNextObserver: PublishSubject<BaseCheckListUiModel>, actionViewObserver: PublishSubject<BaseCheckListUiModel>,
        step: Int
    ): ReturnAddressConfirmationCheckListItemUIModel {
        // Details and the proceed button are shown only while the status is in progress, and the
        // title and both icons are fixed.
        return ReturnAddressConfirmationCheckListItemUIModel(
            title = resourceWrapper.confirmAddress,
            step = step,
            shouldShowDetails = status.isInProgress,
            proceedButtonText = resourceWrapper.addressConfirmButtonTitle,
            shouldShowProceedButton = status.isInProgress,
            detailsText = getAddress(address),
            status = status,
            proceedNextObserver = proceedNextObserver,
            actionViewObserver = actionViewObserver,
            actionIconRes = R.drawable.ic_info_blue_24,
            mainIconRes = R.drawable.ic_delivery_checklist_house
        )
    }

    /**
     * Only line1 and line2 go through addIfNotNull and are joined with ", ". Unlike
     * ChainingDropoffMapper, no city, state or zip is added.
     */
    private fun getAddress(address: Address): String {
        val stringList = mutableListOf<String>()
        stringList.addIfNotNull(address.line1)
        stringList.addIfNotNull(address.line2)
        return stringList.joinToString()
    }
}
