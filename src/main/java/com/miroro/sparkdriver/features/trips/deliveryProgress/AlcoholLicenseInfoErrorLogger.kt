/*
 * Logs a throwable under the presenter's tag with a fixed message naming the alcohol licence info
 * click observer.
 */
package com.miroro.sparkdriver.features.trips.deliveryProgress

import com.miroro.sparkdriver.util.LogMessagesUtil

private object AlcoholLicenseInfoErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        LogMessagesUtil.printErrorLog(
            "DeliveryProgressPresenter",
            throwable,
            "Error on alcoholLicenceInfoClickObserver"
        )
    }
}
