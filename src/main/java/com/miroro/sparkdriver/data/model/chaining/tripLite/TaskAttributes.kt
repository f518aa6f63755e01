/*
 * Holds six boolean flags for a task, such as alcohol, pharmacy, perishables and unattended
 * eligibility, as a serializable value.
 */
package com.miroro.sparkdriver.data.model.chaining.tripLite

import java.io.Serializable

data class TaskAttributes(
    val hasAlcohol: Boolean,
    val hasPharmacy: Boolean,
    val hasPerishable: Boolean,
    val unattendedEligibility: Boolean,
    val orderlineDisplay: Boolean,
    val isShopper: Boolean
): Serializable
