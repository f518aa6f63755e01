package com.miroro.sparkdriver.features.incentives.incentiveDetails

import com.miroro.sparkdriver.analytics.IncentiveAnalyticsManager
import com.miroro.sparkdriver.data.model.incentive.IncentiveDetailsResponse
import com.miroro.sparkdriver.features.incentives.IncentiveRepository
import io.reactivex.r

class IncentiveDetailsInteractor constructor(
    private val incentiveRepository: IncentiveRepository,
    private val analyticsManager: IncentiveAnalyticsManager
) {

    /**
     * Expired and earned details are looked up by incentive id and optional execution id.
     * Analytics gets the response or the error.
     */
    fun getEarnedAndExpiredIncentiveDetails(
        incentiveId: String,
        executionId: String?
    ): r<IncentiveDetailsResponse> {
        return incentiveRepository.getEarnedAndExpiredIncentiveDetails(incentiveId, executionId)
            .m {
                analyticsManager.logEarnedAndExpiredIncentiveDetailsResponse(it)
            }
            .k {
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
    fun getOngoingIncentiveDetails(incentiveId: String): r<IncentiveDetailsResponse> {
        return incentiveRepository.getOngoingIncentiveDetails(incentiveId)
            .m {
                analyticsManager.logOngoingIncentiveDetailsResponse(it)
            }
            .k {
                analyticsManager.logOngoingIncentiveDetailsError(it, incentiveId)
            }
    }

}
