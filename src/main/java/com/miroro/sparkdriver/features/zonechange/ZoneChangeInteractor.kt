/*
 * Wraps the server calls for listing the zones a driver can move to and for moving the driver into
 * one. The zone lookup searches by area name or zipcode, turns an invalid-zipcode service error
 * into InvalidZoneException, and logs the result to analytics. Migration reads the driver first,
 * sends a request built from the driver's market and the chosen zone, then reloads the remote
 * driver, clears the feature-flag cache and fetches flags for the new zone. Only after that whole
 * chain succeeds is the SparkNow repository cleared and success logged.
 */
package com.miroro.sparkdriver.features.zonechange

import android.annotation.SuppressLint
import com.miroro.sparkdriver.analytics.ZoneChangeAnalyticsManager
import com.miroro.sparkdriver.common.featureflag.FeatureFlagManager
import com.miroro.sparkdriver.data.cache.CacheRepository
import com.miroro.sparkdriver.data.model.DriverType
import com.miroro.sparkdriver.data.model.common.DefaultHttpException
import com.miroro.sparkdriver.data.model.featureflag.FeatureFlagResponse
import com.miroro.sparkdriver.data.model.zonechange.EligibleZonesResponse
import com.miroro.sparkdriver.data.model.zonechange.InvalidZoneException
import com.miroro.sparkdriver.data.model.zonechange.MigrateZoneRequest
import com.miroro.sparkdriver.data.model.zonechange.Zone
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.sharedprefs.SparkNowRepository

import io.reactivex.Single

/**
 * Responsible for Fetching available zone list and Migrate the zones and handle errors
 */
class ZoneChangeInteractor(
    private val orchestratorApiService: OrchestratorApiService,
    private val driverInteractor: DriverInteractor,
    private val featureFlagManager: FeatureFlagManager,
    private val zoneChangeAnalyticsManager: ZoneChangeAnalyticsManager,
    private val sparkNowRepository: SparkNowRepository,
    private val cacheRepository: CacheRepository,
    private val pxManager: PXManager
) {

    /**
     * Fetch available regions using either area name or zipcode
     * @param currentAreaName current area name
     * @param zipCode optional zipcode, may be null
     * @return Single<EligibleZonesResponse>
     */
    @SuppressLint("CheckResult")
    fun fetchAvailableZones(
        currentAreaName: String? = null,
        zipCode: String? = null
    ): Single<EligibleZonesResponse> =
        orchestratorApiService.fetchZoneList(currentAreaName, zipCode)
            .captcha(pxManager)
            .onErrorResumeNext {
                // Only a DefaultHttpException whose service error description equals
                // "INVALID_ZIPCODE" is mapped; every other error passes through unchanged. Because
                // this mapping sits before doOnError, the analytics error log receives the mapped
                // InvalidZoneException rather than the raw HTTP error.
                if (it is DefaultHttpException && it.serviceErrorResponse?.errorDescription == "INVALID_ZIPCODE")
                    Single.error { InvalidZoneException() }
                else
                    Single.error(it)
            }
            .doOnSuccess { response ->
                zoneChangeAnalyticsManager.logAvailableZoneResponse(
                    currentAreaName,
                    zipCode,
                    response
                )
            }
            .doOnError { zoneChangeAnalyticsManager.logAvailableZoneAPIError(it, currentAreaName, zipCode) }

    /**
     * Ask server to migrate the driver to the new zone
     * On success, reloads the remote driver and runs getFeatureFlags
     * @param selectedZone selected zone
     * @return Single<FeatureFlagResponse?>
     */
    @SuppressLint("CheckResult")
    fun migrateZone(selectedZone: Zone): Single<FeatureFlagResponse?> {
        // The driver is read first because it supplies the user id and market for the request and
        // the driver type for the flag fetch. Single.defer holds off getRemoteDriver until the
        // migrate Completable completes. A getDriver failure skips the error mapping and logging,
        // since those sit inside the flatMap.
        return driverInteractor
            .getDriver()
            .flatMap { driver ->
                orchestratorApiService
                    .migrateZone(driver.driverUserId, getMigrateZoneRequest(selectedZone, driver.market))
                    .andThen(Single.defer { driverInteractor.getRemoteDriver() })
                    .flatMap { getFeatureFlags(selectedZone.zoneName, driver.driverType) }
                    .onErrorResumeNext {
                        // Failures from the migrate call, the driver reload and the flag fetch all
                        // arrive here. "TRIP_IN_PROGRESS" becomes the same InvalidZoneException
                        // used for a bad zipcode, so the exception type alone does not tell
                        // callers which case happened.
                        if (it is DefaultHttpException && it.serviceErrorResponse?.errorDescription == "TRIP_IN_PROGRESS") {
                            Single.error { InvalidZoneException() }
                        } else {
                            Single.error(it)
                        }
                    }
                    .doOnSuccess {
                        // This runs only when migration, reload and flag fetch have all succeeded,
                        // so a failure at any step leaves the SparkNow data in place.
                        clearSparkNowCache()
                        zoneChangeAnalyticsManager.logMigrationZoneSuccess(driver.market, selectedZone)
                    }
                    .doOnError { zoneChangeAnalyticsManager.logMigrateZoneAPIError(it, driver.market, selectedZone) }
            }
    }

    /**
     * Clear the cached feature flags and fetch them again
     * @param zoneName zone name fetched from the driver
     * @param driverType driver type, REGULAR when null
     * @return Single<FeatureFlagResponse?>
     */
    private fun getFeatureFlags(zoneName: String?, driverType: DriverType?): Single<FeatureFlagResponse?> =
        cacheRepository
            .removeFeatureFlagsCache()
            .andThen(featureFlagManager.retrieveFeatureFlags(zoneName.orEmpty(), driverType ?: DriverType.REGULAR))

    /**
     * The market passed in is the driver's current one, not the target zone's; the zone name,
     * store ids and time zone come from the selected zone.
     */
    private fun getMigrateZoneRequest(selectedZone: Zone, currentMarket: String?): MigrateZoneRequest =
        MigrateZoneRequest(currentMarket, selectedZone.zoneName, selectedZone.storeIds, selectedZone.timeZone)

    /**
     * Called only from the migration success path, after the new zone's feature flags have been
     * fetched.
     */
    private fun clearSparkNowCache() = sparkNowRepository.delete()
}
