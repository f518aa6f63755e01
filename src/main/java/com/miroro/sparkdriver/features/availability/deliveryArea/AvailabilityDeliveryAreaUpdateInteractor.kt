/*
 * Supplies delivery-area data for the update screen by combining the current driver with the
 * availability repository. getDeliveryArea first fetches the driver and uses that driver's market
 * for the repository call. The banner count and delivery-area updates go straight to the
 * repository.
 */
package com.miroro.sparkdriver.features.availability.deliveryArea

import com.miroro.sparkdriver.data.availablity.AvailabilityRepository
import com.miroro.sparkdriver.data.model.DriverMissingExpectedValue
import com.miroro.sparkdriver.data.model.availability.DeliveryArea
import com.miroro.sparkdriver.data.model.availability.WalmartStore
import com.miroro.sparkdriver.features.driver.DriverInteractor
import io.reactivex.Single

class AvailabilityDeliveryAreaUpdateInteractor(
        private val availabilityRepository: AvailabilityRepository,
        private val driverInteractor: DriverInteractor
) {
    /**
     * Read from the repository on each access; the value is not cached here.
     */
    val bannerCount: Int
        get() = availabilityRepository.getBannerCount()

    fun getDeliveryArea(): Single<DeliveryArea> =
            driverInteractor.getDriver().flatMap {
                // A driver with no market gives DriverMissingExpectedValue as an error instead of
                // calling the repository.
                it.market?.let { market ->
                    availabilityRepository.getDeliveryArea(market, true)
                } ?: Single.error<DeliveryArea>(DriverMissingExpectedValue())
            }

    fun updateBannerCount(bannerCount: Int) {
        availabilityRepository.updateBannerCount(bannerCount)
    }

    fun updateDeliveryArea(areaName: String, stores: List<WalmartStore>): Single<DeliveryArea> =
        availabilityRepository.updateDeliveryArea(areaName, stores)
}
