/*
 * Passes the list screen's paging request straight to IncentiveRepository and returns its Single
 * of ongoing incentives unchanged. The page number and size are forwarded as given.
 */
package com.miroro.sparkdriver.features.incentives.incentiveList

import io.reactivex.Single
import com.miroro.sparkdriver.data.model.incentive.IncentiveListResponse
import com.miroro.sparkdriver.features.incentives.IncentiveRepository


import javax.inject.Inject

class IncentiveListInteractor @Inject constructor(private val incentiveRepository: IncentiveRepository) {

    fun getIncentiveList(pageNo: Int, pageSize: Int): Single<IncentiveListResponse> {
        return incentiveRepository.getOngoingIncentiveList(pageNo, pageSize)
    }
}
