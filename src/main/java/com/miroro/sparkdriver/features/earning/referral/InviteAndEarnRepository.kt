/*
 * Wraps the orchestrator API calls for referral features: fetching a driver's referral details,
 * submitting a referrer code and paging through referred-driver incentives. The two reads pass
 * through the captcha extension with the PXManager; the submit call does not.
 */
package com.miroro.sparkdriver.features.earning.referral

import com.miroro.sparkdriver.data.model.earnings.ReferralDetails
import com.miroro.sparkdriver.data.model.referral.ReferralResponse
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.security.PXManager
import io.reactivex.Completable
import com.miroro.sparkdriver.extensions.Single

class InviteAndEarnRepository(
    private val orchestratorApiService: OrchestratorApiService,
    private val pxManager: PXManager
) {

    fun fetchReferralDetails(driverUserId: String): Single<ReferralDetails> {
        // Unwraps the response to its referralDetails field.
        return orchestratorApiService.getReferralDetails(driverUserId).captcha(pxManager)
            .map { response -> response.referralDetails }
    }

    fun submitReferralCode(referralCode: String, driverUserId: String): Completable {
        val request = ReferralCodeRequest(
            referrerCode = referralCode
        )
        return orchestratorApiService.submitReferralCode(driverUserId, request)
    }

    fun getReferredDriverIncentivesList(
        driverId: String,
        page: Int,
        pageSize: Int
    ): Single<ReferralResponse> {
        // page and pageSize go to the API unchanged.
        return orchestratorApiService.getReferralsIncentiveList(driverId,page, pageSize).captcha(pxManager)
    }
}
