package com.miroro.sparkdriver.chaining.pickup.mappers

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.model.DriverPinState
import com.miroro.sparkdriver.chaining.pickup.models.DriverPINCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.wrapper.DriverPINChecklistResourceWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.f

class DriverPINCheckListItemMapper(
    private val resourceWrapper: DriverPINChecklistResourceWrapper,
) {
    /**
     * Any state other than LOADING or FAILED, including success, shows the confirm label.
     */
    private fun getProceedButtonText(driverPinState: DriverPinState): String =
        when (driverPinState) {
            DriverPinState.LOADING -> resourceWrapper.driverPINCodeLoading
            DriverPinState.FAILED -> resourceWrapper.driverPINCodeRetry
            else -> resourceWrapper.driverPINCodeConfirm
        }

    /**
     * A null PIN is passed to the wrapper unchanged, so the title is still built before a PIN
     * arrives.
     */
    private fun getTitle(driverPIN: String?) = resourceWrapper.getDriverPINWithValue(driverPIN)

    /**
     * The pickup variant always shows the confirm label and never a loading state. The chevron
     * shows only when the step is not started or completed.
     */
    fun getDriverPINModel(
        step: Int,
        status: CheckListItemStatus,
        driverPIN: String?,
        proceedNextObserver: f<BaseCheckListUiModel>,
        collapseButtonObserver: f<BaseCheckListUiModel>,
    ) =
        DriverPINCheckListItemUiModel(
            title = getTitle(driverPIN),
            description = resourceWrapper.driverPINDesc,
            step = step,
            status = status,
            imageSrc = R.drawable.ic_hash,
            actionButtonObserver = proceedNextObserver,
            actionButtonText = resourceWrapper.driverPINCodeConfirm,
            isActionButtonEnabled = status.isInProgress,
            isVisiblePrimaryActionButton = status.isInProgress,
            headerClickObserver = collapseButtonObserver,
            isVisibleChevronIcon = status.isNotStarted || status.isCompleted,
        )

    /**
     * Return variant: the button text and spinner follow driverPinState, and the chevron shows in
     * every status except in progress.
     */
    fun getReturnDriverPINModel(
        step: Int,
        status: CheckListItemStatus,
        driverPIN: String?,
        proceedNextObserver: f<BaseCheckListUiModel>,
        collapseButtonObserver: f<BaseCheckListUiModel>,
        driverPinState: DriverPinState,
    ) =
        DriverPINCheckListItemUiModel(
            title = resourceWrapper.getDriverPINWithValue(driverPIN),
            description = resourceWrapper.returnDriverPINDesc,
            step = step,
            status = status,
            imageSrc = R.drawable.ic_hash,
            actionButtonObserver = proceedNextObserver,
            actionButtonText = getProceedButtonText(driverPinState),
            isActionButtonEnabled = status.isInProgress,
            isVisiblePrimaryActionButton = status.isInProgress,
            headerClickObserver = collapseButtonObserver,
            isVisibleChevronIcon = !status.isInProgress,
            isActionButtonLoading = driverPinState == DriverPinState.LOADING,
        )
}
