/*
 * Formats the underage text, putting the given minimum age, for example 21, into the string
 * resource's placeholder.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.wrapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.wrapper.ResourceWrapper

class ReturnReasonsResourceWrapper(private val resourceWrapper: ResourceWrapper) {
    fun getCustomerUnderageCopy(minAgeForVerification: Int): String =
        resourceWrapper.getString(R.string.customer_underage_copy, minAgeForVerification)
}
