/*
 * Copies shopping-task fields one to one between the trip model and the row, adding the filing ids
 * on the way in.
 */
package com.miroro.sparkdriver.room

/**
 * Maps a trip's shopping task to its row and back. The row is filed under the given trip and
 * store.
 */
class ShoppingTaskMapper {

    /**
     * storeId comes from the argument, not from the task, so a task mapped in and back out carries
     * the given store id. tripId is likewise set only from the argument.
     */
    fun fromDomain(tripId: String, storeId: String,
                   shoppingTask: com.miroro.sparkdriver.data.model.trip.ShoppingTask) = ShoppingTask(
        id = shoppingTask.id,
        eventStatus = shoppingTask.eventStatus,
        shoppingTimeInMinutes = shoppingTask.shoppingTimeInMinutes,
        itemCount = shoppingTask.itemCount,
        orderSize = shoppingTask.orderSize,
        customerOrderNumber = shoppingTask.customerOrderNumber,
        poNumbers = shoppingTask.poNumbers,
        customerPhoneNumber = shoppingTask.customerPhoneNumber,
        tripId = tripId,
        customerSecondaryPhone = shoppingTask.customerSecondaryPhone,
        storeId = storeId,
        deliveryTaskId = shoppingTask.deliveryTaskId
    )

    /**
     * The row's tripId is not passed on, so the result records no trip. Callers reading through
     * getAllByTripId already hold it. Every other column maps to the field of the same name.
     */
    fun toDomain(shoppingTask: ShoppingTask) = com.miroro.sparkdriver.data.model.trip.ShoppingTask(
        id = shoppingTask.id,
        eventStatus = shoppingTask.eventStatus,
        shoppingTimeInMinutes = shoppingTask.shoppingTimeInMinutes,
        itemCount = shoppingTask.itemCount,
        orderSize = shoppingTask.orderSize,
        customerOrderNumber = shoppingTask.customerOrderNumber,
        poNumbers = shoppingTask.poNumbers,
        customerPhoneNumber = shoppingTask.customerPhoneNumber,
        customerSecondaryPhone = shoppingTask.customerSecondaryPhone,
        storeId = shoppingTask.storeId,
        deliveryTaskId = shoppingTask.deliveryTaskId
    )
}
