/*
 * Logs each received error through the error log under the ScanPickupItemsPresenter tag, adding no
 * message of its own.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem

import com.miroro.sparkdriver.util.LogMessagesUtil

internal object AllPackagesScannedErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        LogMessagesUtil.printErrorLog("ScanPickupItemsPresenter", error)
    }
}
