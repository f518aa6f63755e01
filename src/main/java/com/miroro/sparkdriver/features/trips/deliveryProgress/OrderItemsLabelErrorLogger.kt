/*
 * Error callback that logs the given throwable under the presenter's tag with a fixed generic
 * message.
 */
package com.miroro.sparkdriver.features.trips.deliveryProgress

import com.miroro.sparkdriver.util.LogMessagesUtil

private object OrderItemsLabelErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        LogMessagesUtil.printErrorLog("DeliveryProgressPresenter", throwable, "Something went wrong")
    }
}
