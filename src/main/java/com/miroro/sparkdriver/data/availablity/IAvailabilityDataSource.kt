package com.miroro.sparkdriver.data.availablity

import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.availability.DayOfWeekSchedule
import com.miroro.sparkdriver.data.model.availability.DeliveryArea
import com.miroro.sparkdriver.data.model.availability.WalmartStore
import com.miroro.sparkdriver.data.model.availability.WeeklySchedule
import io.reactivex.b
import io.reactivex.r

interface IAvailabilityDataSource {

    fun cleanData(): b

    fun getBannerCount(): Int

    /**
     * refresh forces a remote fetch; otherwise a stored area is returned when present.
     */
    fun getDeliveryArea(market: String, refresh: Boolean): r<DeliveryArea>

    fun getTodaysAvailabilityText(): String

    fun getWeeklySchedule(driverUserId: String, refresh: Boolean): r<WeeklySchedule>

    /**
     * The driver needs a market, and the delivery area used must have at least one store.
     */
    fun saveWeeklySchedule(
        driver: Driver,
        dayOfWeekScheduleList: List<DayOfWeekSchedule>
    ): r<WeeklySchedule>

    fun updateBannerCount(bannerCount: Int)

    fun updateDeliveryArea(areaName: String, stores: List<WalmartStore>): r<DeliveryArea>
}
