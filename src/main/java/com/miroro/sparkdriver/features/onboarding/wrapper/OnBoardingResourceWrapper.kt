package com.miroro.sparkdriver.features.onboarding.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

/**
 * The onboarding cards' button labels: next on every card but the last, got it on the last.
 */
class OnBoardingResourceWrapper(private val resourceWrapper: ResourceWrapper) {
    fun getNext(): String = resourceWrapper.getString(R.string.onboarding_next)

    fun getGotIt(): String = resourceWrapper.getString(R.string.got_it)
}
