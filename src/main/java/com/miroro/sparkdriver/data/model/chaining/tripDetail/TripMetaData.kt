/*
 * Carries summary data for one trip: display id, estimated distance and duration, order size and
 * weight category, content flags such as alcohol or pharmacy, and task and stop counts. Field
 * names match the JSON keys Gson reads, except weightCategory, which comes from the key
 * "wghtCtgry". The class is Serializable, so an instance can be stored or passed as one object.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.AddressType
import com.miroro.sparkdriver.data.model.OrderSize
import com.miroro.sparkdriver.data.model.WeightCategory
import java.io.Serializable

data class TripMetaData(
    val displayId: String,
    val estDistance: EstDistance? = null,
    val estDuration: EstDuration? = null,
    val size: OrderSize? = null,
    @SerializedName("wghtCtgry")
    val weightCategory: WeightCategory = WeightCategory.NONE,
    val hasAlcohol: Boolean,
    val hasPharmacy: Boolean,
    val hasPerishable: Boolean,
    val hasBillableBulky: Boolean = false,
    val hasShopper: Boolean,
    val hasReturn: Boolean = false,
    val hasExpressDelivery: Boolean? = false,
    val isTipEligible: Boolean = false,
    val tripStartValidationEnabled: Boolean? = false,
    val totalTasks: Int,
    val stopCount: Int,
    val addressTypes: List<AddressType>? = null,
    val pickUpActivityCount: Int,
    val pickUpStopsCount: Int = 0,
    val dropOffStopsCount: Int = 0,
    val hasBatchedShoppingTask: Boolean = false,
    val multipleChatSupported: Boolean = false
) : Serializable
