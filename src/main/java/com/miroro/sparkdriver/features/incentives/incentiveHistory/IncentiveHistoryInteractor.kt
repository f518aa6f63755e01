/*
 * A thin pass-through that fetches one page of incentive history from the repository as a Single.
 * MAX_ITEMS_PER_PAGE is the page size the history screen's adapter uses.
 */
package com.miroro.sparkdriver.features.incentives.incentiveHistory

import io.reactivex.Single
import com.miroro.sparkdriver.data.model.incentive.IncentiveListResponse
import com.miroro.sparkdriver.features.incentives.IncentiveRepository

class IncentiveHistoryInteractor(private val incentiveRepository: IncentiveRepository) {

    fun getIncentiveHistory(pageNo: Int, pageSize: Int): Single<IncentiveListResponse> {
        return incentiveRepository.getIncentiveHistoryList(pageNo, pageSize)
    }

    companion object {
        const val MAX_ITEMS_PER_PAGE = 13
    }
}
