package com.miroro.sparkdriver.features.incentives.incentiveDetails

import io.reactivex.Single
import com.miroro.sparkdriver.analytics.IncentiveAnalyticsManager
import com.miroro.sparkdriver.data.model.incentive.IncentiveDetailsResponse
import com.miroro.sparkdriver.features.incentives.IncentiveRepository

class IncentiveDetailsInteractor constructor(
    private val incentiveRepository: IncentiveRepository,
    private val analyticsManager: IncentiveAnalyticsManager
) {

    /**
     * Expired and earned details are looked up by incentive id and execution id (the presenter
     * only asks for them when it has an execution id; the request path needs one).
     * Analytics gets the response or the error.
     */
    fun getEarnedAndExpiredIncentiveDetails(
        incentiveId: String,
        executionId: String
    ): Single<IncentiveDetailsResponse> {
        return incentiveRepository.getEarnedAndExpiredIncentiveDetails(incentiveId, executionId)
            .doOnSuccess {
                analyticsManager.logEarnedAndExpiredIncentiveDetailsResponse(it)
            }
            .doOnError {
                // Errors are logged with both request ids so a failure can be tied to its
                // incentive.
                analyticsManager.logEarnedAndExpiredIncentiveDetailsError(
                    it,
                    incentiveId,
                    executionId
                )
            }
    }

    /**
     * Ongoing incentives are requested by incentive id alone.
     */
    fun getOngoingIncentiveDetails(incentiveId: String): Single<IncentiveDetailsResponse> {
        return incentiveRepository.getOngoingIncentiveDetails(incentiveId)
            .doOnSuccess {
                analyticsManager.logOngoingIncentiveDetailsResponse(it)
            }
            .doOnError {
                analyticsManager.logOngoingIncentiveDetailsError(it, incentiveId)
            }
    }

}
