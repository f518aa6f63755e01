/*
 * Turns a step number and status into the signature row of the drop-off checklist. The title and
 * button text come from DeliveryCheckListWrapper, and the icon is a fixed signature drawable.
 */
package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.ui.models.SignatureCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.wrapper.DeliveryCheckListWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

/**
 * Builds the checklist row where the customer signs for the delivery.
 */
class SignatureCheckListItemMapper(private val resourceWrapper: DeliveryCheckListWrapper) {

    /**
     * Unlike the return mappers, this sets no proceed-button or details flag. The caller's subject
     * is stored in the model as given, so anything the row pushes into it reaches the caller's
     * subscribers.
     */
    fun getSignatureModel(
        step: Int,
        status: CheckListItemStatus,
        proceedNextObserver: PublishSubject<BaseCheckListUiModel>
    ) = SignatureCheckListItemUIModel(
        icon = R.drawable.ic_signature,
        title = resourceWrapper.signatureTitle,
        proceedButtonText = resourceWrapper.addSignature,
        step = step,
        status = status,
        proceedNextObserver = proceedNextObserver
    )
}
