/*
 * Writes the same plain log line as the pickup item click logger: fixed text plus
 * localizedMessage, without passing the throwable itself.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem

import com.miroro.sparkdriver.util.LogMessagesUtil

internal object PickupItemClickFallbackErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        LogMessagesUtil.printLog("ScanPickupItemsPresenter", "Error handling pickupItemClick: " + error.localizedMessage)
    }
}
