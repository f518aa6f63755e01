/*
 * Maps an address and a checklist status to the address-confirmation item model. Completion
 * decides the title and whether the address text is shown, and two PublishSubjects are wired in:
 * one for proceeding and one for the info action.
 */
package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.ui.models.AddressConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.wrapper.DeliveryCheckListWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

class AddressConfirmationCheckListItemMapper(private val resourceWrapper: DeliveryCheckListWrapper) {

    /**
     * Only COMPLETED gets the confirmed title; NOT_STARTED, IN_PROGRESS and any other status get
     * the confirm prompt.
     */
    private fun getTitle(status: CheckListItemStatus): String =
            if (status == CheckListItemStatus.COMPLETED) resourceWrapper.addressConfirmed else resourceWrapper.confirmAddress

    /**
     * The address details are hidden once the step is COMPLETED, so a finished item collapses to
     * its title. The same proceed button text is used for every status.
     */
    fun getAddressConfirmationModel(address: String, status: CheckListItemStatus, proceedNextObserver: PublishSubject<BaseCheckListUiModel>, actionViewObserver: PublishSubject<BaseCheckListUiModel>, step: Int): AddressConfirmationCheckListItemUIModel =
            AddressConfirmationCheckListItemUIModel(title = getTitle(status),
                    step = step,
                    proceedButtonText = resourceWrapper.addressConfirmButtonTitle,
                    shouldShowDetails = (status != CheckListItemStatus.COMPLETED),
                    detailsText = address,
                    status = status,
                    proceedNextObserver = proceedNextObserver,
                    actionViewObserver = actionViewObserver,
                    actionIconRes = R.drawable.ic_info_blue_24,
                    mainIconRes = R.drawable.ic_delivery_checklist_house)
}
