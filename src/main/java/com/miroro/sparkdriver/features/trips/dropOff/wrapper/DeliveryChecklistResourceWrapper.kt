/*
 * Builds checklist text from trip values.
 */
package com.miroro.sparkdriver.features.trips.dropOff.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

/**
 * Texts the delivery checklist builds at run time.
 */
class DeliveryChecklistResourceWrapper(private val resourceWrapper: ResourceWrapper) {

    /**
     * The minimum age is handed to getString together with the string id, so the returned text is
     * built from that number, for example 18.
     */
    fun getCustomerUnderageCopy(minAgeForIdVerification: Int): String =
        resourceWrapper.getString(R.string.customer_underage_copy, minAgeForIdVerification)
}
