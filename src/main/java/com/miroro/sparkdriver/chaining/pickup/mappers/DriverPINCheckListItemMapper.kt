/*
 * Maps a driver PIN into a DriverPINCheckListItemUiModel for two checklist variants: a standard
 * one and a return flow. Both put the PIN in the title, use the hash icon, and show details and
 * the proceed button only while the step is in progress. The return variant differs in four ways:
 * its description, proceed text that follows DriverPinState, a progress bar while loading, and the
 * rule for showing the collapse button.
 */
package com.miroro.sparkdriver.chaining.pickup.mappers

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.model.DriverPinState
import com.miroro.sparkdriver.chaining.pickup.models.DriverPINCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.wrapper.DriverPINChecklistResourceWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

class DriverPINCheckListItemMapper(
    private val resourceWrapper: DriverPINChecklistResourceWrapper,
) {
    /**
     * LOADING gives the loading text, FAILED gives the retry text, and every other state gives the
     * confirm text. Only getReturnDriverPINModel calls this.
     */
    private fun getProceedButtonText(driverPinState: DriverPinState): String =
        when (driverPinState) {
            DriverPinState.LOADING -> resourceWrapper.getDriverPINCodeLoading()
            DriverPinState.FAILED -> resourceWrapper.getDriverPINCodeRetry()
            else -> resourceWrapper.getDriverPINCodeConfirm()
        }

    /**
     * orEmpty turns a null PIN into an empty string before formatting, so the title is still
     * built. getReturnDriverPINModel repeats this same call inline.
     */
    private fun getTitle(driverPIN: String?) = resourceWrapper.getDriverPINWithValue(driverPIN.orEmpty())

    fun getDriverPINModel(
        step: Int,
        status: CheckListItemStatus,
        driverPIN: String?,
        proceedNextObserver: PublishSubject<BaseCheckListUiModel>,
        collapseButtonObserver: PublishSubject<BaseCheckListUiModel>,
    ) =
        DriverPINCheckListItemUiModel(
            driverPINTitle = getTitle(driverPIN),
            driverPINDesc = resourceWrapper.getDriverPINDesc(),
            step = step,
            status = status,
            mainIconRes = R.drawable.ic_hash,
            proceedNextObserver = proceedNextObserver,
            proceedNextText = resourceWrapper.getDriverPINCodeConfirm(),
            shouldShowProceedButton = status.isInProgress,
            showDetails = status.isInProgress,
            collapseButtonObserver = collapseButtonObserver,
            showCollapseButton = status.isNotStarted || status.isCompleted,
        )

    fun getReturnDriverPINModel(
        step: Int,
        status: CheckListItemStatus,
        driverPIN: String?,
        proceedNextObserver: PublishSubject<BaseCheckListUiModel>,
        collapseButtonObserver: PublishSubject<BaseCheckListUiModel>,
        driverPinState: DriverPinState,
    ) =
        DriverPINCheckListItemUiModel(
            driverPINTitle = resourceWrapper.getDriverPINWithValue(driverPIN.orEmpty()),
            driverPINDesc = resourceWrapper.getReturnDriverPINDesc(),
            step = step,
            status = status,
            mainIconRes = R.drawable.ic_hash,
            proceedNextObserver = proceedNextObserver,
            proceedNextText = getProceedButtonText(driverPinState),
            shouldShowProceedButton = status.isInProgress,
            showDetails = status.isInProgress,
            collapseButtonObserver = collapseButtonObserver,
            showCollapseButton = !status.isInProgress,
            showProgressBar = driverPinState == DriverPinState.LOADING,
        )
}
