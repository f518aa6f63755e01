/*
 * Extension functions and properties on TripLite that classify a trip by service type, fulfillment
 * and status, and build display text for cards, payout and status. The manifest checks
 * emptyManifest, hasManifest, hasNullCustomer and hasAllTaskDeliveredOrReturned feed
 * isQualifiedToBeSaved, and filterTrip applies that check to a collection for one driver.
 * hasStarted likewise backs anyTripInProgress. A null deliveryTasks list makes the any/all checks
 * return false and counts as an empty manifest.
 */
package com.miroro.sparkdriver.extensions

import android.content.Context

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.coreutils.extensions.formatToCamelCase
import com.miroro.sparkdriver.data.model.AddressType
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.ServiceType
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.trip.FulfillmentType
import com.miroro.sparkdriver.data.model.trip.TripLite

fun Collection<TripLite>.anyTripInProgress(): Boolean {
    return (this.isNotEmpty() && this.any { it.hasStarted() })
}

fun TripLite.containsAlcohol() : Boolean {
    return this.deliveryTasks?.any { it.containsAlcohol() } ?:false
}

fun TripLite.containsPharmacy() : Boolean {
    return this.deliveryTasks?.any { it.containsPharmacy() } ?:false
}

fun TripLite.emptyManifest(): Boolean {
    return deliveryTasks.isNullOrEmpty()
}

fun Collection<TripLite>.filterTrip(driver: Driver): List<TripLite> {
    return this.filter { it.isQualifiedToBeSaved(driver) }
}

fun TripLite.formatPickupTime(): String{
    return  this.pickupTime.formatTo( "h:mm aa")
}

fun TripLite.getAddressTypeOrNull(): AddressType? {
    // Only the first task whose own addressType is APARTMENT is used, and the result is the type
    // stored in its customer's address attributes. It is null when there is no such task or any
    // link in that chain is null.
    return this.deliveryTasks?.firstOrNull{
        it.addressType == AddressType.APARTMENT
    }?.customerInfo?.addressInfo?.attributes?.addressType
}


fun TripLite.getDescriptionForCards(context: Context): String {
    return StringBuilder().apply {
        append(context.getPlural(R.plurals.order_with_value,
            totalDeliveryTasks,
            totalDeliveryTasks))
        append(" • ")
        // The mileage segment and its separator are skipped when planned mileage is zero or less.
        // For example, 3 orders with 0.0 mi give the plural text, " • ", then "Deliver by " and
        // the end time.
        if (totalPlannedMileage > 0.0) {
            append((totalPlannedMileage.toString() + " mi"))
            append(" • ")

        }
        append("Deliver by " + this@getDescriptionForCards.tripEndTime)
    }.toString()
}

fun TripLite.getEstimatedPayout(): String {
    val currencyAmount = offerPrice?.estimatedPayout?.currencyAmount
    val currencyUnit = offerPrice?.estimatedPayout?.currencyUnit
    // Both the amount and the unit must be present to format a value, otherwise the card shows
    // "-".
    return currencyAmount?.let { amount -> currencyUnit?.let { amount.formatWithCurrency(it) } } ?: "-"
}
/**
 * True for PICKING and PICKING_DELIVERY, that is, whenever shoppingTasksCount is above zero.
 */
val TripLite.hasShopping: Boolean
    get() = serviceType != ServiceType.DELIVERY

val TripLite.serviceType: ServiceType
    get() {
        // A shoppingTasksCount of 2 with one delivery task gives PICKING_DELIVERY, and 2 with an
        // empty or null list gives PICKING. A count of 0 gives DELIVERY whatever the delivery
        // tasks are.
        return if (this.shoppingTasksCount > 0 && this.deliveryTasks?.isNotEmpty() == true) {
            ServiceType.PICKING_DELIVERY
        } else if (this.shoppingTasksCount > 0) {
            ServiceType.PICKING
        } else {
            ServiceType.DELIVERY
        }
    }

fun TripLite.getStatusText(context: Context): String {
    // Only COMPLETED uses a localized string, and every other status shows its toString text
    // passed through formatToCamelCase.
    return when (this.status) {
        TripStatus.COMPLETED -> context.getString(R.string.completed)
        else -> {
            this.status.toString().formatToCamelCase()
        }
    }
}
fun TripLite.hasAllTaskDeliveredOrReturned() : Boolean {
    // An empty but non-null list returns true because all() holds vacuously, while a null list
    // returns false.
    deliveryTasks?.let { deliveryTasks ->
        return deliveryTasks.all { it.deliveryStatus == TaskStatusType.DELIVERED || it.deliveryStatus == TaskStatusType.RETURNED }
    }
    return false
}

fun TripLite.hasManifest(): Boolean {
    return !emptyManifest()
}

fun TripLite.hasNullCustomer(): Boolean{
    return this.deliveryTasks?.any { it.customerInfo == null } ?:false
}

fun TripLite.hasStarted(): Boolean {
    return TripStatus.containsStartedStatus(this.status)
}

fun TripLite.isBooth(): Boolean {
    return this.deliveryStartPoint?.fulfillmentType == FulfillmentType.BOOTH
}

fun TripLite.isCompleted(): Boolean {
    return status == TripStatus.COMPLETED
}

fun TripLite.isCurbside(): Boolean {
    return this.deliveryStartPoint?.fulfillmentType == FulfillmentType.CURBSIDE
}

/**
 * Only tripId is compared, so two copies of the same trip with different statuses count as equal.
 */
fun TripLite.isEqual(trip: TripLite): Boolean {
    return tripId == trip.tripId
}


fun TripLite.isQualifiedToBeSaved(driver: Driver): Boolean {
    return if (driver.isContractedFleet) {
        //Contracted: trip is valid if it's not completed, has at least one order and every order has a customer
        hasManifest() && !isCompleted() && !hasNullCustomer()
    } else {
        //Freelance: trip is valid if it has at least one order, not all of them are delivered or returned and every order has a customer; other drivers always qualify
        if (driver.isSparkFreelancer) {
            // hasManifest is checked first, so the vacuous true that an empty task list gets from
            // hasAllTaskDeliveredOrReturned cannot qualify a trip.
            hasManifest() && !hasAllTaskDeliveredOrReturned() && !hasNullCustomer()
        } else {
            true
        }
    }

}

fun TripLite.isReturn(): Boolean {
    // A null start point counts as not a return.
    return deliveryStartPoint?.isReturn ?: false
}
