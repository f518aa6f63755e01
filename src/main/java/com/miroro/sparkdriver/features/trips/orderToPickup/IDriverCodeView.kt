package com.miroro.sparkdriver.features.trips.orderToPickup

import io.reactivex.subjects.Subject

/**
 * A pickup screen that shows the driver's code for the store, with an info button explaining it.
 */
interface IDriverCodeView {

    fun showDriverCodeInfoBottomSheet()

    fun showDriverCodeView(driverCode: String, infoClickObserver: Subject<Unit>)
}
