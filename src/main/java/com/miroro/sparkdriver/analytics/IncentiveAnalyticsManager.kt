/*
 * Logs analytics for active incentive lists, ongoing incentive details, and earned or expired
 * incentive history. Each fetch has an error method, whose description names the failed fetch, and
 * a success method that attaches a summary map. The two list events share setupPaginationMap under
 * the "incentives" key. The two detail events share setupDetailsResponseMap under
 * "incentiveDetails". All events go through track.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.incentive.IncentiveDetailsResponse
import com.miroro.sparkdriver.data.model.incentive.IncentivePagination
import com.lanletra.anivia.Event as c
import javax.inject.Inject

class IncentiveAnalyticsManager @Inject constructor(private val analytics: Analytics) {

    private fun track(event: c) {
        analytics.track(event)
    }

    /**
     * The ids are interpolated into the description, and a null executionId shows as the text
     * "null". For example: "…incentiveId: 42 and executionId: null".
     */
    fun logEarnedAndExpiredIncentiveDetailsError(exception: Throwable, incentiveId: String, executionId: String?) {
        analytics.buildErrorEvent(
            exception,
            "incentiveHistoryDetail",
            "Error in fetching earned and expired incentive details for incentiveId: $incentiveId and executionId: $executionId"
        ).let {
            track(it)
        }
    }

    fun logEarnedAndExpiredIncentiveDetailsResponse(incentiveDetailsResponse: IncentiveDetailsResponse) {
        analytics.buildEvent(
            "incentiveHistoryDetail",
            "success"
        )
            .apply {
                putValue(setupDetailsResponseMap(incentiveDetailsResponse), "incentiveDetails")
            }
            .let {
                track(it)
            }
    }

    fun getIncentiveHistoryListError(exception: Throwable) {
        analytics.buildErrorEvent(
            exception,
            "incentiveHistory",
            "Error in fetching incentive history list"
        ).let {
            track(it)
        }
    }

    /**
     * Only paging metadata is sent, not the incentives themselves.
     */
    fun getIncentiveHistoryListSuccess(incentivePagination: IncentivePagination) {
        analytics.buildEvent(
            "incentiveHistory",
            "success"
        )
            .apply {
                putValue(setupPaginationMap(incentivePagination), "incentives")
            }
            .let {
                track(it)
            }
    }

    fun logOngoingIncentiveDetailsError(exception: Throwable, incentiveId: String) {
        analytics.buildErrorEvent(
            exception,
            "incentiveDetails",
            "Error in fetching on going incentive details for incentiveId: $incentiveId"
        ).let {
            track(it)
        }
    }

    /**
     * Ongoing details use the "incentiveDetails" name while history details use
     * "incentiveHistoryDetail"; the payload map is built the same way for both.
     */
    fun logOngoingIncentiveDetailsResponse(incentiveDetailsResponse: IncentiveDetailsResponse) {
        analytics.buildEvent(
            "incentiveDetails",
            "success"
        )
            .apply {
                putValue(setupDetailsResponseMap(incentiveDetailsResponse), "incentiveDetails")
            }
            .let {
                track(it)
            }
    }

    fun getIncentiveListError(exception: Throwable) {
        analytics.buildErrorEvent(
            exception,
            "incentiveList",
            "Error in fetching active incentive list"
        ).let {
            track(it)
        }
    }

    /**
     * Active list events use "incentiveList" while history uses "incentiveHistory", with the same
     * pagination map.
     */
    fun getIncentiveListSuccess(incentivePagination: IncentivePagination) {
        analytics.buildEvent(
            "incentiveList",
            "success"
        )
            .apply {
                putValue(setupPaginationMap(incentivePagination), "incentives")
            }
            .let {
                track(it)
            }
    }

    /**
     * Copies the four paging fields as they are. For example, pageNo 2, pageSize 20 and hasNext
     * true records that a further page exists.
     */
    private fun setupPaginationMap(pagination: IncentivePagination): Map<String, Any?> {
        return mapOf(
            "totalSize" to pagination.totalSize,
            "hasNext" to pagination.hasNext,
            "pageNo" to pagination.pageNo,
            "pageSize" to pagination.pageSize
        )
    }

    /**
     * incentiveId and incentiveName are renamed to id and name in the payload.
     */
    private fun setupDetailsResponseMap(incentiveDetailsResponse: IncentiveDetailsResponse): Map<String, Any?> {
        return mapOf(
            "id" to incentiveDetailsResponse.incentiveId,
            "name" to incentiveDetailsResponse.incentiveName,
            "executionId" to incentiveDetailsResponse.executionId
        )
    }

}
