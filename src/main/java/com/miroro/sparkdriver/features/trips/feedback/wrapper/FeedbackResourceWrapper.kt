/*
 * Reads the feedback title and its short variant by resource id through ResourceWrapper, afresh on
 * each call.
 */
package com.miroro.sparkdriver.features.trips.feedback.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

class FeedbackResourceWrapper(private val resourceWrapper: ResourceWrapper) {

    fun getFeedbackTitle(): String = resourceWrapper.getString(R.string.feedback_title)

    fun getFeedbackShortTitle(): String = resourceWrapper.getString(R.string.feedback_short_title)
}
