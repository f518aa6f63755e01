/*
 * Holds the details of one trip task as read from JSON. Gson maps the short keys start, end, poNo,
 * wghtCtgry and shopDetails onto clearer property names, and implementing Serializable lets the
 * object be written through Java serialization.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.BilledCustomer
import com.miroro.sparkdriver.data.model.DeliveryPriority
import com.miroro.sparkdriver.data.model.LoadedLocationType
import com.miroro.sparkdriver.data.model.OrderSize
import com.miroro.sparkdriver.data.model.WeightCategory
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Phone
import java.io.Serializable

/**
 * Kotlin callers may leave out properties that have defaults: priority falls back to REGULAR,
 * weight category to NONE, and the other optional fields to null. Every non-null field without a
 * default must be supplied.
 */
data class TaskDetails(
    val taskId: String,
    @SerializedName("start")
    val startTime: Long,
    @SerializedName("end")
    val endTime: Long,
    val orderId: String,
    @SerializedName("poNo") val poNumber: String? = null,
    val customerName: String,
    val packageIdentifier: String? = null,
    val clientId: Int,
    val type: String,
    val priority: DeliveryPriority = DeliveryPriority.REGULAR,
    val loadedLocation: LoadedLocationType? = null,
    val unitCount: Int,
    val itemCount: Int,
    val size: OrderSize? = null,
    @SerializedName("wghtCtgry") val weightCategory: WeightCategory = WeightCategory.NONE,
    @SerializedName("shopDetails") val shoppingTaskDetails: ShoppingTaskDetails? = null,
    val taskAttributes: TaskAttributes,
    val returnWaitDuration: Int,
    val minAgeForIdVerification: Int,
    val phone: Phone,
    val store: String,
    val customerId: String? = null,
    val tenantName: String? = null,
    val billedCustomer: BilledCustomer? = null,
    val email: String? = null,
    val pinConfirmationWaitDuration: Int,
    val deliveryPin: String? = null
) : Serializable
