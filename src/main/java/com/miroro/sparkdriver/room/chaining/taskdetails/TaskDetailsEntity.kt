/*
 * Defines the Room row in task_details_table for one task of a trip, mirroring the domain
 * TaskDetails fields plus the owning trip id.
 */
package com.miroro.sparkdriver.room.chaining.taskdetails

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.miroro.sparkdriver.data.model.BilledCustomer
import com.miroro.sparkdriver.data.model.DeliveryPriority
import com.miroro.sparkdriver.data.model.LoadedLocationType
import com.miroro.sparkdriver.data.model.OrderSize
import com.miroro.sparkdriver.data.model.WeightCategory
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Phone
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.ShoppingTaskDetails
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskAttributes
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskType

/**
 * taskId is the primary key and is never generated, so each task id holds at most one row in the
 * whole table, whatever its trip. tripId is a plain column with no declared foreign key, so rows
 * go only through the DAO's delete queries. Enum and model-class columns such as Phone,
 * TaskAttributes and ShoppingTaskDetails can be stored only through Room type converters.
 */
@Entity(tableName = "task_details_table")
data class TaskDetailsEntity (
        @PrimaryKey(autoGenerate = false)
        val taskId: String,
        val tripId: String,
        val startTime: Long,
        val endTime: Long,
        val orderId: String,
        val poNumber: String? = null,
        val customerName: String,
        val packageIdentifier: String? = null,
        val clientId: Int,
        val type: TaskType,
        val priority: DeliveryPriority,
        val loadedLocation: LoadedLocationType,
        val unitCount: Int,
        val itemCount: Int,
        val size: OrderSize? = null,
        val weightCategory: WeightCategory,
        val shopDetails: ShoppingTaskDetails? = null,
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
)
