package com.miroro.sparkdriver.chaining.stoplist

import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.extensions.isRejected
import com.miroro.sparkdriver.extensions.isRejectedLocally

/**
 * Filter to provide logic to determine if a task was either locally rejected or rejected
 */
internal object CancelledTaskCountFilter : (Activity) -> Boolean {

    /**
     * Either rejection counts as cancelled; isRejected runs only when isRejectedLocally returns
     * false.
     */
    override fun invoke(activity: Activity) =
        activity.isRejectedLocally() || activity.isRejected()
}
