/*
 * Holds ten required Boolean offer toggles without defaults; FeatureFlagResponse may carry the
 * whole object as null.
 */
package com.miroro.sparkdriver.data.model.featureflag

data class OffersFlags(
    val available: Boolean,
    val completed: Boolean,
    val arrivalInstructions: Boolean,
    val callAssociate: Boolean,
    val cancelOffer: Boolean,
    val sortedStart: Boolean,
    val price: Boolean,
    val reschedule: Boolean,
    val callCustomerAlert: Boolean,
    val completedPrice: Boolean
)
