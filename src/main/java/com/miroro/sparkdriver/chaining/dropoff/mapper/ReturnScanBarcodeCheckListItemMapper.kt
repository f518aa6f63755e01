/*
 * Builds the return-label barcode row from a status, an index used as the step number, and two
 * subjects: one for the proceed button and one for the info action icon.
 */
package com.miroro.sparkdriver.chaining.dropoff.mapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnScanBarcodeCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.wrapper.ChainingDropoffResourceWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus

import io.reactivex.subjects.PublishSubject

/**
 * Builds the step of a customer return pickup where the driver scans the return label's barcode.
 */
class ReturnScanBarcodeCheckListItemMapper(private val resourceWrapper: ChainingDropoffResourceWrapper) {

    /**
     * The proceed button and the details text both follow status.isInProgress, so a row in any
     * other status shows only its title, icons and status. secondaryActionObserver is stored as
     * actionViewObserver, next to the info icon.
     */
    fun getReturnScanBarcodeModel(
        status: CheckListItemStatus,
        proceedNextObserver: PublishSubject<BaseCheckListUiModel>,
        secondaryActionObserver: PublishSubject<BaseCheckListUiModel>,
        index: Int
    ) = ReturnScanBarcodeCheckListItemUIModel(
        title = resourceWrapper.returnLabel,
        step = index,
        shouldShowProceedButton = status.isInProgress,
        proceedButtonText = resourceWrapper.returnLabelShowBarcode,
        shouldShowDetails = status.isInProgress,
        detailsText = resourceWrapper.showReturnBarcode,
        status = status,
        proceedNextObserver = proceedNextObserver,
        actionViewObserver = secondaryActionObserver,
        actionIconRes = R.drawable.ic_info_blue_24,
        mainIconRes = R.drawable.ic_barcode_blue
    )
}
