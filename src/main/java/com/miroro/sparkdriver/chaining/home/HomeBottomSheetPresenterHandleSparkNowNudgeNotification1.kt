/*
 * Single shared handler for places that need a (Notification) -> Unit but should ignore the
 * notification.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.data.model.notification.Notification

internal object HomeBottomSheetPresenterHandleSparkNowNudgeNotification1 : (Notification) -> Unit {
    override fun invoke(it: Notification) {
        // do nothing
    }
}
