/*
 * Fetches engaged time for the current driver as one chained single. It first obtains the driver,
 * then builds a request from that driver's user id and the aggregation type. It then calls the
 * orchestrator API with the captcha handling from pxManager applied. Outcomes are logged, and
 * errors still propagate to the caller. The class keeps no state between calls.
 */
package com.miroro.sparkdriver.features.engagedHours

import com.miroro.sparkdriver.data.model.engagedHours.AggregationType
import com.miroro.sparkdriver.data.model.engagedHours.EngagedTime
import com.miroro.sparkdriver.data.model.engagedHours.EngagedTimeRequest
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.util.log.LoggerContract
import com.miroro.sparkdriver.extensions.Single

private const val TAG = "EngagedHoursInteractor"

class EngagedHoursInteractor(
    private val apiService: OrchestratorApiService,
    private val driverInteractor: DriverInteractor,
    private val logger: LoggerContract,
    private val pxManager: PXManager
) {
    fun getEngagedHours(type: AggregationType): Single<EngagedTime> {
        return driverInteractor.getDriver()
            .map {
                // The type is sent as its enum constant name, e.g. AggregationType.QUARTERLY
                // becomes "QUARTERLY".
                EngagedTimeRequest(
                    it.driverUserId,
                    type.name
                )
            }
            .flatMap { request ->
                apiService.getEngagedHours(request).captcha(pxManager)
            }.doOnSuccess { logger.printLog(TAG, "Engaged hours fetched successfully.") }
            .doOnError { e ->
                logger.printErrorLog(TAG, e, "Error in fetching engaged hours")
            }
    }
}
