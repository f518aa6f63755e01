package com.miroro.sparkdriver.room.triplite

import com.miroro.sparkdriver.data.model.WeightCategory
import com.miroro.sparkdriver.data.model.trip.TripLite

class TripLiteMapper {

    /**
     * Builds the entity from a domain trip. The domain pickupTime fills the entity's pickUpTime.
     * The weight category is not copied as is; it is looked up through WeightCategory.getByValue
     * using the name of the trip's weightCategory. What happens when that name has no match
     * depends on getByValue.
     */
    fun fromDomain(trip: TripLite): TripLiteEntity {
        return TripLiteEntity(
            tripId = trip.tripId,
            tripExternalId = trip.tripExternalId,
            storeId = trip.storeId,
            tripStartDateTime = trip.tripStartDateTime,
            tripEndDateTime = trip.tripEndDateTime,
            pickUpTime = trip.pickupTime,
            pickupASAP = trip.pickupASAP,
            displayTripId = trip.displayTripId,
            totalDeliveryTasks = trip.totalDeliveryTasks,
            deliveryStartPoint = trip.deliveryStartPoint,
            status = trip.status,
            offerPrice = trip.offerPrice,
            totalPlannedMileage = trip.totalPlannedMileage,
            lastModifiedDate = trip.lastModifiedDate,
            shoppingTasksCount = trip.shoppingTasksCount,
            deliveryTasks = trip.deliveryTasks,
            tripEndTime = trip.tripEndTime,
            isDynamicallyBatched = trip.isDynamicallyBatched,
            weightCategory = WeightCategory.getByValue(trip.weightCategory.name),
            totalPlannedDistance = trip.totalPlannedDistance
        )
    }

    /**
     * Works as the inverse of fromDomain, mapping pickUpTime back to pickupTime. The weight
     * category goes through the same getByValue lookup by name, so a trip that passes through both
     * methods has its category resolved twice.
     */
    fun toDomain(tripLiteEntity: TripLiteEntity): TripLite {
        return TripLite(
            tripId = tripLiteEntity.tripId,
            tripExternalId = tripLiteEntity.tripExternalId,
            storeId = tripLiteEntity.storeId,
            tripStartDateTime = tripLiteEntity.tripStartDateTime,
            tripEndDateTime = tripLiteEntity.tripEndDateTime,
            pickupTime = tripLiteEntity.pickUpTime,
            pickupASAP = tripLiteEntity.pickupASAP,
            displayTripId = tripLiteEntity.displayTripId,
            totalDeliveryTasks = tripLiteEntity.totalDeliveryTasks,
            deliveryStartPoint = tripLiteEntity.deliveryStartPoint,
            status = tripLiteEntity.status,
            offerPrice = tripLiteEntity.offerPrice,
            totalPlannedMileage = tripLiteEntity.totalPlannedMileage,
            lastModifiedDate = tripLiteEntity.lastModifiedDate,
            shoppingTasksCount = tripLiteEntity.shoppingTasksCount,
            deliveryTasks = tripLiteEntity.deliveryTasks,
            tripEndTime = tripLiteEntity.tripEndTime,
            isDynamicallyBatched = tripLiteEntity.isDynamicallyBatched,
            weightCategory = WeightCategory.getByValue(tripLiteEntity.weightCategory.name),
            totalPlannedDistance = tripLiteEntity.totalPlannedDistance
        )
    }
}
