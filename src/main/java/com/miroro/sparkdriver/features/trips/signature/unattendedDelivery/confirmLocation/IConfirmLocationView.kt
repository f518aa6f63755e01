package com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation

import com.google.android.gms.maps.model.LatLng
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip

import io.reactivex.Observer

interface IConfirmLocationView {
    fun addMarker(coordinate: LatLng, title: String)

    /**
     * Launch the view to take the picture
     */
    fun goToTakePicture(trip: Trip, task: Task, packageLocation: String)


    /**
     * Go on to end the trip or to the next order
     */
    fun goToEndTripOrNextOrder()

    /**
     * Requests the last known location for the trip.
     */
    fun getLastKnownLocation(trip: Trip)

    /**
     * Show the no safe location option.
     */
    fun showNoSafeLocationView()

    /**
     * The presenter subscribes to packageLocationObserver and treats each value it gets as the
     * driver's latest package location choice.
     */
    fun setupLayout(trip: Trip, task: Task, packageLocationObserver: Observer<String>)
}
