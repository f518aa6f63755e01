/*
 * Loads the current sortation trip and turns it into view state: the access code, the button label
 * and whether proceeding is allowed. Proceeding is blocked while the current time is before the
 * shift-start check or while the access code is empty. For SC_DDU trips, a proceed click reports
 * arrival at the dock door and then advances the flow. Each subscription is passed to autoDispose.
 */
package com.miroro.swift.sortation.trips.authorization

import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.model.TripType
import com.miroro.swift.sortation.trips.confirmArrival.SortCenterArrivalInteractor

class SortCenterAuthorizePresenter(private val interactor: SortCenterArrivalInteractor) : LifecyclePresenter<ISortCenterAuthorize>() {
    /**
     * Set only in handleSuccess. handleProceedClick reads it, and the proceed button only becomes
     * enabled after it has been assigned.
     */
    private lateinit var trip: SortationTrip

    override fun attachView(view: ISortCenterAuthorize, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        loadTrip(false)
    }

    private fun checkProceedBtnEnable() {
        // Before the check passes, the instructions show and the button stays disabled whatever
        // the access code.
        if (isCurrentTimeBeforePickup()) {
            view?.showInstructionView()
            view?.disableProceedBtn()
        } else {
            view?.hideInstructionView()
            // An empty access code keeps the button disabled even after the time check passes.
            if (trip.accessCode.isNotEmpty()) {
                view?.enableProceedBtn()
            } else {
                view?.disableProceedBtn()
            }
        }
    }

    private fun isCurrentTimeBeforePickup(): Boolean {
        //calculate if current time is before the arrival interval
        return DateUtils.isCurrentTimeBefore(
            trip.displayShiftStart,
            120
        )
    }

    fun loadTrip(forceRefresh: Boolean) {
        applySchedulers(interactor.loadTrip(forceRefresh))
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally {
                view?.hideRefresh()
                view?.hideProgressBar()
            }
            .subscribe(
                    { trip -> handleSuccess(trip) },
                    { throwable ->
                        view?.showErrorSnackBar()
                        // On failure the previous trip and view state are left unchanged.
                        LogMessagesUtil.printErrorLog(
                            "SortCenterAuthorizePresenter",
                            throwable,
                            "Error on load current trip"
                        )
                    }
            )
            .autoDispose()
    }

    private fun handleSuccess(trip: SortationTrip) {
        this.trip = trip

        view?.showAccessCode(trip.accessCode)
        view?.setProceedButtonText(trip.type)
        // With an empty loading dock number, the button check is skipped, so the button keeps its
        // current state, which is disabled on the first load.
        if (trip.pickupLocation.loadingDockNumber.isNotEmpty()) {
            checkProceedBtnEnable()
        }
    }

    fun handleProceedClick() {
        // For any other trip type, the click does nothing.
        if (trip.type == TripType.SC_DDU) {
            arrivedAtDockDoor()
        }
    }

    private fun arrivedAtDockDoor() {
        // A failure is only logged, with no view feedback, so the driver stays on this screen.
        applySchedulers(interactor.arrivedAtDockDoor())
                .subscribe(
                        { view?.proceedToNextStep() },
                        { error ->
                            LogMessagesUtil.printErrorLog(
                                "SortCenterAuthorizePresenter",
                                error,
                                "Error on arrive at dock door"
                            )
                        }
                )
                .autoDispose()
    }
}
