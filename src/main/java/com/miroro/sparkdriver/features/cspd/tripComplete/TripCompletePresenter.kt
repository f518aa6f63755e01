/*
 * Loads the driver and trip together when the view attaches, stores both, and fills the completion
 * screen with the driver name and one list item per delivery task. completeTrip then marks the
 * trip complete locally, clears the stored data and redirects the view whether or not those steps
 * succeed.
 */
package com.miroro.sparkdriver.features.cspd.tripComplete

import androidx.lifecycle.Lifecycle

import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.getTAG
import com.miroro.sparkdriver.features.cspd.tripComplete.ui.TripCompleteOrderListItem
import com.miroro.sparkdriver.features.trips.completeTrip.CompleteTripInteractor
import com.miroro.sparkdriver.features.trips.orderToPickup.model.TripWithDriver
import com.miroro.sparkdriver.util.LogMessagesUtil

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

class TripCompletePresenter(
    private val interactor: CompleteTripInteractor,
    private val tripAnalyticsManager: TripAnalyticsManager
) : LifecyclePresenter<ITripCompleteView>() {

    private lateinit var driver: Driver
    private lateinit var trip: Trip

    override fun attachView(view: ITripCompleteView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        // If this load fails, the error is only logged, so driver and trip stay unset and the done
        // button is never wired.
        interactor.loadData()
            .applySchedulers()
            .subscribe(
                { handleResponse(it) },
                {
                    LogMessagesUtil.printErrorLog(
                        getTAG(),
                        it,
                        "Something went wrong on getting driver and trip"
                    )
                }
            ).autoDispose()
    }

    private fun handleResponse(tripWithDriver: TripWithDriver) {
        driver = tripWithDriver.driver
        trip = tripWithDriver.trip
        view?.setupDriverInfo(driver)
        view?.showOrdersItems(prepareItems(trip.deliveryTasks))
        // The button is wired last, after trip is assigned, so a click can only reach completeTrip
        // once its lateinit trip exists.
        view?.setupTripCompleteButton()
        LogMessagesUtil.printLog(getTAG(), "Tasks has been gotten successfully")
    }

    private fun prepareItems(tasks: List<Task>): ArrayList<AbstractFlexibleItem<*>> {
        val items = arrayListOf<AbstractFlexibleItem<*>>()
        // Keeps task order, one TripCompleteOrderListItem per task; an empty task list yields an
        // empty list on screen.
        tasks.forEach { task ->
            val taskItem = TripCompleteOrderListItem(task)
            items.add(taskItem)
        }
        return items
    }

    /**
     * Completes the trip locally, clears the data and redirects to zubale
     */
    fun completeTrip() {
        // clearData runs only after completeTripLocal completes; the trip field is still held in
        // memory, so the redirect can use it after the data is cleared.
        interactor.completeTripLocal(trip)
            .andThen(interactor.clearData())
            .applySchedulers()
            .subscribe(
                { view?.redirectToZubale(trip) },
                { error ->
                    // Don't show error, redirect anyway
                    view?.redirectToZubale(trip)
                    LogMessagesUtil.printErrorLog(
                        getTAG(),
                        error,
                        "Something went wrong on complete the trip"
                    )
                    // Failures are reported to analytics as well as logged, yet the user still
                    // leaves the screen.
                    tripAnalyticsManager.error(error, "Something went wrong on complete trip")
                }
            ).autoDispose()
    }
}
