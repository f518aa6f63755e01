/*
 * Holds the order, customer and identity-document details for an alcohol delivery; only market and
 * orderId are required, and deliveryType defaults to ALCOHOL.
 */
package com.miroro.sparkdriver.data.model.alcohol

import java.io.Serializable

data class CustomerDetail(
    val customerName: String? = null,
    val customerDOB: String? = null,
    val market: String,
    val orderId: String,
    val deliveryType: DeliveryType = DeliveryType.ALCOHOL,
    val documentNumber: String? = null,
    val documentType: DocumentType? = null,
    val driverUUID: String? = null,
    val driverSignature: String? = null
) : Serializable
