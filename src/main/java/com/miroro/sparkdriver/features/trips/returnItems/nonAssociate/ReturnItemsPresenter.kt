/*
 * Runs the screen for returning a trip's rejected tasks. attachView loads the trip and driver,
 * shows optional buttons, lists the rejected tasks with an optional parking bay selector, and
 * listens for clicks on that selector. Confirming the drop-off either opens associate info capture
 * or asks the view for the current location. returnTasks then sends the tasks to the interactor
 * and either completes the trip or moves to the trip end screen. The lateinit trip, driver and
 * rejectedTasks fields are filled asynchronously, so most public methods assume loading has
 * already succeeded.
 */
package com.miroro.sparkdriver.features.trips.returnItems.nonAssociate

import android.location.Location
import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.ParkingBayNumber
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.hasStorePhoneNumber
import com.miroro.sparkdriver.extensions.isParkingBayEligibleAtReturnArrival
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingBayNumberCallerSource
import com.miroro.sparkdriver.features.trips.orderToPickup.model.TripWithDriver
import com.miroro.sparkdriver.util.LogMessagesUtil
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlin.collections.ArrayList

class ReturnItemsPresenter(
    private val interactor: ReturnItemsInteractor,
    private val featureFlagProvider: FeatureFlagProvider
) : LifecyclePresenter<IReturnItemsView>() {

    /**
     * Null means no name is written onto the tasks; set by updateAssociateNameAndAskForLocation
     * and cleared when the trip does not capture associate info.
     */
    private var capturedAssociateName: String? = null
    /**
     * Set only in handleResponse; nextReturnStep reads it, so returnTasks must run after loadData
     * succeeded.
     */
    private lateinit var driver: Driver
    /**
     * Set only when loadRejectedTasks succeeds; confirmDropOffButtonClicked checks isInitialized
     * before relying on it.
     */
    private lateinit var rejectedTasks: List<Task>
    private lateinit var trip: Trip
    /**
     * PublishSubject passes a click only to subscribers present at that moment, so
     * setParkingViewClickListener must subscribe before the selector can be tapped.
     */
    val parkingBayMainViewClickObserver: Subject<Unit> = PublishSubject.create()

    override fun attachView(view: IReturnItemsView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        loadData()
        setParkingViewClickListener()
    }

    private fun loadData() {
        // The confirm button is enabled only on success, while doFinally hides the progress bar on
        // both success and error.
        val disposable = applySchedulers(interactor.loadData())
                .doOnSubscribe { view?.progressBarVisibility(true) }
                .doOnSuccess { view?.enableConfirmDropOffButton() }
                .doFinally { view?.progressBarVisibility(false) }
                .subscribe({ tripWithDriver -> handleResponse(tripWithDriver) }, { e ->
                    LogMessagesUtil.printErrorLog("ReturnItemsPresenter", e, "Error on load data on Order to Pickup screen")
                })

        autoDispose(disposable)
    }

    private fun handleResponse(tripWithDriver: TripWithDriver) {
        trip = tripWithDriver.trip
        driver = tripWithDriver.driver
        setCallAssociateButton()
        setupArrivalInstructionsButton()
        setTitle()
        // Runs after trip is assigned because prepareReturnedList reads trip to decide whether to
        // add the parking bay selector.
        setupRejectedTasks(trip)

        // Opens the bottom sheet once on arrival; afterwards it reopens through
        // parkingBayMainViewClickObserver.
        if (trip.isParkingBayEligibleAtReturnArrival) {
            showParkingBayBottomSheet()
        }

        // Signals that confirming leads to the capture screen instead of straight to the location
        // request.
        if (trip.isCaptureAssociateInfoOnReturn) {
            view?.changeSwipeButtonTextTo(R.string.trip_drop_off_order)
        }
    }

    private fun setTitle() = view?.showDisplayIdTitle(trip.displayTripId)

    private fun setupRejectedTasks(trip: Trip) {
        val disposable = applySchedulers(interactor.loadRejectedTasks(trip))
                .subscribe({
                    rejectedTasks = it
                    prepareReturnedList(rejectedTasks)
                    LogMessagesUtil.printLog("ReturnItemsPresenter", "Rejected Tasks has been gotten successfully")
                }, {
                    LogMessagesUtil.printErrorLog("ReturnItemsPresenter", it, "Error on load rejected tasks")
                })
        autoDispose(disposable)
    }

    private fun setCallAssociateButton() {
        if (trip.deliveryStartPoint.hasStorePhoneNumber() && featureFlagProvider.isCallAssociateEnabled) {
            view?.showCallAssociateButton()
        }
    }

    private fun setupArrivalInstructionsButton() {
        if (featureFlagProvider.isArrivalInstructionsEnabled) {
            view?.showArrivalInstructionsButton()
        }
    }

    private fun setParkingViewClickListener() {
        val disposable = parkingBayMainViewClickObserver.subscribe(
            {
                showParkingBayBottomSheet()
            },
            {
                LogMessagesUtil.printErrorLog("ReturnItemsPresenter", it, "Error on parkingBayMainViewClickObserver")
            }
        )

        autoDispose(disposable)
    }

    /**
     * Clears first so that a repeated load, such as the retry from confirmDropOffButtonClicked,
     * rebuilds the rows instead of adding them again. Row order is header, optional selector, then
     * one row per task.
     */
    private fun prepareReturnedList(tasksList: List<Task>) {
        view?.clearReturnedTasks()
        view?.addHeader()
        if (trip.isParkingBayEligibleAtReturnArrival) {
            // Null when the start point has no parked spot info; the selector then gets no
            // preselected number.
            val spotNumber = trip.deliveryStartPoint.parkedSpotInfo?.spotNumber
            view?.addParkBaySelector(spotNumber, parkingBayMainViewClickObserver)
        }
        tasksList.forEach {
            view?.addReturnedItem(it)
        }
    }

    fun confirmDropOffButtonClicked() {
        // While rejected tasks are still loading or their load failed, a click only starts a new
        // load, so the driver has to confirm again.
        if (!this::rejectedTasks.isInitialized) {
            setupRejectedTasks(trip)
            return
        }
        if (trip.isCaptureAssociateInfoOnReturn) {
            view?.navigateToCaptureAssociateInfoScreen()
        } else {
            // Clears any name from an earlier capture so it is not written onto the tasks.
            capturedAssociateName = null
            view?.askForLocation(trip)
        }
    }

    fun updateAssociateNameAndAskForLocation(associateName: String?) {
        // Stored before the location request so returnTasks can copy it onto every rejected task.
        this.capturedAssociateName = associateName
        // The trip field is only set after loadData succeeds, so if it is not set yet the trip is
        // fetched here, stored and passed on, letting the location request go ahead.
        if (this::trip.isInitialized) {
            view?.askForLocation(trip)
        } else {
            val disposable = applySchedulers(interactor.loadTrip())
                .subscribe(
                    { trip ->
                        this.trip = trip
                        view?.askForLocation(trip)
                    },
                    { throwable ->
                        LogMessagesUtil.printErrorLog("ReturnItemsPresenter", throwable, "Error on load trip")
                    }
                )

            autoDispose(disposable)
        }
    }

    fun askForStorePhoneNumber() {
        val phoneNumber = trip.deliveryStartPoint.storePhoneNumber
        if (!phoneNumber.isNullOrBlank()) view?.callAssociate(phoneNumber)
    }

    /**
     * Expected to be called by the view once the location from askForLocation is available. The
     * interactor stream emits each returned task, which is logged, and nextReturnStep runs only on
     * completion, never after an error.
     */
    fun returnTasks(currentLocation: Location) {
        val modifiedTasks = addAssociateNameToRejectedTasksIfNecessary()
        val disposable = applySchedulers(interactor.returnTasks(trip, modifiedTasks, currentLocation))
                .doOnSubscribe { view?.progressBarVisibility(true) }
                .doFinally { view?.progressBarVisibility(false) }
                .subscribe({
                    LogMessagesUtil.printLog("ReturnItemsPresenter", "Task: ${it.id} has been update its status to returned and delivery status to rejected")
                }, { e ->
                    LogMessagesUtil.printErrorLog("ReturnItemsPresenter", e)
                }, {
                    nextReturnStep()
                })

        autoDispose(disposable)
    }

    /**
     * Changes the Task objects in place and returns the same list; with no captured name the tasks
     * go out unchanged.
     */
    private fun addAssociateNameToRejectedTasksIfNecessary(): List<Task> {
        capturedAssociateName?.let { associateName ->
            rejectedTasks.forEach { task ->
                task.associateReceivingReturn = associateName
            }
        }
        return rejectedTasks
    }

    private fun nextReturnStep() {
        // Contracted fleet drivers finish the trip here, while other drivers are sent to the trip
        // end screen.
        if (driver.isContractedFleet) {
            completeTrip()
        } else {
            view?.goToTripEnd()
        }
    }

    private fun completeTrip() {
        val disposable = applySchedulers(interactor.completeTripLocalAndRemote(trip))
                .doOnSubscribe { view?.progressBarVisibility(true) }
                .doFinally {
                    view?.progressBarVisibility(false)
                }.subscribe({
                    // Reached only after both the local and remote completion succeed; on error
                    // the view stays on this screen.
                    view?.completeTrip(tripId = trip.tripId)
                }, { e ->
                    LogMessagesUtil.printErrorLog("ReturnItemsPresenter", e, "Something went wrong to complete the trip")
                })

        autoDispose(disposable)
    }

    private fun showParkingBayBottomSheet() {
        // Uses the store of the first delivery task, with "NA" when the trip has no delivery
        // tasks.
        val storeId = trip.deliveryTasks.firstOrNull()?.storeId ?: "NA"
        view?.showParkingBayBottomSheet(
            tripId = trip.tripId,
            storeId = storeId,
            parkingSpotList = trip.deliveryStartPoint.parkingBayInfo as ArrayList<ParkingBayNumber>,
            source = ParkingBayNumberCallerSource.RETURN
        )
    }
}
