/*
 * Produces the text and icons used on home trip cards: the stop summary rows, the distance label
 * and the duration label. All strings come from SharedHomeCardResourceWrapper. getStopsSummaries
 * builds the rows in order: the primary start stop, an optional extra-pickups row, then the
 * drop-off row. It uses the private title and icon helpers. The distance and duration formatters
 * fall back to placeholder strings when their value is missing or not positive.
 */
package com.miroro.sparkdriver.chaining.home.mapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.ui.models.StopSummaryListItemUIModel
import com.miroro.sparkdriver.chaining.home.wrapper.SharedHomeCardResourceWrapper
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.ImageSource
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import com.miroro.sparkdriver.data.model.chaining.tripDetail.EstDistance
import com.miroro.sparkdriver.data.model.chaining.tripDetail.EstDuration
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopType
import com.miroro.sparkdriver.extensions.bolding
import com.miroro.sparkdriver.extensions.formatDoubleToOneDecimal
import com.miroro.sparkdriver.extensions.formatPickupTime
import com.miroro.sparkdriver.extensions.getFormatHourMinutes
import com.miroro.sparkdriver.extensions.getFormatHourMinutesBolded
import com.miroro.sparkdriver.extensions.hasShopping
import com.miroro.sparkdriver.extensions.isBoothPickUp

class HomeSharedCardMapper(private val resourceWrapper: SharedHomeCardResourceWrapper) {
    /**
     * The title picks its wording from the trip type and puts the ASAP text or the formatted
     * pickup time into it.
     */
    private fun getPrimaryStopTitle(trip: ChainTripLite): String {
        // Only a true isASAP value uses the ASAP text; any other value formats the scheduled
        // pickup time.
        val deliveryTime = when (trip.schedule.isASAP) {
            true -> resourceWrapper.asap
            else -> trip.formatPickupTime()
        }

        // Order matters: a shopping trip with exactly one pickup stop gets the shopping title even
        // if it is also a booth pickup. A shopping trip with two pickups falls through to the
        // booth or generic checks.
        return when {
            trip.hasShopping() && trip.tripMetaData.pickUpStopsCount == 1 -> resourceWrapper.getTimeShoppingTitle(
                deliveryTime
            )

            trip.isBoothPickUp() -> resourceWrapper.getTimeDealsPickupTitle(deliveryTime)
            else -> resourceWrapper.getTimePickupTitle(deliveryTime)
        }
    }

    /**
     * The customer icon wins over a logo. Any non-null logo is loaded remotely, and otherwise the
     * local store drawable is used, which is also what a call with no arguments gets.
     */
    private fun getStopImageSource(showCustomerIcon: Boolean = false, logo: String? = null): ImageSource = when {
        showCustomerIcon -> ImageSource.LocalRes(R.drawable.ic_customer_stop)
        logo != null -> ImageSource.Remote(logo)
        else -> ImageSource.LocalRes(R.drawable.ic_delivery_store)
    }

    /**
     * Returns formatted string for estimated distance
     * @param estimatedDistance estimated distance object
     */
    fun getEstimatedDistance(estimatedDistance: EstDistance?) =
        if (estimatedDistance == null || estimatedDistance.value <= 0)
            /**
             * A null, zero or negative distance shows the empty-miles placeholder. Otherwise the
             * value is formatted to one decimal and that same number is bolded within the unit
             * string.
             */
            resourceWrapper.emptyMilesBulleted
        else
            resourceWrapper.getDistanceLongUnitBulleted(estimatedDistance.value.formatDoubleToOneDecimal())
                .bolding(
                    estimatedDistance.value.formatDoubleToOneDecimal()
                )

    /**
     * Returns list of StopSummaryListItemUIModel ( pickup and dropoff counts list)
     * @param trip ChainTripLite object
     */
    fun getStopsSummaries(trip: ChainTripLite): List<StopSummaryListItemUIModel> {
        // Compares the start point's stopType string against the enum constant's name.
        val isStartPointCustomer =
            trip.startPoint.stopType == StopType.CUSTOMER.name

        // This counts the pickups after the first one. For 3 pickup stops it is 2; for 1 or 0
        // stops it is 0 or -1, and then no extra row is added.
        val extraPickUpStops = trip.tripMetaData.pickUpStopsCount - 1
        val dropOffStopsText =
            resourceWrapper.getDropOffStops(
                trip.tripMetaData.dropOffStopsCount,
            )

        return mutableListOf<StopSummaryListItemUIModel>().apply {
            val primaryStopTitle = getPrimaryStopTitle(trip)

            val stopImage =
                getStopImageSource(isStartPointCustomer, trip.startPoint.logo)

            add(
                StopSummaryListItemUIModel(
                    primaryStopTitle,
                    stopImage,
                    trip.startPoint.label
                )
            )
            // The extra row has no label, and since it calls getStopImageSource() with no
            // arguments it always shows the store icon.
            if (extraPickUpStops > 0) {
                add(
                    StopSummaryListItemUIModel(
                        resourceWrapper.getExtraPickupStops(
                            extraPickUpStops
                        ),
                        getStopImageSource()
                    )
                )
            }

            // The drop-off icon is the opposite of the start point's: if the trip starts at a
            // customer, the drop-offs show the store icon; otherwise they show the customer icon.
            add(
                StopSummaryListItemUIModel(
                    dropOffStopsText,
                    getStopImageSource(!isStartPointCustomer)
                )
            )
        }
    }

    /**
     * Returns formatted hours and minutes duration
     * @param estimatedDuration estimated duration object
     */
    fun getTripEstimatedDurationText(estimatedDuration: EstDuration?, shouldBoldValue: Boolean = false): String {
        // A null, zero or negative duration still goes through getTripDescDuration, using the
        // empty-hours placeholder.
        if (estimatedDuration == null || estimatedDuration.value <= 0) {
            return resourceWrapper.getTripDescDuration(resourceWrapper.emptyHours)
        }
        // The hour and minute units come from the wrapper, and shouldBoldValue only chooses the
        // bolded formatting variant.
        val durationHoursAndMinutes = when {
            shouldBoldValue -> estimatedDuration.value.getFormatHourMinutesBolded(
                resourceWrapper.unitHours,
                resourceWrapper.unitMinutes
            )

            else -> estimatedDuration.value.getFormatHourMinutes(
                resourceWrapper.unitHours,
                resourceWrapper.unitMinutes
            )
        }

        return resourceWrapper.getTripDescDuration(durationHoursAndMinutes)
    }
}
