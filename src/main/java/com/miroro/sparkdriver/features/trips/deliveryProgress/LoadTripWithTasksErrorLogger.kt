/*
 * Error callback that logs a throwable under the presenter's tag with a fixed message about
 * loading the trip and its task list.
 */
package com.miroro.sparkdriver.features.trips.deliveryProgress

import com.miroro.sparkdriver.util.LogMessagesUtil

private object LoadTripWithTasksErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        LogMessagesUtil.printErrorLog(
            "DeliveryProgressPresenter",
            throwable,
            "Something went wrong on getting task list and trip"
        )
    }
}
