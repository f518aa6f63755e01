package com.miroro.sparkdriver.chaining.stoplist

import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.extensions.isTypeReturn

/**
 * Filter to provide logic to determine if a task is to be returned
 */
internal object TasksToReturnCountFilter : (Activity) -> Boolean {

    /**
     * Decided solely by isTypeReturn; no rejection check is applied here.
     */
    override fun invoke(activity: Activity) = activity.isTypeReturn()
}
