package com.miroro.sparkdriver.room.triplite

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miroro.sparkdriver.data.model.TaskLite
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.WeightCategory
import com.miroro.sparkdriver.data.model.trip.DeliveryStartPoint
import com.miroro.sparkdriver.data.model.trip.OfferPrice
import com.miroro.sparkdriver.data.model.trip.PlannedDistance

/**
 * Converts the object columns of TripLiteEntity (and its weight category, shared with
 * TaskDetailsEntity) to text and back: objects as Gson JSON, enums by name. Null stays null.
 */
@ProvidedTypeConverter
class TripLiteConverters(private val gson: Gson) {

    @TypeConverter
    fun fromDeliveryStartPoint(deliveryStartPoint: DeliveryStartPoint?): String? =
        deliveryStartPoint?.let { gson.toJson(it) }

    @TypeConverter
    fun toDeliveryStartPoint(deliveryStartPoint: String?): DeliveryStartPoint? =
        deliveryStartPoint?.let { gson.fromJson(it, DeliveryStartPoint::class.java) }

    @TypeConverter
    fun fromTripStatusType(status: TripStatus): String = status.name

    @TypeConverter
    fun toTripStatusType(status: String): TripStatus = TripStatus.valueOf(status)

    /**
     * Object to text, named the other way round from the rest of this class.
     */
    @TypeConverter
    fun toOfferPrice(offerPrice: OfferPrice?): String? = offerPrice?.let { gson.toJson(it) }

    @TypeConverter
    fun fromOfferPrice(offerPrice: String?): OfferPrice? =
        offerPrice?.let { gson.fromJson(it, OfferPrice::class.java) }

    @TypeConverter
    fun fromDeliveryTaskList(deliveryTasks: List<TaskLite>?): String? =
        deliveryTasks?.let { gson.toJson(it, taskLiteListType) }

    @TypeConverter
    fun toDeliveryTaskList(deliveryTasks: String?): List<TaskLite>? =
        deliveryTasks?.let { gson.fromJson(it, taskLiteListType) }

    @TypeConverter
    fun fromTripWeightCategory(weightCategory: WeightCategory): String = weightCategory.name

    @TypeConverter
    fun toWeightCategory(weightCategory: String): WeightCategory = WeightCategory.getByValue(weightCategory)

    /**
     * Object to text, named the other way round like toOfferPrice.
     */
    @TypeConverter
    fun toTotalPlannedDistance(plannedDistance: PlannedDistance?): String? =
        plannedDistance?.let { gson.toJson(it) }

    @TypeConverter
    fun fromTotalPlannedDistance(plannedDistance: String?): PlannedDistance? =
        plannedDistance?.let { gson.fromJson(it, PlannedDistance::class.java) }

    private val taskLiteListType = object : TypeToken<List<TaskLite>>() {}.type
}
