/*
 * Logs each received error, with its throwable, under the ScanPickupItemsPresenter tag and a fixed
 * message about updating the trip status.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem

import com.miroro.sparkdriver.util.LogMessagesUtil

internal object TripStatusUpdateErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        LogMessagesUtil.printErrorLog("ScanPickupItemsPresenter", error, "Error on updating trip status to loading")
    }
}
