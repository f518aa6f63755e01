/*
 * Thin facade that gives the sort-center presenter the current trip from the trip use case and the
 * driver from the driver interactor.
 */
package com.miroro.swift.sortation.trips.sortcenter

import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.swift.sortation.trips.SortationTripUseCase

class SortCenterInteractor(
    private val driverInteractor: DriverInteractor,
    private val tripUseCase: SortationTripUseCase) {

    fun getCurrentTrip() = tripUseCase.getCurrentTrip()

    fun loadDriver() = driverInteractor.driver
}
