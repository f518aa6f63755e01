/*
 * Keeps a driver's delivery area and weekly schedule in a local cache backed by a remote source,
 * and reports each successful load or save and each error to an analytics manager. Reads return
 * the cached value unless a refresh is requested or nothing is cached; in that case the remote
 * result is written to the cache before it is emitted. Saving a schedule first resolves the
 * delivery area for the driver's market (cache first) and rejects an area with no stores. It then
 * sends the update remotely and caches the returned schedule and today's availability. Banner
 * count and today's availability text are plain synchronous reads and writes on the local store.
 */
package com.miroro.sparkdriver.data.availablity

import com.miroro.sparkdriver.analytics.AvailabilityAnalyticsManager
import com.miroro.sparkdriver.data.availablity.local.LocalAvailabilityData
import com.miroro.sparkdriver.data.availablity.remote.RemoteAvailabilityData
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.DriverMissingExpectedValue
import com.miroro.sparkdriver.data.model.availability.DayOfWeekSchedule
import com.miroro.sparkdriver.data.model.availability.DayOfWeekScheduleUpdateRequest
import com.miroro.sparkdriver.data.model.availability.DeliveryArea
import com.miroro.sparkdriver.data.model.availability.WalmartStore
import com.miroro.sparkdriver.data.model.availability.WeeklySchedule
import io.reactivex.Completable
import io.reactivex.Single

class AvailabilityRepository(
    private val remoteAvailabilityData: RemoteAvailabilityData,
    private val localAvailabilityData: LocalAvailabilityData,
    private val availabilityAnalyticsManager: AvailabilityAnalyticsManager
) : IAvailabilityDataSource {

    /**
     * Signals an empty store list as an error inside the stream rather than throwing, so the save
     * chain stops before any update request is built.
     */
    @Throws(IllegalArgumentException::class)
    private fun checkDeliveryArea(deliveryArea: DeliveryArea): Single<DeliveryArea> {
        return if (deliveryArea.stores.isEmpty()) {
            Single.error(Exception("Stores must not be empty"))
        } else {
            Single.just(deliveryArea)
        }
    }

    // <editor-fold desc="IAvailabilityDataSource Implementation">

    override fun cleanData(): Completable {
        // Clearing is deferred until subscription, so nothing is removed if the caller never
        // subscribes.
        return Completable.fromAction {
            localAvailabilityData.cleanData()
        }
    }

    override fun getBannerCount(): Int {
        return localAvailabilityData.bannerCount
    }

    override fun getDeliveryArea(market: String, refresh: Boolean): Single<DeliveryArea> {
        val localDeliveryArea =
            localAvailabilityData.deliveryArea

        // Example: refresh = false with a cached area returns that area with no network call and
        // no analytics event; refresh = true always goes remote.
        if (refresh || localDeliveryArea == null) {
            // The emitted area is whatever saveDeliveryArea returns, so analytics sees the saved
            // value rather than the raw remote one.
            return remoteAvailabilityData
                .getDeliveryArea(market)
                .flatMap { deliveryArea ->
                    localAvailabilityData.saveDeliveryArea(deliveryArea)
                }
                .doOnSuccess { deliveryAreaResult ->
                    availabilityAnalyticsManager.getDeliveryArea(deliveryAreaResult)
                }
                .doOnError { throwable ->
                    availabilityAnalyticsManager.error(
                        throwable,
                        "Error on getting delivery area"
                    )
                }
        }

        // Reached only when the cached area is non-null, because the null case returned above.
        return Single.just(localDeliveryArea)
    }

    override fun getTodaysAvailabilityText(): String? {
        return localAvailabilityData.todaysAvailabilityText
    }

    override fun getWeeklySchedule(
        driverUserId: String,
        refresh: Boolean
    ): Single<WeeklySchedule> {
        val localWeeklySchedule =
            localAvailabilityData.weeklySchedule

        if (refresh || localWeeklySchedule == null) {
            return remoteAvailabilityData
                .getWeeklySchedule(driverUserId)
                .map { weeklySchedule ->
                    weeklySchedule.apply {
                        // The schedule object itself is modified through apply, and its list is
                        // replaced with the result of toList() before it is cached.
                        dayOfWeekScheduleList = dayOfWeekScheduleList.toList()
                    }
                }
                .doOnError { throwable ->
                    availabilityAnalyticsManager.error(
                        throwable,
                        "Error on getting week schedule"
                    )
                }
                .doOnSuccess {
                    // The cache is written only on success, so a failed fetch leaves the earlier
                    // cached schedule and today's text unchanged.
                    localAvailabilityData.saveWeeklySchedule(it)
                    localAvailabilityData.saveTodaysAvailability(it.dayOfWeekScheduleList)
                    availabilityAnalyticsManager.getWeeklySchedule(it)
                }
        }

        // The cached schedule is returned without a remote call or an analytics event.
        return Single.just(localWeeklySchedule)
    }

    override fun saveWeeklySchedule(
        driver: Driver,
        dayOfWeekScheduleList: List<DayOfWeekSchedule>
    ): Single<WeeklySchedule> {
        // Copying the market into a local value lets the null check smart-cast it for the call
        // below.
        val driverMarket = driver.market
        return if (driverMarket != null) {
            // refresh = false reuses the cached area and fetches and caches one only when none is
            // stored.
            getDeliveryArea(driverMarket, false)
                .flatMap { deliveryArea ->
                    checkDeliveryArea(deliveryArea)
                }
                .map { deliveryArea ->
                    DayOfWeekScheduleUpdateRequest(
                        driver.driverUserId,
                        deliveryArea,
                        dayOfWeekScheduleList
                    )
                }
                .flatMap { updateScheduleRequest ->
                    remoteAvailabilityData.saveWeeklySchedule(updateScheduleRequest)
                }
                .map {
                    // Applies the same list replacement as getWeeklySchedule, so a schedule cached
                    // by either path has the same form.
                    it.apply {
                        this.dayOfWeekScheduleList = this.dayOfWeekScheduleList.toList()
                    }
                }
                .doOnError { throwable ->
                    availabilityAnalyticsManager.error(
                        throwable,
                        "Error on saving week schedule"
                    )
                }
                .doOnSuccess {
                    // Updates the cache and today's availability from the server's response, not
                    // from the list that was passed in.
                    localAvailabilityData.saveWeeklySchedule(it)
                    localAvailabilityData.saveTodaysAvailability(it.dayOfWeekScheduleList)
                    availabilityAnalyticsManager.saveWeekSchedule(it)
                }
        } else {
            // This branch has no doOnError, so a missing market produces no analytics error event
            // and makes no remote call.
            Single.error(DriverMissingExpectedValue())
        }
    }

    override fun updateBannerCount(bannerCount: Int) {
        localAvailabilityData.saveBannerCount(bannerCount)
    }

    override fun updateDeliveryArea(
        areaName: String,
        stores: List<WalmartStore>
    ): Single<DeliveryArea> {
        // Only the local store is updated here, and no remote request is made.
        return localAvailabilityData
            .updateDeliveryArea(areaName, stores)
            .doOnError { throwable ->
                availabilityAnalyticsManager.error(
                    throwable,
                    "Error on saving delivery area"
                )
            }
            .doOnSuccess { deliveryArea ->
                availabilityAnalyticsManager.saveDeliveryArea(deliveryArea)
            }
    }

    // </editor-fold>
}
