/*
 * Runs a screen that lists a sortation trip's unfinished stops or pickups and lets the driver skip
 * one or open navigation to it. loadTrip fetches the trip through the interactor and stores it. It
 * then sends the view to the in-progress screen, reports that all stops are skipped, or builds the
 * list. Every list row gets the same two PublishSubjects, and attachView subscribes to them so
 * that row events reach the view as a skip confirmation or a navigation launch. updateTaskStatus
 * and the routing step both read the stored trip, so a successful loadTrip must come first.
 */
package com.miroro.swift.sortation.trips.reviewStop

import androidx.lifecycle.Lifecycle

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.ui.ListHeader
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.NetworkUtils
import com.miroro.swift.sortation.model.DefaultNavComponentInfo
import com.miroro.swift.sortation.model.SortationTask
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.model.TripType
import com.miroro.swift.sortation.model.TripTypeWithTaskPair
import com.miroro.swift.sortation.trips.tripInProgress.ui.TripInProgressListItem

import eu.davidea.flexibleadapter.items.IFlexible

import io.reactivex.subjects.PublishSubject

class ReviewStopPresenter(
    private val interactor: ReviewStopInteractor,
    private val networkUtils: NetworkUtils
) : LifecyclePresenter<IReviewStopView>() {

    /**
     * Set only in loadTrip's doOnSuccess; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var trip: SortationTrip
    /**
     * Passed to every row built in prepareStopList; its emissions open the skip confirmation.
     */
    private val atDestinationButtonObserver: PublishSubject<TripTypeWithTaskPair<TripType, SortationTask>> =
        PublishSubject.create()
    /**
     * Also passed to every row; its emissions go to the view's onNavigationClicked.
     */
    private val openNavigationObserver: PublishSubject<TripTypeWithTaskPair<TripType, SortationTask>> =
        PublishSubject.create()

    /**
     * Both subscriptions are made here and handed to autoDispose, so events from rows are handled
     * only after a view is attached.
     */
    override fun attachView(view: IReviewStopView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        setupOpenNavigationChangedEvent()
        setupAtDestinationChangedEvent()
    }

    private fun checkIfAllDispatchedOrRejectedForPickup(): Boolean {
        // Only DDU_SC trips can finish by pickups. Because all returns true on an empty list, a
        // DDU_SC trip with no delivery tasks goes straight to the in-progress screen.
        return if (trip.isDDUSCTrip) {
            trip.deliveryTasks.all { it.isPickupCompleted }
        } else {
            false
        }
    }

    private fun checkIfAllStop(deliveryTaskList: List<SortationTask>) =
        deliveryTaskList.all { it.isStopCompleted }

    private fun checkIfDefaultAppIsSelected(): DefaultNavComponentInfo? =
        interactor.getDefaultNavInfo()


    /**
     * The checks run in order: pickups first, then stops. For example, a non-DDU_SC trip whose
     * three tasks all have isStopCompleted set skips the first branch and lands in
     * handleAllStopsSkipped.
     */
    private fun checkIfNavigationRequiredBasedOnTripType() {
        if (checkIfAllDispatchedOrRejectedForPickup()) {
            getView()?.navigateToInProgressScreen()
        } else if (checkIfAllStop(trip.deliveryTasks)) {
            getView()?.handleAllStopsSkipped(trip)
        } else {
            getView()?.showStopList(prepareStopList(trip.type, trip.deliveryTasks))
        }
    }

    // DDU_SC trips are tracked by pickups, all other trip types by stops
    private fun isPickupsOrStopsAreCompletedOnTripType(
        tripType: TripType,
        task: SortationTask
    ): Boolean {
        return if (TripType.DDU_SC == tripType) {
            task.isPickupCompleted
        } else {
            task.isStopCompleted
        }
    }

    private fun prepareStopList(
        tripType: TripType,
        deliveryTaskList: List<SortationTask>
    ): List<IFlexible<*>> {
        val header = ListHeader(R.string.incomplete, R.layout.sortation_trip_in_progress_header)
        val itemsList = mutableListOf<IFlexible<*>>()
        // Only unfinished tasks become rows. For a DDU_SC trip with task A picked up and task B
        // not, the list holds just B, under the shared incomplete header.
        for (stop in deliveryTaskList) {
            if (!isPickupsOrStopsAreCompletedOnTripType(tripType, stop)) {
                val item = TripInProgressListItem(
                    stop, header,
                    atDestinationButtonObserver, openNavigationObserver, tripType, true
                )
                itemsList.add(item)
            }
        }
        return itemsList
    }

    private fun setupAtDestinationChangedEvent() {
        val observer = atDestinationButtonObserver.subscribe(
            { atDestination: TripTypeWithTaskPair<TripType, SortationTask> ->
                showSkipConfirmationBottomSheet(atDestination.sortationTask)
            }, { error: Throwable ->
                LogMessagesUtil.printErrorLog(
                    "ReviewStopPresenter",
                    error
                )
            }
        )
        autoDispose(observer)
    }

    private fun setupOpenNavigationChangedEvent() {
        val observer = openNavigationObserver.subscribe(
            { atDestination: TripTypeWithTaskPair<TripType, SortationTask> ->
                getView()?.onNavigationClicked(atDestination.sortationTask)
            }, { error: Throwable ->
                LogMessagesUtil.printErrorLog(
                    "ReviewStopPresenter",
                    error
                )
            }
        )
        autoDispose(observer)
    }

    private fun showSkipConfirmationBottomSheet(task: SortationTask) {
        // When offline, no confirmation is shown; the trip is reloaded with forceRefresh, so the
        // list is redrawn from fresh data.
        if (!networkUtils.isInternetConnected()) {
            getView()?.showNetworkErrorSnackBar()
            loadTrip(true)
            return
        }
        getView()?.showSkipConfirmationBottomSheet(task)
    }

    /**
     * Uses the interactor's default navigation app if one is returned, otherwise the generic
     * launcher; the result is null when no view is attached.
     */
    fun handleNavigationClick(task: SortationTask): Unit? {
        val customerInfo = task.customerInfo
        val originationApp = checkIfDefaultAppIsSelected()
        return originationApp?.let {
            getView()?.launchSelectedNavigationApp(
                customerInfo.address(),
                customerInfo.coordinate(),
                originationApp
            )
        } ?: getView()?.launchNavigationApp(customerInfo.address(), customerInfo.coordinate())
    }

    fun loadTrip(forceRefresh: Boolean) {
        val disposable = applySchedulers(
            interactor.loadTrip(forceRefresh)
                .doOnSuccess {
                    // The trip is stored before the success callback, so the routing step reads
                    // the freshly loaded value.
                    trip = it
                }
        )
            .subscribe(
                { checkIfNavigationRequiredBasedOnTripType() },
                { error: Throwable ->
                    getView()?.hideRefresh()
                    getView()?.showNetworkErrorSnackBar()
                    LogMessagesUtil.printErrorLog(
                        "ReviewStopPresenter",
                        error, "Error on load current trip"
                    )
                }
            )
        autoDispose(disposable)
    }

    fun updateTaskStatus(task: SortationTask) {
        // doOnSubscribe and doFinally pair the progress dialog on both success and failure.
        val disposable = applySchedulers(interactor.updateTaskStatusAsRejected(trip, task))
            .doOnSubscribe { getView()?.showProgressDialog() }
            .doFinally { getView()?.hideProgressDialog() }
            .subscribe(
                { getView()?.refreshStopList() },
                { error: Throwable ->
                    getView()?.showNetworkErrorSnackBar()
                    // On failure, routing runs again on the stored trip so the view shows its last
                    // known state.
                    checkIfNavigationRequiredBasedOnTripType()
                    LogMessagesUtil.printErrorLog(
                        "ReviewStopPresenter",
                        error,
                        "Error on update task status"
                    )
                }
            )
        autoDispose(disposable)
    }
}
