/*
 * Decides which sort-center screen the view should show by fetching the current trip and routing
 * first on its type, then on its status. loadData is the first-start path and wraps the fetch in
 * the progress bar; analyseTripStatus is the quieter re-check run after each step finishes. Both
 * feed handleCurrentTripStatus, which stores the trip in currentTrip, where the activity reads it
 * when saving state, and hands off to one handler per trip type.
 */
package com.miroro.swift.sortation.trips.sortcenter

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.model.TripType

class SortCenterPresenter(private val interactor: SortCenterInteractor): LifecyclePresenter<ISortCenterView>() {

    var currentTrip: SortationTrip? = null

    fun loadData() {
        // doFinally hides the progress bar after success and error alike; errors are only logged,
        // so the screen stays as it was.
        autoDispose(applySchedulers(interactor.getCurrentTrip())
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar()}
            .subscribe(
                { trip -> handleCurrentTripStatus(trip) },
                { throwable -> LogMessagesUtil.printErrorLog(TAG, throwable)
                }
            ))
    }

    fun analyseTripStatus() {
        autoDispose(applySchedulers(interactor.getCurrentTrip())
            .subscribe(
                { trip -> handleCurrentTripStatus(trip) },
                {
                    LogMessagesUtil.printLog(TAG, "Trip is null... See what's going on...")
                }
            ))
    }

    private fun handleCurrentTripStatus(trip: SortationTrip) {
        currentTrip = trip

        // Example: an SC_DDU trip in DOOR_SCAN_COMPLETED goes to handleSCDdu and lands on the
        // scan-and-load step.
        when (trip.type) {
            TripType.SC_DDU -> handleSCDdu(trip)

            TripType.SC_XD -> handleSCXD(trip)

            TripType.XD_DDU -> handleXDDdu(trip)

            TripType.DDU_SC -> handleDduSC(trip)
        }

    }

    private fun handleSCDdu(trip: SortationTrip) {
        // Any status not listed falls back to the arrival screen, as in every handler below.
        when (trip.status) {
            TripStatus.ARRIVED_AT_PICKUP -> view?.navigateToAccessCodeFragment()

            TripStatus.ARRIVED_AT_DOCK_DOOR -> view?.navigateToScanDoorFragment()

            TripStatus.LOADING, TripStatus.DOOR_SCAN_COMPLETED -> view?.navigateToScanAndLoadFragment()

            TripStatus.APPROVAL_REQUESTED, TripStatus.APPROVED -> view?.navigateToManifestReview()

            TripStatus.DISPATCHED -> view?.navigateToTripInProgressFragment()

            else -> view?.navigateToSortCenterArrivalFragment()
        }
    }

    private fun handleSCXD(trip: SortationTrip) {
        when (trip.status) {
            // Unlike SC_DDU, loading and arrival at pickup go straight to manifest review, with no
            // access-code or door-scan step.
            TripStatus.LOADING, TripStatus.ARRIVED_AT_PICKUP,
            TripStatus.APPROVAL_REQUESTED, TripStatus.APPROVED -> view?.navigateToManifestReview()

            TripStatus.DISPATCHED -> view?.navigateToTripInProgressFragment()

            else -> view?.navigateToSortCenterArrivalFragment()
        }
    }

    private fun handleXDDdu(trip: SortationTrip) {
        when (trip.status) {
            TripStatus.LOADING, TripStatus.ARRIVED_AT_PICKUP -> view?.navigateToScanAndLoadFragment()

            TripStatus.APPROVAL_REQUESTED, TripStatus.APPROVED -> view?.navigateToManifestReview()

            TripStatus.DISPATCHED -> view?.navigateToTripInProgressFragment()

            else -> view?.navigateToSortCenterArrivalFragment()
        }
    }

    private fun handleDduSC(trip: SortationTrip) {
        val status = trip.status

        // A DISPATCHED trip opens scan-and-deliver only once some delivery task has reached the
        // dropoff; until then it, too, shows the arrival screen.
        when {
            status == TripStatus.ENROUTE_TO_PICKUP -> view?.navigateToTripInProgressFragment()

            status == TripStatus.DISPATCHED &&
                atDropoffLocation(trip) -> view?.navigateToScanAndDeliverFragment()

            else -> view?.navigateToSortCenterArrivalFragment()
        }
    }

    /**
     * Compares the ARRIVED_AT_DROPOFF enum name to each task's status string ignoring case and
     * returns at the first match; an empty task list gives false.
     */
    private fun atDropoffLocation(trip: SortationTrip) : Boolean {
        trip.deliveryTasks.forEach { deliveryTask ->
            if(TaskStatusType.ARRIVED_AT_DROPOFF.name.equals(deliveryTask.deliveryStatus, ignoreCase = true)){
                return true
            }
        }

        return false
    }

    companion object {
        private const val TAG = "SortCenterPresenter"
    }
}
