/*
 * Runs the end-of-trip screen. When a view attaches, it loads the trip and its driver, stores
 * them, and shows one list item per delivery task according to its status. Completing the trip
 * uses one of three paths, chosen by driver type and trip flow, and on success passes the trip id
 * to the view. Every call goes through applySchedulers and autoDispose, and errors are only
 * logged.
 */
package com.miroro.sparkdriver.features.trips.endTrip

import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.isPickerFlow
import com.miroro.sparkdriver.features.trips.endTrip.view.DeliveredOrderListItem
import com.miroro.sparkdriver.features.trips.endTrip.view.ReassignedOrderListItem
import com.miroro.sparkdriver.features.trips.endTrip.view.ReturnedOrderListItem
import com.miroro.sparkdriver.features.trips.orderToPickup.model.TripWithDriver
import com.miroro.sparkdriver.tracking.TrackingInteractor
import com.miroro.sparkdriver.util.LogMessagesUtil
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Completable

class EndTripPresenter(
        private val interactor: EndTripInteractor,
        private val trackingInteractor: TrackingInteractor
): LifecyclePresenter<IEndTripView>(){

    /**
     * These are set only in handleResponse, so completeTrip must not run before loadData has
     * delivered, or reading these lateinit fields throws.
     */
    private lateinit var driver: Driver
    private lateinit var trip: Trip
    private lateinit var storeName: String

    /**
     * The when branches are checked in order, so freelancer and contracted-fleet drivers take the
     * first branch even on picker-flow trips. Only that branch clears the timer, and only the last
     * branch also completes the trip remotely.
     */
    fun completeTrip() {
        when {
            driver.isSparkFreelancer || driver.isContractedFleet -> {
                interactor.clearTimer()
                completeTrip(interactor.completeTripLocal(trip))
            }
            // Picker flow: clean the app data after the trip has been completed locally
            trip.isPickerFlow() -> completeTrip(interactor.completeTripLocal(trip).andThen(Completable.fromAction { cleanAppData() }))
            else -> completeTrip(interactor.completeTripLocalAndRemote(trip))
        }
    }

    override fun attachView(view: IEndTripView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        // A failed load is only logged, so the fields stay unset and no list is shown.
        autoDispose(applySchedulers(interactor.loadData())
            .subscribe({ handleResponse(it) }, {
                LogMessagesUtil.printErrorLog("EndTripPresenter", it, "Something went wrong on getting task list and trip")
            }))
    }

    private fun completeTrip(call: Completable){
        autoDispose(applySchedulers(call)
            .subscribe({
                view?.completeTrip(trip.tripId)
            }, {
                LogMessagesUtil.printErrorLog("EndTripPresenter", it, "Something went wrong on complete the trip")
            }))
    }

    /**
     * Called by the picker-flow branch after local completion. It subscribes on its own, so the
     * view's completeTrip does not wait for clearData to finish.
     */
    private fun cleanAppData() {
        autoDispose(applySchedulers(interactor.clearData())
            .subscribe({
            }, {
                LogMessagesUtil.printErrorLog("EndTripPresenter", it, "Something went wrong while cleaning data")
            }))
    }

    private fun handleResponse(tripWithDriver: TripWithDriver) {
        driver = tripWithDriver.driver
        trip = tripWithDriver.trip
        // Read before prepareItems because reassigned items are built with the store name.
        storeName = trip.deliveryStartPoint.storeName
        view?.showOrdersItems(prepareItems(trip.deliveryTasks))
        view?.setupDoneButton()
        LogMessagesUtil.printLog("EndTripPresenter", "Tasks has been gotten successfully")
    }

    private fun prepareItems(tasks: List<Task>): ArrayList<IFlexible<*>> {
        val items = ArrayList<IFlexible<*>>()
        for (task: Task in tasks) {
            // Only DELIVERED and REASSIGNED have their own item types, and every other status
            // becomes a ReturnedOrderListItem. An empty task list gives an empty list.
            when(TaskStatusType.getByValue(task.deliveryStatus)) {
                TaskStatusType.DELIVERED -> items.add(DeliveredOrderListItem(task))
                TaskStatusType.REASSIGNED -> items.add(ReassignedOrderListItem(task, storeName))
                else -> items.add(ReturnedOrderListItem(task))
            }
        }
        return items
    }

    fun onDriverTrackingEnabled() {
        autoDispose(applySchedulers(trackingInteractor.isDriverAvailable())
            .subscribe({
                // A false result does nothing, so tracking starts only for an available driver.
                if (it)
                    view?.startDriverTacking()
            }, {
                LogMessagesUtil.printErrorLog("EndTripPresenter", it, "Error on isDriverAvailable")
            }))
    }

}
