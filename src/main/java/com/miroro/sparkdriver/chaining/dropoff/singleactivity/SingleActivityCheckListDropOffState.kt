/*
 * Holds one drop-off checklist's progress as a data-class snapshot: confirmations, photo and
 * signature references, passcode, proof-of-delivery time, location and return details, each
 * defaulting to null, false or zero.
 */
package com.miroro.sparkdriver.chaining.dropoff.singleactivity

import com.miroro.sparkdriver.data.model.LocationDetails
import com.miroro.sparkdriver.data.model.reason.ReturnReason

/**
 * Most fields are val, so changes go through copy(); isCustomerPasscodeValid and customerPasscode
 * are var, can also be set in place, and such writes change equals and hashCode.
 */
data class SingleActivityCheckListDropOffState(
    val curPosition: Int = 0,
    val notesConfirmed: Boolean = false,
    val dropOffLocation: String? = null,
    val photoUri: String? = null,
    val ageConfirmed: Boolean = false,
    val signature: String? = null,
    var isCustomerPasscodeValid: Boolean = false,
    var customerPasscode: String? = null,
    val compressedPhotoUri: String? = null,
    val photoSkipped: Boolean = false,
    val proofOfDeliveryTime: Long = 0,
    val location: LocationDetails? = null,
    val contactCustomer: Boolean = false,
    val returnReason: ReturnReason? = null,
    val returnOrder: Boolean = false
)
