package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.ui.models.AgeConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.wrapper.DeliveryCheckListWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.f

class AgeConfirmationCheckListItemMapper(private val resourceWrapper: DeliveryCheckListWrapper) {

    /**
     * Title, description, button and icon are fixed. Status is only passed through, so unlike the
     * address mapper the title does not change once verified.
     */
    fun getAgeConfirmationModel(step: Int, proceedNextObserver: f<BaseCheckListUiModel>, status: CheckListItemStatus): AgeConfirmationCheckListItemUIModel =
            AgeConfirmationCheckListItemUIModel(title = resourceWrapper.requiredAgeVerification,
                    step = step, status = status, description = resourceWrapper.ageVerificationInstruction,
                    proceedNextObserver = proceedNextObserver, buttonTitle = resourceWrapper.verify,
                    drawableId = R.drawable.ic_customer_id)
}
