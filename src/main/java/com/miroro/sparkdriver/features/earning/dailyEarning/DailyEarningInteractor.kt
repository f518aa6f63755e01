/*
 * Loads one day's earnings for the current driver and records the outcome for analytics.
 * getDailyEarningsData first gets the driver, then requests that date from the API with a version
 * string chosen by a feature flag. It logs either the error or a summary of the returned earning,
 * and the flag value goes into both logs.
 */
package com.miroro.sparkdriver.features.earning.dailyEarning

import com.miroro.sparkdriver.analytics.EarningsAnalyticsManager
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.earnings.DailyEarning
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.extensions.Single

class DailyEarningInteractor(
    private val apiService: OrchestratorApiService,
    private val driverInteractor: DriverInteractor,
    private val earningsAnalyticsManager: EarningsAnalyticsManager,
    private val pxManager: PXManager,
    private val featureFlagProvider: FeatureFlagProvider
) {

    private fun getDailyEarningsApiVersion(): String {
        // Read on every request, so a flag change applies from the next call: enabled asks for v5
        // and disabled for v4.
        return when (featureFlagProvider.isAdjustmentCreditEarningsEnabled) {
            true -> "v5"
            false -> "v4"
        }
    }

    /**
     * The driver lookup and the API request form one chain, so doOnError sees failures from either
     * step, and doOnSuccess sees only a fully loaded earning. The logged trip count is the size of
     * its trips list.
     */
    fun getDailyEarningsData(earningDate: String): Single<DailyEarning> =
        driverInteractor
            .driver
            .flatMap { driver ->
                apiService
                    .getDailyEarningsData(
                        getDailyEarningsApiVersion(),
                        driver.driverUserId,
                        earningDate
                    )
                    .captcha(pxManager)
            }.doOnError { error ->
                earningsAnalyticsManager.logDailyEarningError(
                    error,
                    "Error on getting daily earnings data:$earningDate",
                    featureFlagProvider.isAdjustmentCreditEarningsEnabled
                )
            }.doOnSuccess { earning ->
                earningsAnalyticsManager.logDailyEarning(
                    earning.deliveriesAmount,
                    earning.transactionStatus,
                    earning.tipAmount,
                    earning.transactionAmount,
                    earning.date.toString(),
                    earning.trips.size,
                    earning.adjustmentCredit,
                    earning.extras,
                    featureFlagProvider.isAdjustmentCreditEarningsEnabled
                )
            }
}
