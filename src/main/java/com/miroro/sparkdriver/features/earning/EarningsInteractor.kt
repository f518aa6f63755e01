/*
 * Loads one page of the current driver's weekly earnings and keeps a flag for the paycheck info
 * notice in settings. getEarningsData gets the driver, calls the earnings endpoint with a version
 * picked by feature flag, and wraps the call with captcha(pxManager). It drops the page in one
 * pagination case, reports errors or the item count to analytics, then returns the list in
 * ascending seqNumber order.
 */
package com.miroro.sparkdriver.features.earning

import com.miroro.sparkdriver.analytics.EarningsAnalyticsManager
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.earnings.WeeklyEarning
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.sharedprefs.SettingsRepository
import com.miroro.sparkdriver.extensions.Single

class EarningsInteractor(
    private val apiService: OrchestratorApiService,
    private val driverInteractor: DriverInteractor,
    private val earningsAnalyticsManager: EarningsAnalyticsManager,
    private val settingsRepository: SettingsRepository,
    private val pxManager: PXManager,
    private val featureFlagProvider: FeatureFlagProvider
) {

    companion object {
        const val FIRST_PAGE = 0
        /**
         * Sent as the page size on every earnings request.
         */
        const val MAX_ITEMS_PER_PAGE = 13
    }

    // The adjustment credit flag selects the newer earnings API
    private fun getEarningsApiVersion(): String {
        return if (featureFlagProvider.isAdjustmentCreditEarningsEnabled)
            "v5"
        else "v4"
    }

    /**
     * offSet goes to the API unchanged, so the caller chooses which page to ask for.
     */
    fun getEarningsData(offSet: Int = FIRST_PAGE): Single<List<WeeklyEarning>> {
        return driverInteractor.getDriver()
            .flatMap { driver ->
                apiService.getEarningsData(
                    getEarningsApiVersion(),
                    driver.driverUserId,
                    offSet,
                    MAX_ITEMS_PER_PAGE
                ).captcha(pxManager)
            }
            .map {
                // A page with no next page and a pageNo other than 0 gives an empty list even if
                // it holds items, e.g. pageNo 2 with hasNext false gives an empty list. The first
                // page keeps its items in every case.
                if (!it.pagination.hasNext && it.pagination.pageNo != 0) {
                    ArrayList()
                } else {
                    it.weeklyEarnings
                }
            }
            .doOnError {
                // Only logs the error, which still reaches the subscriber. The flag value is read
                // again when the error occurs.
                earningsAnalyticsManager.error(
                    it,
                    "Error on getting earnings data",
                    featureFlagProvider.isAdjustmentCreditEarningsEnabled
                )
            }
            .doOnSuccess {
                // Logs how many items are left after the pagination check, before they are sorted.
                earningsAnalyticsManager.logEarnings(
                    it.size,
                    featureFlagProvider.isAdjustmentCreditEarningsEnabled
                )
            }
            .flattenAsObservable { earningList -> earningList }
            .sorted(Comparator { earning, earning1 -> if (earning.seqNumber > earning1.seqNumber) 1 else -1 })
            .toList()
    }

    /**
     * Reads and sets the shown state through SettingsRepository, so it lasts as long as those
     * settings do.
     */
    fun isPaycheckEarningInfoShown() = settingsRepository.isPaycheckEarningInfoShown

    fun setPaycheckEarningInfoShown() = settingsRepository.setPaycheckEarningInfoShown()
}
