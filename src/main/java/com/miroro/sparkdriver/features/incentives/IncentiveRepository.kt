package com.miroro.sparkdriver.features.incentives

import com.miroro.sparkdriver.analytics.IncentiveAnalyticsManager
import com.miroro.sparkdriver.data.model.incentive.IncentiveDetailsResponse
import com.miroro.sparkdriver.data.model.incentive.IncentiveListResponse
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.extensions.Single

/**
 * Every call resolves the current driver first and sends its driverUserId, so no request is made
 * if that lookup fails. Each API Single goes through captcha(pxManager) before reaching the
 * caller.
 */
class IncentiveRepository(
    private val driverInteractor: DriverInteractor,
    private val apiService: OrchestratorApiService,
    private val incentiveAnalyticsManager: IncentiveAnalyticsManager,
    private val pxManager: PXManager
) {

    /**
     * Fetches the list of Incentive active promotions for the Gig driver
     *
     * @param pageNo Page position of the list
     * @param pageSize Number of items in a page
     */
    fun getOngoingIncentiveList(
        pageNo: Int,
        pageSize: Int
    ): Single<IncentiveListResponse> =
        driverInteractor.driver.flatMap { driver ->
            apiService.getIncentiveActivePromotionList(
                driver.driverUserId,
                pageNo,
                pageSize
            ).captcha(pxManager)
        }.doOnSuccess { recordResponse ->
            incentiveAnalyticsManager.getIncentiveListSuccess(recordResponse.pagination)
        }.doOnError { throwable ->
            incentiveAnalyticsManager.getIncentiveListError(throwable)
        }

    /**
     * Get specific promotion details with incentive Id
     *
     * @param incentiveId Incentive Identifier
     */
    fun getOngoingIncentiveDetails(incentiveId: String): Single<IncentiveDetailsResponse> =
        driverInteractor.driver.flatMap { driver ->
            apiService.getOngoingIncentiveDetails(
                incentiveId,
                driver.driverUserId
            ).captcha(pxManager)
        }

    /**
     * Fetches the list of attempted Incentive promotions for the Gig driver
     *
     * @param pageNo Page position of the list
     * @param pageSize Number of items in a page
     */
    fun getIncentiveHistoryList(
        pageNo: Int,
        pageSize: Int
    ): Single<IncentiveListResponse> =
        driverInteractor.driver.flatMap { driver ->
            apiService.getIncentivePromotionHistoryList(
                driver.driverUserId,
                pageNo,
                pageSize
            ).captcha(pxManager)
        }.doOnSuccess { recordResponse ->
            incentiveAnalyticsManager.getIncentiveHistoryListSuccess(recordResponse.pagination)
        }.doOnError { throwable ->
            incentiveAnalyticsManager.getIncentiveHistoryListError(throwable)
        }

    /**
     * Get specific attempted promotion details with execution id
     *
     * @param executionId Execution id of the attempted promotion
     */
    fun getEarnedAndExpiredIncentiveDetails(
        incentiveId: String,
        executionId: String
    ): Single<IncentiveDetailsResponse> =
        driverInteractor.driver.flatMap { driver ->
            apiService.getEarnedAndExpiredIncentiveDetails(
                executionId,
                driver.driverUserId,
                incentiveId
            ).captcha(pxManager)
        }
}
