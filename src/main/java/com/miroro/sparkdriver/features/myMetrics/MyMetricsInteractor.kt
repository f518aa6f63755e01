/*
 * Fetches the current driver's performance summary. It first loads the driver, then requests
 * performance for that driver's driverUserId through the orchestrator API, wrapped by captcha with
 * pxManager. Analytics events are logged when the request is subscribed, when it succeeds and when
 * it fails.
 */
package com.miroro.sparkdriver.features.myMetrics

import com.miroro.sparkdriver.analytics.MyMetricsAnalyticsManager
import com.miroro.sparkdriver.data.model.performance.DriverPerformance
import com.miroro.sparkdriver.data.model.performance.PerformanceRequest
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.extensions.Single

class MyMetricsInteractor(
    private val apiService: OrchestratorApiService,
    private val driverInteractor: DriverInteractor,
    private val metricsAnalyticsManager: MyMetricsAnalyticsManager,
    private val pxManager: PXManager
) {
    fun getDriverPerformanceSummary(): Single<DriverPerformance> {
        // Because of flatMap, the API call and its analytics happen only after getDriver succeeds,
        // and a getDriver error reaches the caller without being logged here. The logging hooks
        // sit after captcha, so they observe the wrapped request, and each subscription to the
        // result logs a new request.
        return driverInteractor.getDriver().flatMap { driver ->
            apiService.getDriverPerformance(PerformanceRequest(driver.driverUserId)).captcha(pxManager)
                .doOnSubscribe { metricsAnalyticsManager.logMyMetricsRequested() }
                .doOnSuccess(metricsAnalyticsManager::logMyMetricsSuccess)
                .doOnError(metricsAnalyticsManager::logMyMetricsError)
        }
    }
}
