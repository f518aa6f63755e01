package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.ui.models.AddressConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.wrapper.DeliveryCheckListWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.f

class AddressConfirmationCheckListItemMapper(private val resourceWrapper: DeliveryCheckListWrapper) {

    /**
     * Only COMPLETED switches to the confirmed wording. NOT_STARTED and IN_PROGRESS both keep the
     * confirm prompt.
     */
    private fun getTitle(status: CheckListItemStatus): String =
            if (status == CheckListItemStatus.COMPLETED) resourceWrapper.addressConfirmed else resourceWrapper.confirmAddress

    fun getAddressConfirmationModel(address: String, status: CheckListItemStatus, proceedNextObserver: f<BaseCheckListUiModel>, actionViewObserver: f<BaseCheckListUiModel>, step: Int): AddressConfirmationCheckListItemUIModel =
            AddressConfirmationCheckListItemUIModel(title = getTitle(status),
                    step = step,
                    addressConfirmButtonTitle = resourceWrapper.addressConfirmButtonTitle,
                    showAddressBackground = (status != CheckListItemStatus.COMPLETED),
                    address = address,
                    status = status,
                    proceedNextObserver = proceedNextObserver,
                    actionViewObserver = actionViewObserver,
                    tooltipIcon = R.drawable.ic_info_blue_24,
                    addressIcon = R.drawable.ic_delivery_checklist_house)
}
