/*
 * Drives the manifest review screen for one sortation trip. initialize restores the trip from
 * saved state or loads it through ScanLoadInteractor, and handleTripData then sends the view the
 * trip type's button layout, the stop list and the status-specific UI, in that order, so the
 * status handler sets the proceed button last. While a trip awaits approval, a loop of a 30-second
 * timer, a network check and getTripStatus repeats until the trip reads APPROVED. Every Rx
 * subscription goes to autoDispose, and every view call uses view?, so callbacks with no view
 * attached are skipped.
 */
package com.miroro.swift.sortation.trips.scanLoadContainer

import android.os.Bundle
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.extensions.TAG
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.NetworkUtils
import com.miroro.swift.sortation.model.SortationTask
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.model.TripType
import com.miroro.swift.sortation.trips.scanLoadContainer.ui.TaskListItem
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

private const val APPROVAL_STATUS_CHECK_DURATION = 30L


class ManifestReviewPresenter(
    private val interactor: ScanLoadInteractor,
    private val networkUtils: NetworkUtils
): LifecyclePresenter<IManifestReviewView>() {

    /**
     * Setting it only replaces the field; the view is not refreshed.
     */
    var trip: SortationTrip? = null

    /**
     * The same list instance is reused; prepareStopList clears and refills it rather than
     * replacing it.
     */
    private var stopList = mutableListOf<TaskListItem>()

    private fun checkIfNetworkAvailable(): Boolean {
        // When offline the network snackbar appears, and during polling this repeats on every
        // 30-second tick until the connection returns.
        val hasInternetConnection = networkUtils.isInternetConnected()
        if (!hasInternetConnection)
            view?.showNetworkErrorSnackBar()
        return hasInternetConnection
    }

    private fun getTripStatus(tripId: String?) {
        // A null trip id starts no request and therefore no further polling.
        if (tripId != null) {
            val disposable = interactor.getTrip(tripId)
                .applySchedulers()
                .subscribe({
                    handleTripStatus(it)
                },{
                    LogMessagesUtil.printErrorLog(TAG, it, "Error on load current trip")
                    // A failed fetch does not end polling; another attempt is scheduled 30 seconds
                    // later.
                    setWaitPeriodToRecheckStatus(tripId)
                })
            autoDispose(disposable)
        }
    }

    private fun handleTripData(trip: SortationTrip) {
        this.trip = trip

        prepareOtherOptions()
        prepareStopList(trip.deliveryTasks)
        setTripStatusInfo()
    }

    private fun handleTripStatus(trip: SortationTrip) {
        // Approved ends the loop by showing the depart button; any other status waits and checks
        // again.
        if (trip.isTripApproved()) {
            view?.handleApprovedStatus()
        } else {
            setWaitPeriodToRecheckStatus(trip.tripId)
        }
    }

    private fun SortationTrip.isTripApproved() = status == TripStatus.APPROVED


    private fun prepareOtherOptions() {
        // Only SC_XD gets the XD layout; any other type, or a null trip, falls back to the DDU
        // layout with scan more loads.
        if (trip?.type == TripType.SC_XD) {
            view?.prepareOtherOptionsScToXd()
        } else {
            view?.prepareOtherOptionsScToDdu()
        }
    }

    private fun prepareStopList(taskList: List<SortationTask>?) {
        stopList.clear()
        // A null task list and null entries are skipped, so the view receives an empty list rather
        // than failing.
        taskList?.filterNotNull()?.forEach { task ->
            stopList.add(
                TaskListItem(task, showLocation())
            )
        }
        updateList()
    }

    /**
     * One polling tick. Example: a pending trip is checked at 0 s; if it still reads pending, the
     * next tick runs about 30 s after that result, and if the device is offline then, another
     * comes about 30 s later.
     */
    private fun recheckApprovalStatus(tripId: String) {
        if (checkIfNetworkAvailable()) {
            getTripStatus(tripId)
        } else {
            setWaitPeriodToRecheckStatus(tripId)
        }
    }

    private fun setTripStatusInfo() {
        when (trip?.status) {
            TripStatus.APPROVAL_REQUESTED -> {
                view?.handleApprovalRequestedStatus()
                // A pending trip is checked immediately on load instead of after the first
                // 30-second wait.
                getTripStatus(trip?.tripId)

            }
            TripStatus.APPROVED -> {
                view?.handleApprovedStatus()
            }
            else -> {
                view?.handleRequestCheckoutStatus()
            }
        }
    }

    private fun setWaitPeriodToRecheckStatus(tripId: String): Disposable {
        // The timer fires once; repetition comes only from recheckApprovalStatus and
        // handleTripStatus scheduling another wait.
        val disposable = Completable.timer(30L, TimeUnit.SECONDS)
            .applySchedulers()
            .subscribe {
                recheckApprovalStatus(tripId)
            }
        autoDispose(disposable)
        return disposable
    }

    /**
     * True for every type except SC_XD, including a null trip; the flag goes into each
     * TaskListItem.
     */
    private fun showLocation() = trip?.type != TripType.SC_XD

    private fun updateList() {
        view?.showStopList(stopList)
    }

    fun handleScanMoreLoadsClicked() {
        // The trip is fetched again because polling results are never stored in trip, so its
        // cached status can still read pending after approval.
        trip?.let {
            val disposable = interactor.getTrip(it.tripId)
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgressBar()
                }
                .doFinally {
                    view?.hideProgressBar()
                }
                .subscribe({
                    // An approved trip needs confirmation through the view's sheet before scanning
                    // more; otherwise scanning more starts at once.
                    if (it.isTripApproved()) {
                        view?.launchScanMoreConfirmationBottomSheet()
                    } else {
                        scanMoreLoads()
                    }
                },{
                    LogMessagesUtil.printErrorLog(TAG, it, "Error on get trip status with trip id")
                    view?.showNetworkErrorSnackBar()
                })
            autoDispose(disposable)
        }
    }

    fun initialize(savedInstanceState: Bundle?) {
        var isInitializedFromBundle = false
        if (savedInstanceState != null) {
            // as? yields null for a missing or differently typed value, which falls through to a
            // normal load.
            trip = savedInstanceState.getSerializable("ScanLoadFragment.CURRENT_TRIP") as? SortationTrip
            if (trip != null) {
                handleTripData(trip!!)
                isInitializedFromBundle = true
            }
        }
        if (!isInitializedFromBundle) {
            // Loads with forceRefresh false; only pull-to-refresh passes true.
            loadTrip(forceRefresh = false)
        }
    }

    fun loadTrip(forceRefresh: Boolean) {
        val disposable = interactor.loadTrip(forceRefresh)
            .applySchedulers()
            .doOnSubscribe {
                view?.showProgressBar()
            }
            .doFinally {
                // Runs after both success and failure; the error branch also calls hideRefresh
                // before the snackbar.
                view?.hideRefresh()
                view?.hideProgressBar()
            }
            .subscribe({
                handleTripData(it)
            }, {
                view?.hideRefresh()
                view?.showNetworkErrorSnackBar()
                LogMessagesUtil.printErrorLog(TAG, it, "Error on load current trip")
            })
        autoDispose(disposable)
    }

    fun onDepartTrip() {
        trip?.let { trip ->
            val disposable = interactor.departTrip(trip)
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgressBar()
                }
                .doFinally {
                    view?.hideProgressBar()
                }
                .subscribe({
                    view?.navigateToNextStep()
                }, {
                    LogMessagesUtil.printErrorLog(TAG, it, "Error on depart trip")
                    view?.showNetworkErrorSnackBar()
                })
            autoDispose(disposable)
        }
    }

    fun proceedToCheckout() {
        trip?.let { trip ->
            val disposable = interactor.proceedToCheckout(trip)
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgressBar()
                }
                .doFinally {
                    view?.hideProgressBar()
                }
                .subscribe({
                    // After checkout is requested the screen switches to the waiting state, and
                    // the first status check runs 30 seconds later, not immediately.
                    view?.resetProceedButton()
                    view?.handleApprovalRequestedStatus()
                    setWaitPeriodToRecheckStatus(trip.tripId)
                }, {
                    LogMessagesUtil.printErrorLog(TAG, it, "Error on proceed to checkout")
                    view?.showNetworkErrorSnackBar()
                })
            autoDispose(disposable)
        }
    }

    fun scanMoreLoads() {
        trip?.let { trip ->
            val disposable = interactor.scanMoreLoads(trip)
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgressBar()
                }
                .doFinally {
                    view?.hideProgressBar()
                }
                .subscribe({
                    // Scanning more loads also advances the host to the next trip step on success.
                    view?.navigateToNextStep()
                }, {
                    LogMessagesUtil.printErrorLog(TAG, it, "Error on scan more loads")
                    view?.showNetworkErrorSnackBar()
                })
            autoDispose(disposable)
        }
    }

}
