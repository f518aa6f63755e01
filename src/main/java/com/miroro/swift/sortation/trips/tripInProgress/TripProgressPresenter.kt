/*
 * Drives the trip-in-progress screen. It loads the trip through TripProgressInteractor, stores the
 * last loaded trip, and turns its tasks into a pending-then-completed list for the view. Each
 * pending item gets two PublishSubjects; their taps return here as navigation requests or arrival
 * events, which post an arrived status if needed and then open scan-and-load or scan-and-deliver.
 * completeTrip uses the stored trip to finish, open stop review, or mark pickups en route. Trip
 * type DDU_SC switches decisions between pickup and drop-off rules, and loadTrip must succeed
 * before anything reads trip.
 */
package com.miroro.swift.sortation.trips.tripInProgress

import androidx.lifecycle.Lifecycle

import com.google.android.gms.maps.model.LatLng
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.MapMetadata
import com.miroro.sparkdriver.data.model.TaskEventStatusType
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.ui.ListHeader
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.NetworkUtils
import com.miroro.swift.sortation.model.DefaultNavComponentInfo
import com.miroro.swift.sortation.model.SortationTask
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.model.TripType
import com.miroro.swift.sortation.model.TripTypeWithTaskPair
import com.miroro.swift.sortation.trips.tripInProgress.ui.CompletedStopListItem
import com.miroro.swift.sortation.trips.tripInProgress.ui.TripInProgressListItem

import io.reactivex.subjects.PublishSubject

import eu.davidea.flexibleadapter.items.IFlexible

private const val TAG = "TripProgressPresenter"


class TripProgressPresenter(
    private val interactor: TripProgressInteractor,
    private val networkUtils: NetworkUtils,
) : LifecyclePresenter<ITripProgressView>() {

    /**
     * Pending list items push arrival-button taps here; the subscription is made in attachView.
     */
    private val atDestinationButtonObserver = PublishSubject.create<TripTypeWithTaskPair<TripType, SortationTask>>()
    /**
     * Pending list items push navigation taps here; they are forwarded to the view's
     * onNavigationClicked.
     */
    private val openNavigationObserver = PublishSubject.create<TripTypeWithTaskPair<TripType, SortationTask>>()
    /**
     * Set only by a successful loadTrip; completeTrip, updateTaskStatus and the error paths read
     * it and throw if no load has succeeded yet.
     */
    private lateinit var trip: SortationTrip

    override fun attachView(view: ITripProgressView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        // A PublishSubject drops events that arrive with no subscriber, so taps are handled only
        // after this attach.
        setupOpenNavigationChangedEvent()
        setupAtDestinationChangedEvent()
    }

    fun loadTrip(forceRefresh: Boolean) {
        // The progress bar shows on subscribe, and doFinally hides both it and the refresh spinner
        // whether the load succeeds or fails.
        interactor.loadTrip(forceRefresh)
                .applySchedulers()
                .doOnSubscribe { this.view?.showProgressBar() }
                .doFinally {
                    view?.hideRefresh()
                    view?.hideProgressBar()
                }
                .subscribe(
                        {
                            // Stored before handleTaskList, which reads the trip again through
                            // checkIfAllStopsAreCompleted.
                            setCurrentTrip(it)
                            updateOtherOptionButtonText(it.type)
                            handleTaskList(it)
                        },
                        {
                            this.view?.hideRefresh()
                            this.view?.showNetworkErrorSnackBar()
                            LogMessagesUtil.printErrorLog(TRIP_PROGRESS_PRESENTER, it, "Error on load current trip")
                        }
                ).autoDispose()
    }

    private fun setupOpenNavigationChangedEvent() {
        openNavigationObserver
                .subscribe(
                        { view?.onNavigationClicked(it) },
                        { e -> LogMessagesUtil.printErrorLog(TRIP_PROGRESS_PRESENTER, e) }
                ).autoDispose()
    }

    private fun setupAtDestinationChangedEvent() {
        atDestinationButtonObserver
                .subscribe(
                        { checkIfNeedToUpdateTaskStatusBasedOnTripType(it) },
                        { e -> LogMessagesUtil.printErrorLog(TRIP_PROGRESS_PRESENTER, e) }
                ).autoDispose()
    }

    private fun updateOtherOptionButtonText(type: TripType) {
        // Only DDU_SC trips get the complete-pickups label; every other type gets complete-trip.
        if (type == TripType.DDU_SC) {
            view?.updateOtherOptionButtonTextOnTripType(R.string.complete_pickups)
        } else {
            view?.updateOtherOptionButtonTextOnTripType(R.string.complete_trip)
        }
    }

    private fun handleTaskList(it: SortationTrip) {
        this.view?.showStopList(prepareStopList(it.type, it.deliveryTasks))
        // This check reads isStopCompleted for every trip type, unlike the list split, which uses
        // isPickupCompleted for DDU_SC. An empty task list also counts as all completed, so the
        // sheet opens.
        if (checkIfAllStopsAreCompleted()) {
            this.view?.showOtherOptionsBottomSheet()
        }
    }

    // Pending stops come first, completed ones are appended after them.
    private fun prepareStopList(tripType: TripType, deliveryTaskList: List<SortationTask>?): List<IFlexible<*>> {
        // Example: tasks A done, B pending and C pending produce [B, C, A].
        val itemList = mutableListOf<IFlexible<*>>()
        val completedItemList = mutableListOf<IFlexible<*>>()
        // One header instance per section is shared by every item in that section.
        val listHeaderPending = ListHeader(R.string.pending_stops, R.layout.sortation_trip_in_progress_header)
        val listHeaderCompleted = ListHeader(R.string.completed, R.layout.sortation_trip_in_progress_header)
        // A null task list yields an empty list.
        deliveryTaskList?.forEach { task ->
            if (isPickupsOrStopsAreCompletedOnTripType(tripType, task)) {
                completedItemList.add(CompletedStopListItem(task, tripType, listHeaderCompleted))
            } else {
                itemList.add(
                        TripInProgressListItem(
                                task,
                                listHeaderPending,
                                atDestinationButtonObserver,
                                openNavigationObserver,
                                tripType,
                                false))
            }
        }
        itemList.addAll(completedItemList)
        return itemList
    }

    private fun isPickupsOrStopsAreCompletedOnTripType(tripType: TripType, task: SortationTask): Boolean {
        // A DDU_SC task counts as done once its pickup is completed; other types need the stop
        // completed.
        return if (TripType.DDU_SC == tripType) {
            task.isPickupCompleted
        } else {
            task.isStopCompleted
        }
    }

    private fun setCurrentTrip(currentTrip: SortationTrip) {
        trip = currentTrip
    }

    private fun getCurrentTrip(): SortationTrip {
        return trip
    }

    fun updateTaskStatus(tripTypeWithTask: TripTypeWithTaskPair<out TripType, SortationTask>) {

        // Offline, no status is posted; the error shows and a forced reload starts instead.
        if (!networkUtils.isInternetConnected()) {
            this.view?.showNetworkErrorSnackBar()
            loadTrip(true)
            return
        }

        // Posts ARRIVED_AT_PICKUP for DDU_SC and ARRIVED_AT_DROPOFF otherwise, and opens the
        // matching scan screen only after the post completes.
        interactor.updateTaskStatusAsArrived(
                getCurrentTrip(),
                tripTypeWithTask.sortationTask,
                getTaskEventStateToUpdateBasedOnTripType(tripTypeWithTask.tripType))
                .applySchedulers()
                .doOnSubscribe { this.view?.showProgressBar() }
                .doFinally { view?.hideProgressBar() }
                .subscribe(
                        { navigateToScanAndLoadOrDeliverFragment(tripTypeWithTask) },
                        {
                            this.view?.showNetworkErrorSnackBar()
                            // Redraws the list from the stored trip, so pending items are rebuilt
                            // with the same subjects.
                            handleTaskList(getCurrentTrip())
                            LogMessagesUtil.printErrorLog(TRIP_PROGRESS_PRESENTER, it, "Error on update task status")
                        }
                ).autoDispose()
    }

    private fun getTaskEventStateToUpdateBasedOnTripType(tripType: TripType): TaskEventStatusType {
        return if (TripType.DDU_SC == tripType) {
            TaskEventStatusType.ARRIVED_AT_PICKUP
        } else {
            TaskEventStatusType.ARRIVED_AT_DROPOFF
        }
    }

    fun handleNavigateToMapsBasedOnTripType(tripTypeWithTask: TripTypeWithTaskPair<out TripType, SortationTask>) {
        // DDU_SC routes to the task's pickup location; other types route to the customer's address
        // and coordinate.
        if (TripType.DDU_SC == tripTypeWithTask.tripType) {
            val pickupLocation = tripTypeWithTask.sortationTask.pickupLocation
            handleNavigationClick(pickupLocation.fullAddress(), pickupLocation.coordinates())
        } else {
            val customerInfo = tripTypeWithTask.sortationTask.customerInfo
            handleNavigationClick(customerInfo.address(), customerInfo.coordinate())
        }
    }

    private fun handleNavigationClick(address: String?, latLng: LatLng) {
        // A saved default app goes to launchSelectedNavigationApp, and a null result falls to the
        // elvis branch and launchNavigationApp. Both build the same MapMetadata with
        // useAddressForNavigation false.
        with(checkIfDefaultAppIsSelected()) {
            this?.run {
                this.let {
                    view?.launchSelectedNavigationApp(MapMetadata(address = address, latLng = latLng, useAddressForNavigation = false), it)
                }
            } ?: view?.launchNavigationApp(MapMetadata(address = address, latLng = latLng, useAddressForNavigation = false))
        }

    }

    private fun checkIfDefaultAppIsSelected(): DefaultNavComponentInfo? {
        return interactor.getDefaultNavInfo()
    }

    fun completeTrip() {
        // Branches on the trip's isDDUSCTrip flag rather than the type comparison used elsewhere.
        if (getCurrentTrip().isDDUSCTrip) {
            handleCompletePickup()
        } else {
            handleCompleteTrip()
        }
    }

    private fun handleCompletePickup() {
        // Checks run in this order: an all-rejected trip finishes at once. Otherwise, if every
        // pickup is completed, the tasks go en route; if not, the driver reviews stops. Example:
        // two REJECTED tasks finish, while one picked-up task and one pending task lead to review.
        if (checkIfAllTasksAreOfRejected()) {
            this.view?.handleCompleteTrip(trip)
        }
        else if (checkIfTaskStatusAreDispatchedOrRejected(trip)) {
            updateAllTasksAsEnRouteToPickup()
        } else {
            this.view?.navigateToReviewStops()
        }
    }

    // True when every task of the trip has the rejected status.
    private fun checkIfAllTasksAreOfRejected(): Boolean {
        // Matching ignores case, a null deliveryStatus counts as not rejected, and an empty task
        // list returns true.
        return getCurrentTrip().deliveryTasks.none {
            !TaskStatusType.REJECTED.name.equals(it.deliveryStatus, ignoreCase = true)
        }
    }

    private fun checkIfTaskStatusAreDispatchedOrRejected(trip: SortationTrip): Boolean {

        // Returns true only when every task passes isPickupsOrStopsAreCompletedOnTripType for the
        // trip's own type; an empty task list returns true.
        for (sortationTask in trip.deliveryTasks) {
            if (!isPickupsOrStopsAreCompletedOnTripType(trip.type, sortationTask)) {
                return false
            }
        }
        return true
    }

    private fun handleCompleteTrip() {
        // Non-DDU_SC trips finish only when every stop is completed; otherwise the review screen
        // shows what is left.
        if (checkIfAllStopsAreCompleted()) {
            this.view?.handleCompleteTrip(trip)
        } else {
            this.view?.navigateToReviewStops()
        }
    }

    private fun checkIfAllStopsAreCompleted() = getCurrentTrip().deliveryTasks.all { it.isStopCompleted }

    private fun updateAllTasksAsEnRouteToPickup() {
        // Unlike updateTaskStatus, this offline path does not reload the trip.
        if (!networkUtils.isInternetConnected()) {
            this.view?.showNetworkErrorSnackBar()
            return
        }

        // On success the driver moves to sort-center arrival; on failure the list is redrawn from
        // the stored trip.
        interactor.updateAllTasksAsEnRouteToPickup(getCurrentTrip())
                .applySchedulers()
                .doOnSubscribe { this.view?.showProgressBar() }
                .doFinally { view?.hideProgressBar() }
                .subscribe(
                        { this.view?.navigateToSortCenterArrivalForDelivery() },
                        {
                            this.view?.showNetworkErrorSnackBar()
                            handleTaskList(getCurrentTrip())
                            LogMessagesUtil.printErrorLog(TRIP_PROGRESS_PRESENTER, it, "Error on update ")
                        }
                ).autoDispose()
    }

    private fun navigateToScanAndDeliver(stopId: String) {
        this.view?.navigateToScanAndDeliver(stopId)
    }

    private fun navigateToScanAndLoadOrDeliverFragment(tripTypeWithTask: TripTypeWithTaskPair<out TripType, SortationTask>) {
        // DDU_SC tasks go to scan-and-load; every other type goes to scan-and-deliver, both keyed
        // by the task id.
        if (tripTypeWithTask.tripType == TripType.DDU_SC) {
            navigateToScanAndLoad(tripTypeWithTask.sortationTask.id)
        } else {
            navigateToScanAndDeliver(tripTypeWithTask.sortationTask.id)
        }
    }

    private fun navigateToScanAndLoad(stopId: String) {
        this.view?.navigateToScanAndLoad(stopId)
    }

    private fun checkIfNeedToUpdateTaskStatusBasedOnTripType(tripTypeWithTask: TripTypeWithTaskPair<out TripType, SortationTask>) {

        // The same arrival tap follows pickup rules for DDU_SC and drop-off rules otherwise.
        if (tripTypeWithTask.tripType == TripType.DDU_SC) {
            checkIfNeedToUpdateTaskStatusForPickup(tripTypeWithTask)
        } else {
            checkIfNeedToUpdateTaskStatus(tripTypeWithTask)
        }
    }

    private fun checkIfNeedToUpdateTaskStatus(tripTypeWithTask: TripTypeWithTaskPair<out TripType, SortationTask>) {
        // Posts an arrived status only if the task is not already ARRIVED_AT_DROPOFF, so a repeat
        // tap opens scan-and-deliver without another post.
        if (TaskStatusType.getByValue(tripTypeWithTask.sortationTask.deliveryStatus) != TaskStatusType.ARRIVED_AT_DROPOFF) {
            updateTaskStatus(tripTypeWithTask)
        } else {
            navigateToScanAndDeliver(tripTypeWithTask.sortationTask.id)
        }
    }

    private fun checkIfNeedToUpdateTaskStatusForPickup(tripTypeWithTask: TripTypeWithTaskPair<out TripType, SortationTask>) {
        val sortationTask = tripTypeWithTask.sortationTask
        // Tasks already loading or arrived at pickup skip the post and open scan-and-load
        // directly.
        if (sortationTask.isLoadingOrArrivedAtPickupStatus()) {
            navigateToScanAndLoad(tripTypeWithTask.sortationTask.id)
        } else {
            updateTaskStatus(tripTypeWithTask)
        }
    }

    companion object {
        /**
         * Log tag used for every error this presenter logs.
         */
        private const val TRIP_PROGRESS_PRESENTER = "TripProgressPresenter"
    }

}
