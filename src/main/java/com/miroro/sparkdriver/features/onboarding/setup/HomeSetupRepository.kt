/*
 * Wraps the single server call that records how far a driver has got through onboarding.
 */
package com.miroro.sparkdriver.features.onboarding.setup

import com.miroro.sparkdriver.data.model.OnBoardingRequest
import com.miroro.sparkdriver.data.model.version.AppOnBoardingStatus
import com.miroro.sparkdriver.rest.OrchestratorApiService
import io.reactivex.Completable

/**
 * Posts the driver's onboarding status to the server.
 */
class HomeSetupRepository(private val orchestratorApiService: OrchestratorApiService) {
    /**
     * The status goes out as its lowercaseName inside an OnBoardingRequest; success or failure is
     * reported only through the returned Completable.
     */
    fun updateDriverOnBoardingStatus(driverUserId: String, status: AppOnBoardingStatus): Completable =
        orchestratorApiService.updateDriverOnBoardingStatus(driverUserId, OnBoardingRequest(status.lowercaseName))
}
