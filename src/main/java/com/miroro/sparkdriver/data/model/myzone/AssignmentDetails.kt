package com.miroro.sparkdriver.data.model.myzone

/**
 * The surge price offered at a store now, in the given currency.
 */
data class AssignmentDetails(
    val surgePrice: Double? = null,
    val currency: String? = null
)
