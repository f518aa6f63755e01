package com.miroro.sparkdriver.features.offers

import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.sharedprefs.SparkNowRepository

/**
 * What the offers screen needs to know about the driver's booster offers (go online).
 */
class OffersInteractor(
    private val driverInteractor: DriverInteractor,
    private val sparkNowRepository: SparkNowRepository
) {
    /**
     * The driver has the booster-offer feature and the booster offer is switched on for them.
     */
    fun isBoosterOfferAvailableForDriver(): Boolean =
        driverInteractor.isBoosterOfferEnabled() && sparkNowRepository.getBoosterOfferEnabled()
}
