/*
 * Drives the proof-of-delivery screen. When a view attaches, it fetches a trip through the
 * interactor, reports the screen to analytics and hands the first delivery task and the trip end
 * time to the view. initialize stores a driver, trip and task separately, and the signature action
 * forwards them, so initialize must run before onCustomerSignatureClicked.
 */
package com.miroro.sparkdriver.features.cspd.pod

import androidx.lifecycle.Lifecycle

import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.util.LogMessagesUtil

class ProofOfDeliveryPresenter(
    private val interactor: ProofOfDeliveryInteractor,
    private val tripAnalyticsManager: TripAnalyticsManager
) : LifecyclePresenter<IProofOfDeliveryView>() {

    override fun attachView(view: IProofOfDeliveryView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        // Every attach starts a fresh load; the trip loaded here is only shown and never replaces
        // the fields set by initialize.
        loadTrip()
    }

    private lateinit var trip: Trip
    private lateinit var task: Task
    private lateinit var driver: Driver

    fun initialize(driver: Driver, trip: Trip, task: Task) {
        this.trip = trip
        this.task = task
        this.driver = driver
    }

    /**
     * Loads the trip, tracks the screen and shows the first delivery task of the trip
     */
    fun loadTrip() {
        interactor.loadTrip()
            .applySchedulers()
            .doOnSuccess {
                // Tracking runs in doOnSuccess, ahead of the subscriber, so the screen is reported
                // even when the trip has no delivery task; a failed load skips it.
                tripAnalyticsManager.trackScreen(it, "ProofOfDeliveryFragment")
            }
            .subscribe(
                { trip ->
                    trip.deliveryTasks.firstOrNull()?.let { task ->
                        getView()?.loadData(task, trip.tripEndDateTime)
                    } ?: LogMessagesUtil.printErrorLog("ProofOfDeliveryPresenter", "Error getting task from trip")
                },
                { error ->
                    LogMessagesUtil.printErrorLog("ProofOfDeliveryPresenter", error, "Error getting trip")
                })
            .autoDispose()
    }

    /**
     * Customer clicked on sign, so redirect to the user signature fragment
     */
    fun onCustomerSignatureClicked() = getView()?.navigateToUserSignatureFragment(driver, trip, task)
}
