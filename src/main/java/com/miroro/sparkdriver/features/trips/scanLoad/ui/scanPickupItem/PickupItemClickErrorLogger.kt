/*
 * Logs through printLog, not the error log, with only the error's localizedMessage appended to
 * fixed text, so a null message prints as "null".
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem

import com.miroro.sparkdriver.util.LogMessagesUtil

internal object PickupItemClickErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        LogMessagesUtil.printLog("ScanPickupItemsPresenter", "Error handling pickupItemClick: " + error.localizedMessage)
    }
}
