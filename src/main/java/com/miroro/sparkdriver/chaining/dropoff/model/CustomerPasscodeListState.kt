/*
 * Pairs a customer passcode with its validity flag; both default to null.
 */
package com.miroro.sparkdriver.chaining.dropoff.model

data class CustomerPasscodeListState(
    val isCustomerPasscodeValid: Boolean? = null,
    val customerPasscode: String? = null,
)
