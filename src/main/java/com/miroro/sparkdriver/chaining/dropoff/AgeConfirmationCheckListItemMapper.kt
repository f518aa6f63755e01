/*
 * Produces the age-verification checklist item model, taking all visible text from
 * DeliveryCheckListWrapper and leaving step, status and the proceed subject to the caller.
 */
package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.ui.models.AgeConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.wrapper.DeliveryCheckListWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

class AgeConfirmationCheckListItemMapper(private val resourceWrapper: DeliveryCheckListWrapper) {

    /**
     * Unlike the address and location mappers, the title and instruction here do not vary with
     * status. The status is only stored in the model.
     */
    fun getAgeConfirmationModel(step: Int, proceedNextObserver: PublishSubject<BaseCheckListUiModel>, status: CheckListItemStatus): AgeConfirmationCheckListItemUIModel =
            AgeConfirmationCheckListItemUIModel(title = resourceWrapper.requiredAgeVerification,
                    step = step, status = status, ageVerificationInstruction = resourceWrapper.ageVerificationInstruction,
                    proceedNextObserver = proceedNextObserver, proceedButtonText = resourceWrapper.verify,
                    mainIconRes = R.drawable.ic_customer_id)
}
