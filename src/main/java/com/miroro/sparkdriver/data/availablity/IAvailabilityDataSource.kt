/*
 * Defines the availability data contract. Cache-aware reads take a refresh flag, and schedule
 * saves and cleanup run asynchronously through Single and Completable. Banner count and today's
 * availability text are read synchronously.
 */
package com.miroro.sparkdriver.data.availablity

import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.availability.DayOfWeekSchedule
import com.miroro.sparkdriver.data.model.availability.DeliveryArea
import com.miroro.sparkdriver.data.model.availability.WalmartStore
import com.miroro.sparkdriver.data.model.availability.WeeklySchedule
import io.reactivex.Completable
import io.reactivex.Single

interface IAvailabilityDataSource {

    fun cleanData(): Completable

    fun getBannerCount(): Int

    /**
     * Passing refresh as true asks for fresh remote data instead of any cached area.
     */
    fun getDeliveryArea(market: String, refresh: Boolean): Single<DeliveryArea>

    fun getTodaysAvailabilityText(): String?

    fun getWeeklySchedule(driverUserId: String, refresh: Boolean): Single<WeeklySchedule>

    /**
     * The driver supplies the market used to find the delivery area sent with the update.
     */
    fun saveWeeklySchedule(
        driver: Driver,
        dayOfWeekScheduleList: List<DayOfWeekSchedule>
    ): Single<WeeklySchedule>

    fun updateBannerCount(bannerCount: Int)

    fun updateDeliveryArea(areaName: String, stores: List<WalmartStore>): Single<DeliveryArea>
}
