package com.miroro.sparkdriver.ui.offerlocation

import android.location.Location

/**
 * An offer screen that reads the device's last location for the offer at a list position; when it
 * can't be read, the driver is asked to enable location.
 */
interface ICheckOfferLocationView {
    fun onRetrieveLocationError(locationData: (location: Location) -> Unit, position: Int, throwable: Throwable)
}
