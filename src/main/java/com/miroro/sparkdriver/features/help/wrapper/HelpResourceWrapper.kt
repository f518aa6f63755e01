/*
 * Looks up the help screen's support-availability texts through a ResourceWrapper.
 */
package com.miroro.sparkdriver.features.help.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

/**
 * The help screen's support texts, with the support hours filled in where they are shown.
 */
class HelpResourceWrapper(private val resourceWrapper: ResourceWrapper) {
    fun getSupport(): String = resourceWrapper.getString(R.string.help_support_available)

    /**
     * startTime and endTime are forwarded as given, in that order, so the caller supplies them
     * already formatted. The call-support variant below does the same with its own string.
     */
    fun getSupportWithTimeMessage(startTime: String, endTime: String): String =
        resourceWrapper.getString(R.string.help_support_with_time, startTime, endTime)

    fun getCallSupportWithTimeMessage(startTime: String, endTime: String): String =
        resourceWrapper.getString(R.string.help_call_support_with_time, startTime, endTime)

    fun getSupportUnavailable(): String = resourceWrapper.getString(R.string.help_support_unavailable)
}
