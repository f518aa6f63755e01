package com.miroro.sparkdriver.room.chaining.taskdetails

import com.miroro.sparkdriver.data.model.LoadedLocationType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskType

class TaskDetailsDBMapperImpl : TaskDetailsDBMapper {
    /**
     * Builds the row for one task under the given trip id and converts the type string through
     * TaskType.getByValue. A missing loaded location passes null to LoadedLocationType.getByValue,
     * which must still return a non-null value because the entity column is non-null.
     */
    override fun fromDomain(tripId: String, taskDetails: TaskDetails) = TaskDetailsEntity (
        taskId = taskDetails.taskId,
        tripId = tripId,
        startTime = taskDetails.startTime,
        endTime = taskDetails.endTime,
        orderId = taskDetails.orderId,
        poNumber = taskDetails.poNumber,
        customerName = taskDetails.customerName,
        packageIdentifier = taskDetails.packageIdentifier,
        clientId = taskDetails.clientId,
        type = TaskType.getByValue(taskDetails.type),
        priority = taskDetails.priority,
        loadedLocation = LoadedLocationType.getByValue(taskDetails.loadedLocation?.name),
        unitCount = taskDetails.unitCount,
        itemCount = taskDetails.itemCount,
        size = taskDetails.size,
        weightCategory = taskDetails.weightCategory,
        shopDetails = taskDetails.shoppingTaskDetails,
        taskAttributes = taskDetails.taskAttributes,
        returnWaitDuration = taskDetails.returnWaitDuration,
        minAgeForIdVerification = taskDetails.minAgeForIdVerification,
        phone = taskDetails.phone,
        store = taskDetails.store,
        customerId = taskDetails.customerId,
        tenantName = taskDetails.tenantName,
        billedCustomer = taskDetails.billedCustomer,
        email = taskDetails.email,
        pinConfirmationWaitDuration = taskDetails.pinConfirmationWaitDuration,
        deliveryPin = taskDetails.deliveryPin
    )

    /**
     * Rebuilds the domain model from a stored row and writes the enum's name as the type string,
     * so a type survives a round trip only if getByValue accepts that name.
     */
    override fun toDomain(taskDetailsEntity: TaskDetailsEntity) = TaskDetails (
        taskId = taskDetailsEntity.taskId,
        startTime = taskDetailsEntity.startTime,
        endTime = taskDetailsEntity.endTime,
        orderId = taskDetailsEntity.orderId,
        poNumber = taskDetailsEntity.poNumber,
        customerName = taskDetailsEntity.customerName,
        packageIdentifier = taskDetailsEntity.packageIdentifier,
        clientId = taskDetailsEntity.clientId,
        type = taskDetailsEntity.type.name,
        priority = taskDetailsEntity.priority,
        loadedLocation = taskDetailsEntity.loadedLocation,
        unitCount = taskDetailsEntity.unitCount,
        itemCount = taskDetailsEntity.itemCount,
        size = taskDetailsEntity.size,
        weightCategory = taskDetailsEntity.weightCategory,
        shoppingTaskDetails = taskDetailsEntity.shopDetails,
        taskAttributes = taskDetailsEntity.taskAttributes,
        returnWaitDuration = taskDetailsEntity.returnWaitDuration,
        minAgeForIdVerification = taskDetailsEntity.minAgeForIdVerification,
        phone = taskDetailsEntity.phone,
        store = taskDetailsEntity.store,
        customerId = taskDetailsEntity.customerId,
        tenantName = taskDetailsEntity.tenantName,
        billedCustomer = taskDetailsEntity.billedCustomer,
        email = taskDetailsEntity.email,
        pinConfirmationWaitDuration = taskDetailsEntity.pinConfirmationWaitDuration,
        deliveryPin = taskDetailsEntity.deliveryPin
    )
}
