/*
 * Serializable wrapper around a single nullable payment type string.
 */
package com.miroro.sparkdriver.data.model

import java.io.Serializable

data class BillingInfo(val paymentType: String?) : Serializable
