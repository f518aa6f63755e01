package com.miroro.sparkdriver.features.incentives.incentiveList

import com.miroro.sparkdriver.data.model.incentive.IncentiveListResponse
import com.miroro.sparkdriver.features.incentives.IncentiveRepository

import io.reactivex.r

import javax.inject.Inject

class IncentiveListInteractor @Inject constructor(private val incentiveRepository: IncentiveRepository) {

    /**
     * Asks for ongoing incentives only, passing the page number and page size to the repository
     * unchanged.
     */
    fun getIncentiveList(pageNo: Int, pageSize: Int): r<IncentiveListResponse> {
        return incentiveRepository.getOngoingIncentiveList(pageNo, pageSize)
    }
}
