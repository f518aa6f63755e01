/*
 * Error callback that logs a throwable under the presenter's tag, embedding the throwable's
 * localized message in the shuffle-button error text.
 */
package com.miroro.sparkdriver.features.trips.deliveryProgress

import com.miroro.sparkdriver.util.LogMessagesUtil

private object ShuffleButtonErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        LogMessagesUtil.printErrorLog(
            "DeliveryProgressPresenter",
            throwable,
            "error on shuffle button handling: ${throwable.localizedMessage}"
        )
    }
}
