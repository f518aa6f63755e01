/*
 * Builds the associate-name row of the return checklist from a status, a step and a proceed
 * subject. Its texts come from ChainingDropoffResourceWrapper, and the icon is fixed.
 */
package com.miroro.sparkdriver.chaining.dropoff.mapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnAssociateCaptureCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.wrapper.ChainingDropoffResourceWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus

import io.reactivex.subjects.PublishSubject

/**
 * Builds the step of the return checklist where the driver records the associate who took the return.
 */
class ReturnAssociateCaptureCheckListItemMapper(private val resourceWrapper: ChainingDropoffResourceWrapper) {

    /**
     * The proceed button follows status.isInProgress. Details stay hidden with empty text in every
     * status, so only the button changes as the step advances.
     */
    fun getReturnAssociateCaptureModel(
        status: CheckListItemStatus,
        proceedNextObserver: PublishSubject<BaseCheckListUiModel>,
        step: Int
    ) = ReturnAssociateCaptureCheckListItemUIModel(
        title = resourceWrapper.associateNameTitle,
        step = step,
        shouldShowProceedButton = status.isInProgress,
        proceedButtonText = resourceWrapper.enterAssociateName,
        shouldShowDetails = false,
        detailsText = "",
        status = status,
        proceedNextObserver = proceedNextObserver,
        mainIconRes = R.drawable.ic_customer_stop
    )
}
