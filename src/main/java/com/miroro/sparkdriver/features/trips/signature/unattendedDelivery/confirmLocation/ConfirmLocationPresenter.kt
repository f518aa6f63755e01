/*
 * Drives the unattended-delivery confirm-location screen. initialize stores the trip and task,
 * subscribes to a publish subject, and hands that same subject to the view, so package locations
 * the view emits come back and are cached. proceedWithDelivery forwards the cached location to the
 * picture step and does nothing until one has arrived. For returnable tasks the view also offers a
 * no-safe-location option, and confirmNoSafeLocation runs the interactor call and moves the view
 * on once it emits. initialize must run before any method that reads trip or task, since both are
 * lateinit.
 */
package com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation

import android.location.Location
import android.util.Log

import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.MapsSdkInteractor
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.reason.NoSafeLocationReturnReason
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.coordinate
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.SubjectProvider

import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

class ConfirmLocationPresenter(
    private val interactor: ConfirmLocationInteractor,
    private val mapsSdkInteractor: MapsSdkInteractor,
    subjectProvider: SubjectProvider
): LifecyclePresenter<IConfirmLocationView>() {

    /**
     * The presenter subscribes to this subject, and the view receives it only as an Observer, so
     * the view can push selections but not read them.
     */
    private var packageLocationObserver: PublishSubject<String>
    private lateinit var trip: Trip
    private lateinit var task: Task
    /**
     * This holds the latest emitted value. It stays null until the view emits, and while it is
     * null proceedWithDelivery returns early.
     */
    private var packageLocation: String? = null

    init {
        packageLocationObserver = subjectProvider.providePublishSubject<String>()
    }

    private fun setupPackageLocationObserver() {
        packageLocationObserver.subscribe(Consumer { location ->
            packageLocation = location
            Log.d("ConfirmLocationPresenter", "Package location select:$packageLocation")
        }, Consumer {
            LogMessagesUtil.printErrorLog(
                "ConfirmLocationPresenter",
                it
            )
        }).autoDispose()
    }

    private fun setupView() {
        // The subscription comes before setupLayout because a PublishSubject does not replay. A
        // location the view emits while setting up would otherwise be lost.
        setupPackageLocationObserver()
        view?.setupLayout(trip, task, packageLocationObserver)

        // A returnable task also offers the no safe location option.
        if (task.isReturnable()) {
            view?.showNoSafeLocationView()
        }
    }


    /**
     * Adds a marker for the customer's coordinate on the map.
     */
    fun askForMapData(): Unit? {
        val address = task.customerInfo
        return view?.addMarker(address.coordinate(), address.fullName)
    }

    fun confirmNoSafeLocation(currentLocation: Location) {
        interactor.confirmNoSafeLocation(
            trip,
            task,
            NoSafeLocationReturnReason(),
            currentLocation
        )
            .subscribe(Consumer {
                view?.goToEndTripOrNextOrder()
                Log.d("ConfirmLocationPresenter", "Confirm no safe location for trip:${trip.tripId}")
            }, Consumer {
                LogMessagesUtil.printErrorLog(
                    "ConfirmLocationPresenter",
                    it
                )
            }).autoDispose()
    }


    fun initialize(trip: Trip, task: Task) {
        this.trip = trip
        this.task = task
        setupView()
    }

    fun mapsSdkInitialized(renderer: String) {
        mapsSdkInteractor.mapsSdkInitialized(SourceScreen.CONFIRM_LOCATION, renderer)
    }

    fun proceedWithDelivery() {
        val packageLocation = this.packageLocation ?: return
        view?.goToTakePicture(trip, task, packageLocation)
    }

    fun retrieveTrip() {
        view?.getLastKnownLocation(trip)
    }
}
