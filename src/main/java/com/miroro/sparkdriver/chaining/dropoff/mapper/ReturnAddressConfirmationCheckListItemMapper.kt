package com.miroro.sparkdriver.chaining.dropoff.mapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnAddressConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.wrapper.ChainingDropoffResourceWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Address
import com.miroro.sparkdriver.extensions.addIfNotNull
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus

import io.reactivex.subjects.f

/**
 * Builds the address confirmation step of the return checklist.
 */
class ReturnAddressConfirmationCheckListItemMapper(private val resourceWrapper: ChainingDropoffResourceWrapper) {

    fun getReturnAddressConfirmationModel(
        address: Address, status: CheckListItemStatus,
        proceedNextObserver: f<BaseCheckListUiModel>, actionViewObserver: f<BaseCheckListUiModel>,
        step: Int
    ): ReturnAddressConfirmationCheckListItemUIModel {
        // The order number and the confirm button show only while this step is in progress.
        return ReturnAddressConfirmationCheckListItemUIModel(
            title = resourceWrapper.confirmAddress,
            displayOrder = step,
            canShowOrder = status.isInProgress,
            buttonTitle = resourceWrapper.addressConfirmButtonTitle,
            canShowButton = status.isInProgress,
            address = getAddress(address),
            status = status,
            proceedNextObserver = proceedNextObserver,
            actionViewObserver = actionViewObserver,
            startDrawableId = R.drawable.ic_info_blue_24,
            endDrawableId = R.drawable.ic_delivery_checklist_house
        )
    }

    /**
     * Joins only the two street lines with ", ". Unlike ChainingDropoffMapper's version, city,
     * state and zip are left out.
     */
    private fun getAddress(address: Address): String {
        val stringList = mutableListOf<String>()
        stringList.addIfNotNull(address.line1)
        stringList.addIfNotNull(address.line2)
        return stringList.joinToString()
    }
}
