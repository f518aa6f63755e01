package com.miroro.swift.sortation.home

import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.swift.sortation.trips.SortationTripUseCase
import io.reactivex.Single

class SortationHomeInteractor(
    private val driverInteractor: DriverInteractor,
    private val tripUseCase: SortationTripUseCase
) {

    fun getDriver(): Single<Driver> {
        // On error, fall back to the driver lookup without the flag
        return driverInteractor.getDriver(true).onErrorResumeNext { driverInteractor.getDriver() }
    }
}
