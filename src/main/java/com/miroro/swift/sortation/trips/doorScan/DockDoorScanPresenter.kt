/*
 * Holds the dock-door screen state (current trip, entered door code, torch flag) and decides
 * whether a code matches the trip's loading dock number. The trip is restored from a saved bundle
 * or loaded through the interactor. Each Rx chain goes through applySchedulers and autoDispose. A
 * match is reported through the interactor before the view is told to show the loading
 * instructions, and every non-null code is logged to analytics.
 */
package com.miroro.swift.sortation.trips.doorScan

import android.os.Bundle
import com.miroro.sparkdriver.analytics.SortationTripAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalInteractor
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class DockDoorScanPresenter constructor(
    private val interactor: SortCenterArrivalInteractor, private val analyticsManager: SortationTripAnalyticsManager
) : LifecyclePresenter<IDockDoorScanView>() {

    /**
     * Set by handleTripData. checkIfCorrectDoor and saving state both read it, so they need a
     * loaded or restored trip.
     */
    lateinit var trip: SortationTrip
    var isTorchSelected: Boolean = false
    var doorNumCode: String? = ""

     fun loadTrip(forceRefresh: Boolean) {
        // The progress bar shows on subscribe and is hidden, along with the refresh spinner, in
        // doFinally on both success and error.
        val disposable = applySchedulers(interactor.loadTrip(forceRefresh))
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.apply { hideRefresh(); hideProgressBar() } }
            .subscribe({
                handleTripData(it)
            }, {
                view?.hideRefresh()
                view?.showErrorSnackBar()
                LogMessagesUtil.printErrorLog(TAG, it, "Error on load current trip")
            })
        autoDispose(disposable)
    }

    private fun handleTripData(trip: SortationTrip) {
        this.trip = trip
        view?.showDoorInfo(trip)
    }

    fun toggleTorchState(turnOn: Boolean) {
        // The flag is updated first because setTorchIconState reads it back from the presenter.
        isTorchSelected = turnOn
        view?.setTorchIconState()
        view?.changeTorchLightState(turnOn)
    }

    // Hides the scan tip after five seconds
    private fun handleScanTipDisplayDuration() {
        // Each call starts its own five-second timer, which then hides the tip.
        val disposable = applySchedulers(Completable.timer(5L, TimeUnit.SECONDS)).subscribe {
            view?.setScanTipVisibility(false)
        }
        autoDispose(disposable)
    }

    fun setScanTipVisibility() {
        view?.apply {
            setScanTipVisibility(true)
            handleScanTipDisplayDuration()
        }
    }

    fun invertTorchBehavior() {
        toggleTorchState(!isTorchSelected)
    }

    /**
     * Instructions are shown only after the interactor's completion signal; an error is logged and
     * nothing else changes.
     */
    fun doorScanSuccessful() {
        val disposable = applySchedulers(interactor.doorScanCompleted())
            .subscribe({
                view?.proceedToScanInstructions()
            }, {
                LogMessagesUtil.printErrorLog(TAG, it, "Error in scanning door")
            })
        autoDispose(disposable)
    }

    fun initialize(savedState: Bundle?) {
        // With saved state present, the bundled trip and door code are used and no load is
        // started. A fresh start loads the trip without forcing a refresh.
        savedState?.apply {
            this@DockDoorScanPresenter.trip =
                getSerializable(DockDoorScanFragment.CURRENT_TRIP) as SortationTrip
            this@DockDoorScanPresenter.doorNumCode = getString(DockDoorScanFragment.DOOR_NUM) as String
            this@DockDoorScanPresenter.handleTripData(trip)
        } ?: run {
            this@DockDoorScanPresenter.loadTrip(false)
        }
        setScanTipVisibility()
    }

    fun checkIfCorrectDoor(barcode: String?, isDoorNumberInserted: Boolean) {
        // The comparison is case-sensitive, so "D12" against "d12" counts as the wrong door. A
        // null barcode never equals a non-null dock number.
        if (barcode.equals(trip.pickupLocation.loadingDockNumber, false)) {
            view?.showScanSuccessful()
        } else {
            view?.hideScanSuccessful(trip.pickupLocation.loadingDockNumber)
        }
        // A null code, such as a missing extra from the insert screen, is never logged.
        barcode?.let {
            if (isDoorNumberInserted) {
                analyticsManager.manuallyEnteredDoorNum(trip, barcode)
            } else {
                analyticsManager.scannedDoorNum(trip, barcode)
            }
        }

    }

    companion object {
        const val TAG = "DockDoorScanPresenter"
    }
}
