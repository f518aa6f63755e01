/*
 * Returns data.driverStatus only when boosterOffer.enableBoosterOption is true; otherwise throws
 * BoosterOfferDisabledException, which FetchDriverBoosterSlotsErrorMapper passes through
 * unchanged.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.data.model.availability.realtime.BoosterOfferSlots
import com.miroro.sparkdriver.data.model.availability.realtime.DriverBoosterOfferStatus

internal object FetchDriverBoosterOfferSlotsMapper : (BoosterOfferSlots) -> DriverBoosterOfferStatus {
    override fun invoke(data: BoosterOfferSlots): DriverBoosterOfferStatus {
        if (data.boosterOffer.enableBoosterOption)
            return data.driverStatus
        throw BoosterOfferDisabledException()
    }
}
