package com.miroro.sparkdriver.data.model.inapp

import com.miroro.sparkdriver.util.DateUtils

/**
 * Notification receipt model class
 * */
data class NotificationReceiptRequest(
        var status: String,
        var userId: String,
        var error: String? = null,
        var timestamp: String = DateUtils.getCurrentDateNoTimeZone(),
)
