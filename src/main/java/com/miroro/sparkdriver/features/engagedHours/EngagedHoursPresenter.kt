/*
 * Coordinates loading for the engaged-hours view. Every entry point (initialize, period selection
 * and refresh) funnels into loadEngagedHours. That method runs the interactor's request through
 * applySchedulers, shows progress while it runs, and routes the outcome to the result or error
 * handler. Each view call goes through getView()?, so callbacks that arrive while no view is
 * attached do nothing. Subscriptions are passed to autoDispose.
 */
package com.miroro.sparkdriver.features.engagedHours

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.engagedHours.AggregationType
import com.miroro.sparkdriver.data.model.engagedHours.EngagedTime
import com.miroro.sparkdriver.util.LogMessagesUtil

private const val TAG = "EngagedHoursPresenter"

class EngagedHoursPresenter(
    private val interactor: EngagedHoursInteractor
) : LifecyclePresenter<IEngagedHourView>() {

    private fun handleLoadHoursError() {
        // Shows the inline error, offers a retry through the snackbar and blanks the text fields;
        // the chart keeps whatever it last drew.
        getView()?.showLoadHoursError()
        getView()?.showErrorSnackBar()
        getView()?.setupNoDataText()
    }

    private fun handleLoadHoursResult(engagedTime: EngagedTime, type: AggregationType) {
        // Clears any error placeholder left by an earlier failed load before showing the new data.
        getView()?.hideLoadHoursError()
        getView()?.setupDetails(engagedTime)
        getView()?.updateChart(engagedTime.engagedHourList, type)
    }

    private fun loadEngagedHours(type: AggregationType) {
        // doFinally hides the progress bar after success, after error, and on disposal.
        applySchedulers(interactor.getEngagedHours(type))
            .doOnSubscribe {
                getView()?.progressBarVisibility(true)
            }
            .doFinally {
                getView()?.progressBarVisibility(false)
            }
            .subscribe(
                {
                    handleLoadHoursResult(it, type)
                }, {
                    // The view is updated before logging, so the error state appears whether or
                    // not logging succeeds.
                    handleLoadHoursError()
                    LogMessagesUtil.printErrorLog(
                        TAG, it, "Error in loading engaged hours"
                    )
                }
            ).autoDispose()
    }

    /**
     * Every call starts a new request, even for the period already shown.
     */
    fun handleTimePeriodSelected(type: AggregationType) {
        loadEngagedHours(type)
    }

    fun initialize() {
        loadEngagedHours(AggregationType.BIWEEKLY)
    }

    fun onEarningsAdjustmentClick() =
        getView()?.launchWebViewUrl(
            R.string.earnings_adjustment,
            "https://driver-portal.example/documents/us/v1/Prop22Earnings"
        )

    fun onHealthCareSubsidyClick() =
        getView()?.navigateToHealthCareSubsidyScreen()

    fun onRefreshClicked(isBiweekly: Boolean) {
        // false maps to QUARTERLY; there is no other case.
        loadEngagedHours(if (isBiweekly) AggregationType.BIWEEKLY else AggregationType.QUARTERLY)
    }
}
