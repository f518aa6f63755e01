/*
 * Holds a trip id and display flags; the customer-not-home button flag defaults to false.
 */
package com.miroro.sparkdriver.chaining.dropoff.ui.models

data class UserSignatureUIModel(
        val tripId: String,
        val isContactlessDelivery: Boolean,
        val shouldShowManualVerificationView: Boolean,
        val shouldShowCustomerNotHomeButton: Boolean = false)
