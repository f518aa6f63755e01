/*
 * Shows a list of return-label barcodes for a drop-off and reports back whether the scan was
 * completed. initialize stores the metadata and the scan-completed flag, fetches the totes for the
 * trip's tasks, and sets the title and button text from a feature flag. A successful fetch turns
 * each tote of each task into a barcode item carrying the stop name and order id, logs the labels
 * to analytics, shows them and enables the continue button. A failure shows an error snackbar and
 * disables the button. Refresh and retry fetch again with the stored metadata.
 */
package com.miroro.sparkdriver.features.trips.dropOff.returnScan

import com.miroro.sparkdriver.analytics.chaining.ScanItemsAnalyticsManager
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnLabelBarcode
import com.miroro.sparkdriver.chaining.shared.TotesInteractor
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.wrapper.ReturnLabelScanResourceWrapper
import com.miroro.sparkdriver.features.trips.dropOff.view.BarcodeListItem
import com.miroro.sparkdriver.util.BarcodeGeneratorUtil
import eu.davidea.flexibleadapter.items.IFlexible

class ReturnLabelScanPresenter(
    private val featureFlagProvider: FeatureFlagProvider,
    private val resourceWrapper: ReturnLabelScanResourceWrapper,
    private val barcodeGeneratorUtil: BarcodeGeneratorUtil,
    private val totesInteractor: TotesInteractor,
    private val scanItemsAnalyticsManager: ScanItemsAnalyticsManager,
) : LifecyclePresenter<IReturnScanView>() {

    /**
     * Set only by initialize; while it is null, refresh does nothing and fetched totes are not
     * shown.
     */
    private var data: ReturnMetaData? = null
    /**
     * Decides which result the complete button sends back to the view.
     */
    private var isScanCompleted: Boolean = false

    private fun createReturnLabels(
        taskWithTotesList: List<TaskWithTotes>,
        data: ReturnMetaData,
    ): List<ReturnLabelBarcode> {
        val returnLabels = mutableListOf<ReturnLabelBarcode>()

        // Produces one label per tote, so tasks with 2 and 3 totes give 5 labels that share the
        // same stop name and order id; an empty task list gives an empty list.
        taskWithTotesList.flatMap { task ->
            task.totes.map { tote ->
                ReturnLabelBarcode(
                    data.stopAccessPointName,
                    data.orderId,
                    tote.containerBarcode
                )
            }
        }.also { returnLabels.addAll(it) }

        return returnLabels
    }

    private fun fetchTotes(data: ReturnMetaData) {
        // The progress bar is shown on subscribe and hidden in doFinally, so it is cleared after
        // both success and error.
        totesInteractor.fetchTotesForTasks(
            tripId = data.tripId,
            taskIds = data.taskIds,
            taskInfoItemList = data.taskInfoItemList
        ).applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally {
                view?.hideProgressBar()
            }.subscribe(
                ::handleFetchSuccess,
                ::handleFetchError
            ).autoDispose()
    }

    private fun handleFetchSuccess(tasksWithTotesList: List<TaskWithTotes>) {
        view?.dismissSnackbar()

        // With no stored metadata nothing is shown and the continue button keeps its current
        // state.
        data?.let {
            val list = createReturnLabels(
                taskWithTotesList = tasksWithTotesList,
                data = it
            )
            val items = prepareBarcodeListItems(list)
            view?.showReturnBarcodeImageList(items)
            view?.toggleContinueButtonEnabled(true)
        }
    }

    private fun handleFetchError(throwable: Throwable) {
        view?.showFetchFailedErrorSnackBar()
        view?.toggleContinueButtonEnabled(false)
        logger.printErrorLog(
            tag = "ReturnLabelScanPresenter",
            throwable = throwable,
            message = "Error on fetching totes"
        )
    }

    private fun prepareBarcodeListItems(
        returnLabels: List<ReturnLabelBarcode>
    ): ArrayList<IFlexible<*>> {
        // analytics

        data?.let {
            // Logged every time the list is built, so each refresh logs the labels again.
            scanItemsAnalyticsManager.logAssociateReturnBarcodeData(
                tripId = it.tripId,
                taskIds = it.taskIds,
                returnLabels = returnLabels
            )
        }

        return ArrayList<IFlexible<*>>().apply {
            returnLabels.forEach {
                add(
                    BarcodeListItem(
                        it.name,
                        it.order,
                        it.barcode,
                        barcodeGeneratorUtil,
                        scanItemsAnalyticsManager
                    )
                )
            }
        }
    }

    private fun setDynamicResources() {
        // With the chaining trip model the screen is titled as a return barcode with a Close
        // button; otherwise it reads as a scan with a Complete scan button.
        if (featureFlagProvider.isChainingTripModelEnabled) {
            view?.showTitle(resourceWrapper.getReturnBarcode())
            view?.showButtonTitle(resourceWrapper.getClose())
        } else {
            view?.showTitle(resourceWrapper.getScanReturnBarcode())
            view?.showButtonTitle(resourceWrapper.getCompleteScan())
        }
    }

    fun initialize(data: ReturnMetaData, scanCompleted: Boolean) {
        this.data = data
        fetchTotes(data)
        this.isScanCompleted = scanCompleted
        setDynamicResources()
    }

    fun onCompleteButtonClicked() {
        // A screen opened before the scan was completed reports completion; an already completed
        // one reports a cancel instead.
        if (!isScanCompleted) {
            view?.sendScanCompletedResult()
        } else {
            view?.sendCancelResult()
        }
    }

    fun onRefreshClicked() {
        // Does nothing until initialize has stored metadata.
        val data = data ?: return
        data.let { fetchTotes(it) }
    }

    fun onTryAgainClicked() {
        // Retry from the error snackbar runs the same fetch as refresh.
        onRefreshClicked()
    }
}
