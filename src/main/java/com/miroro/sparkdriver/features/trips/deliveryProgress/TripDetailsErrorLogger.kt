/*
 * Error callback that logs the given throwable under the presenter's tag, passing no message text.
 */
package com.miroro.sparkdriver.features.trips.deliveryProgress

import com.miroro.sparkdriver.util.LogMessagesUtil

private object TripDetailsErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        LogMessagesUtil.printErrorLog("DeliveryProgressPresenter", throwable)
    }
}
