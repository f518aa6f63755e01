/*
 * Turns chaining domain objects into text for Room columns and back again. Object and list values
 * are written as JSON with the injected Gson. The enum-like types are stored by name and read back
 * through their getByValue lookup. Each "from" method has a "to" partner for the same type, and
 * Room picks converters by their parameter and return types. The class is marked as a provided
 * converter, so Room uses the instance given to it and does not build its own, which is how the
 * Gson reaches it. The three list Type fields keep the element type that generic erasure would
 * otherwise lose.
 */
package com.miroro.sparkdriver.room.chaining.db

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miroro.sparkdriver.data.model.BilledCustomer
import com.miroro.sparkdriver.data.model.DeliveryPriority
import com.miroro.sparkdriver.data.model.LoadedLocationType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLiteSchedule
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripSchedule
import com.miroro.sparkdriver.data.model.chaining.tripDetail.OfferPrice
import com.miroro.sparkdriver.data.model.chaining.tripDetail.PriceDetail
import com.miroro.sparkdriver.data.model.chaining.tripDetail.StartPoint
import com.miroro.sparkdriver.data.model.chaining.tripDetail.TripMetaData
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityInstruction
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.FeatureFlag
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.AccessPoint
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.OrderLabelInfo
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Phone
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopInstruction
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopMetaData
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopSchedule
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.ShoppingTaskDetails
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskAttributes
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskType
import com.miroro.sparkdriver.data.model.trip.TripPickReadyStatus
import java.lang.reflect.Type

/**
 * [TypeConverters] to convert chaining related domain objects into primitives that can be persisted into Room.
 * This is responsible to convert the complex objects into Strings and other way around.
 * Conversion is done with [Gson] to convert the JSON to and from domain objects.
 */
@ProvidedTypeConverter
class ChainingTypeConverters(private val gson: Gson) {

    //---- from object to JSON
    @TypeConverter
    fun fromAccessPoint(accessPoint: AccessPoint): String = gson.toJson(accessPoint)

    /**
     * Passes activityInstructionListType so that Gson treats each element as ActivityInstruction.
     * toActivityInstructionList reads the text back with the same Type.
     */
    @TypeConverter
    fun fromActivityInstructionList(instructions: List<ActivityInstruction>): String =
        gson.toJson(instructions, activityInstructionListType)

    /**
     * Stores the constant's name. The round trip holds only while ActivityType.getByValue accepts
     * that stored name.
     */
    @TypeConverter
    fun fromActivityType(type: ActivityType): String = type.name

    /**
     * Gson writes a null customer as the JSON text null, and toBilledCustomer parses that back to
     * null, so the column holds text and not SQL NULL.
     */
    @TypeConverter
    fun fromBilledCustomer(billedCustomer: BilledCustomer?): String? = gson.toJson(billedCustomer)

    @TypeConverter
    fun fromDeliveryPriority(priority: DeliveryPriority): String = priority.name

    @TypeConverter
    fun fromFeatureFlag(featureFlag: FeatureFlag): String = gson.toJson(featureFlag)

    @TypeConverter
    fun fromLoadedLocationType(loadedLocation: LoadedLocationType): String = loadedLocation.name

    @TypeConverter
    fun fromOfferPrice(offer: OfferPrice?): String? = gson.toJson(offer)

    @TypeConverter
    fun fromOrderLabelInfo(orderLabelInfo: OrderLabelInfo?): String? = gson.toJson(orderLabelInfo)

    @TypeConverter
    fun fromPhone(phone: Phone): String = gson.toJson(phone)

    @TypeConverter
    fun fromPriceDetail(data: PriceDetail): String = gson.toJson(data)

    @TypeConverter
    fun fromShoppingTaskDetails(shopDetails: ShoppingTaskDetails?): String? = gson.toJson(shopDetails)

    @TypeConverter
    fun fromStartPoint(data: StartPoint): String = gson.toJson(data)

    /**
     * Writes the list with stopInstructionType. A null list becomes the JSON text null, as in the
     * other nullable writers.
     */
    @TypeConverter
    fun fromStopInstructionList(instructions: List<StopInstruction>?): String? =
        gson.toJson(instructions, stopInstructionType)

    @TypeConverter
    fun fromStopMetaData(data: StopMetaData?): String? = gson.toJson(data)

    @TypeConverter
    fun fromStopSchedule(schedule: StopSchedule): String = gson.toJson(schedule)

    @TypeConverter
    fun fromTaskAttributes(taskAttributes: TaskAttributes): String = gson.toJson(taskAttributes)

    /**
     * Writes the list with taskListType, the same Type that toTaskList uses to read it back.
     */
    @TypeConverter
    fun fromTaskList(task: List<TaskInfoItem>): String =
        gson.toJson(task, taskListType)

    @TypeConverter
    fun fromTaskType(type: TaskType): String = type.name

    @TypeConverter
    fun fromTripLiteSchedule(schedule: ChainTripLiteSchedule): String = gson.toJson(schedule)

    @TypeConverter
    fun fromTripMetaData(data: TripMetaData): String = gson.toJson(data)

    @TypeConverter
    fun fromTripPickReadyStatus(status: TripPickReadyStatus): String = status.name

    @TypeConverter
    fun fromTripSchedule(schedule: ChainTripSchedule): String = gson.toJson(schedule)

    //----- From JSON to object
    @TypeConverter
    fun toAccessPoint(accessPoint: String): AccessPoint = gson.fromJson(accessPoint, AccessPoint::class.java)

    @TypeConverter
    fun toActivityInstructionList(instructions: String): List<ActivityInstruction> =
        gson.fromJson(instructions, activityInstructionListType)

    /**
     * Reverses fromActivityType by passing the stored name to ActivityType.getByValue.
     */
    @TypeConverter
    fun toActivityType(type: String): ActivityType = ActivityType.getByValue(value = type)

    /**
     * Parses only non-null text, so a SQL NULL column gives null without calling Gson.
     */
    @TypeConverter
    fun toBilledCustomer(billedCustomer: String?): BilledCustomer? =
        billedCustomer?.let { gson.fromJson(it, BilledCustomer::class.java) }

    @TypeConverter
    fun toDeliveryPriority(priority: String): DeliveryPriority =
        DeliveryPriority.getByValue(value = priority)

    @TypeConverter
    fun toFeatureFlag(featureFlag: String): FeatureFlag = gson.fromJson(featureFlag, FeatureFlag::class.java)

    @TypeConverter
    fun toLoadedLocationType(loadedLocation: String): LoadedLocationType =
        LoadedLocationType.getByValue(value = loadedLocation)

    /**
     * Handles null the same way as toBilledCustomer: null text skips Gson and gives null.
     */
    @TypeConverter
    fun toOfferPrice(offer: String?): OfferPrice? = offer?.let {
        gson.fromJson(it, OfferPrice::class.java)
    }

    @TypeConverter
    fun toOrderLabelInfo(orderLabelInfo: String?): OrderLabelInfo? = orderLabelInfo?.let {
        gson.fromJson(it, OrderLabelInfo::class.java)
    }

    @TypeConverter
    fun toPhone(phone: String): Phone = gson.fromJson(phone, Phone::class.java)

    @TypeConverter
    fun toPriceDetail(data: String): PriceDetail = gson.fromJson(data, PriceDetail::class.java)

    @TypeConverter
    fun toShoppingTaskDetails(shopDetails: String?): ShoppingTaskDetails? = shopDetails?.let {
        gson.fromJson(it, ShoppingTaskDetails::class.java)
    }

    @TypeConverter
    fun toStartPoint(data: String): StartPoint = gson.fromJson(data, StartPoint::class.java)

    /**
     * A null column gives a null list. Other text is parsed with stopInstructionType, so the
     * elements are built as StopInstruction.
     */
    @TypeConverter
    fun toStopInstructionList(instructions: String?): List<StopInstruction>? =
        instructions?.let { gson.fromJson(it, stopInstructionType) }

    @TypeConverter
    fun toStopMetaData(data: String?): StopMetaData? = data?.let { gson.fromJson(it, StopMetaData::class.java) }

    @TypeConverter
    fun toStopSchedule(schedule: String): StopSchedule = gson.fromJson(schedule, StopSchedule::class.java)

    @TypeConverter
    fun toTaskAttributes(taskAttributes: String): TaskAttributes = gson.fromJson(taskAttributes, TaskAttributes::class.java)

    /**
     * Gson needs taskListType here. With a plain List class it could not know to build
     * TaskInfoItem elements.
     */
    @TypeConverter
    fun toTaskList(task: String): List<TaskInfoItem> = gson.fromJson(task, taskListType)

    @TypeConverter
    fun toTaskType(type: String): TaskType = TaskType.getByValue(value = type)

    @TypeConverter
    fun toTripLiteSchedule(schedule: String): ChainTripLiteSchedule =
        gson.fromJson(schedule, ChainTripLiteSchedule::class.java)

    @TypeConverter
    fun toTripMetaData(data: String): TripMetaData = gson.fromJson(data, TripMetaData::class.java)

    /**
     * Like the other enum readers, this depends on getByValue matching the name that
     * fromTripPickReadyStatus stored.
     */
    @TypeConverter
    fun toTripPickReadyStatus(status: String): TripPickReadyStatus =
        TripPickReadyStatus.getByValue(value = status)

    @TypeConverter
    fun toTripSchedule(schedule: String): ChainTripSchedule =
        gson.fromJson(schedule, ChainTripSchedule::class.java)

    /**
     * These fields are set while the object is built, before Room can call any converter, so it
     * does not matter that they sit below the methods that use them.
     */
    private val activityInstructionListType: Type = object : TypeToken<List<ActivityInstruction>>() {}.type
    private val taskListType: Type = object : TypeToken<List<TaskInfoItem>>() {}.type
    private val stopInstructionType: Type = object : TypeToken<List<StopInstruction>>() {}.type

}
