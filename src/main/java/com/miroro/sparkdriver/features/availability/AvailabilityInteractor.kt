/*
 * Loads and saves a driver's weekly availability by combining driver lookups from DriverInteractor
 * with AvailabilityRepository calls. Loading requests the weekly schedule and the delivery area of
 * the driver's market together and merges them into one WeeklySchedule. A driver without a market
 * makes loading fail. Saving first resolves the current driver, then hands it with the day list to
 * the repository.
 */
package com.miroro.sparkdriver.features.availability

import com.miroro.sparkdriver.data.availablity.AvailabilityRepository
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.DriverMissingExpectedValue
import com.miroro.sparkdriver.data.model.availability.DayOfWeekSchedule
import com.miroro.sparkdriver.data.model.availability.DeliveryArea
import com.miroro.sparkdriver.data.model.availability.WeeklySchedule
import com.miroro.sparkdriver.features.driver.DriverInteractor
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * Interactor for Availability
 */
class AvailabilityInteractor(private val availabilityRepository: AvailabilityRepository,
                             private val driverInteractor: DriverInteractor) {

    fun getDriver(): Single<Driver> {
        return driverInteractor.driver
    }

    fun getDriverScheduleData(driver: Driver): Single<WeeklySchedule> {
        val weeklyScheduleObservable = availabilityRepository.getWeeklySchedule(driver.driverUserId, true)

        // A null market leaves deliveryAreaObservable null, which selects the error branch below.
        val deliveryAreaObservable = driver.market?.let {
            availabilityRepository.getDeliveryArea(it, false)
        }
        return if (deliveryAreaObservable == null) {
            // Emits DriverMissingExpectedValue without asking the repository for the delivery
            // area.
            Single.error(DriverMissingExpectedValue())
        } else {
            // zip waits for both sources to succeed; if either one errors, the combined Single
            // errors too.
            Single.zip(
                    weeklyScheduleObservable,
                    deliveryAreaObservable,
                    BiFunction<WeeklySchedule, DeliveryArea, WeeklySchedule> { schedule, area ->
                        schedule.deliveryArea = area
                        return@BiFunction schedule
                    }
            )
        }
    }

    fun saveWeeklySchedule(dayOfWeekScheduleList: MutableList<DayOfWeekSchedule>): Single<WeeklySchedule> {
        // Uses the driver from driverInteractor, not a caller-supplied one, so every save goes to
        // the current driver.
        return driverInteractor.driver
                .flatMap { driver ->
                    availabilityRepository.saveWeeklySchedule(driver, dayOfWeekScheduleList)
                }
    }
}
