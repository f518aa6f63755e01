package com.miroro.sparkdriver.features.driver

import com.miroro.sparkdriver.analytics.DriverAnalyticsManager
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository
import com.miroro.sparkdriver.data.cache.CacheRepository
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.DriverType
import com.miroro.sparkdriver.data.model.login.GuestUser
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.sharedprefs.DriverRepository
import com.miroro.sparkdriver.sharedprefs.SparkNowRepository

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Interactor class used to interact with the backend, for driver related data manipulation.
 */
class DriverInteractor(private val driverRepository: DriverRepository,
                       private val cacheRepository: CacheRepository,
                       private val authenticationRepository: IAuthenticationRepository,
                       private val apiService: OrchestratorApiService,
                       private val sparkNowRepository: SparkNowRepository,
                       private val driverAnalyticsManager: DriverAnalyticsManager) {

    /**
     * The driver stored in the repository when this interactor was created.
     */
    val currentDriver: Driver? = driverRepository.driver

    @JvmName("currentDriverOrNull")
    fun getCurrentDriver(): Driver? = currentDriver

    /**
     * The driver as getDriver() gives it, for callers that read it as a property.
     */
    @get:JvmName("driverSingle")
    val driver: Single<Driver>
        get() = getDriver()

    /**
     * Return the driver.
     * @param refreshData - When this parameter is set to true, it will force the driver to be retrieved from the api every time
     * @return [Single] with the driver.
     */
    @JvmOverloads
    fun getDriver(refreshData: Boolean = false): Single<Driver> {
        // Even with refreshData false, the api is used when the stored driver lacks a first name
        // or market.
        return if (refreshData)
            fetchDriverFromApi()
        else
            fetchDriverFromLocal()
    }

    /**
     *   Fetches the driver from the api, saves it and logs the result.
     * */
    private fun fetchDriverFromApi(): Single<Driver> {
        // The stored driver's id takes priority, and the login username is used only when no
        // stored driver or id exists.
        val driverUserId = driverRepository.driver?.driverUserId ?: authenticationRepository.getCurrentUser()?.username
        return apiService.getDriver(driverUserId)
            .flatMap { saveDriver(it) }
            .doOnSuccess { driverAnalyticsManager.logDriverInformation(it) }
            .doOnError { driverAnalyticsManager.logDriverInformationError(it) }
    }

    private fun fetchDriverFromLocal(): Single<Driver> {
        val driver = driverRepository.driver

        // A stored driver is returned only when both firstName and market are non-empty. Otherwise
        // it counts as incomplete and is fetched again.
        return if (driver != null && driver.firstName.isNotNullOrEmpty() && driver.market.isNotNullOrEmpty())
            Single.just(driver)
        else
            fetchDriverFromApi()
    }

    private fun saveDriver(driver: Driver): Single<Driver> =
        driverRepository.saveDriver(driver)
            .doOnSuccess { driverAnalyticsManager.setDriverInfo(it) }

    /**
     * Deletes the driver from cache.
     */
    fun deleteDriver() {
        driverRepository.deleteCurrentDriver()
    }

    /**
     * Delete the driver from cache.
     *
     * @return [Completable] object.
     */
    fun deleteDriverCompletable(): Completable = Completable.fromAction(::deleteDriver)

    /**
     * Gets the driver from the api.
     *
     * @param clearCache when set to true, it will clear the driver cache and force a network call.
     *
     * @return [Single] object with the driver.
     */
    fun getDriverState(clearCache: Boolean = false): Single<Driver> =
        if (clearCache)
            /**
             * The driver cache is removed only when clearCache is true. Both branches end in an
             * api fetch.
             */
            cacheRepository.removeDriverCache().andThen(fetchDriverFromApi())
        else
            fetchDriverFromApi()

    /**
     * Get the remote driver, this will always clean the cache even if the remote call fail.
     *
     * @return [Single] object.
     */
    fun getRemoteDriver(): Single<Driver> = cacheRepository.cleanCacheResponse().andThen(fetchDriverFromApi())


    /**
     * Method to convert Guest to driver
     * @param guestUser - Guest User Object
     * @return Driver Entity
     */
    fun guestUserToDriver(guestUser: GuestUser): Driver {
        val driverUserId = guestUser.driverUserId
        val firstName = guestUser.firstName
        val lastName = guestUser.lastName
        val phoneNo = guestUser.phoneNo
        val emailId = guestUser.emailId
        val driverUUID = guestUser.driverUUID
        // market is always set to the literal "MARKET". A saved guest driver with a non-empty
        // first name therefore passes the local completeness check, and the api is not called for
        // it.
        return Driver(
                driverUserId = driverUserId,
                driverUUID = driverUUID,
                firstName = firstName,
                lastName = lastName,
                emailId = emailId,
                phoneNo = phoneNo,
                market = "MARKET"
        )
    }

    /**
     * Returns false when no driver is stored.
     */
    fun isBoosterOfferEnabled(): Boolean = driverRepository.driver?.isDriverBoosterOfferFeatureEnabled ?: false

    fun isDriverTrackingEligible(): Single<Boolean> {
        val driver = driverRepository.driver
        val isEligible = driver?.let {
            // All three conditions must hold. A missing driver yields false.
            driver.active && driver.isLocationTackingFeatureEnabled && sparkNowRepository.isDriverOnline()
        } ?: false

        return Single.just(isEligible)
    }

    /**
     * Converts the guest user to a picker driver and saves it.
     * @param guestUser - [GuestUser]
     * @return [Single] with the [Driver] object saved.
     */
    fun saveGuestUserAsDriver(guestUser: GuestUser): Single<Driver> = guestUserToDriver(guestUser).apply {
        // The type is set before saving, so the stored driver is always a picker.
        driverType = DriverType.PICKER
    }.let(::saveDriver)
}
