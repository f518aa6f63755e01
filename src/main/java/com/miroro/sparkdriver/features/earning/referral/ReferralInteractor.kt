/*
 * Runs referral repository calls for the current driver and records analytics around each one.
 * Every method logs a "requested" event as soon as it is called, not on subscription. It then
 * resolves the driver through DriverInteractor, makes the repository call with the driver's user
 * id, and logs the success or the error as the result passes through. The two fetches turn their
 * Single into an Observable, and submitCode returns a Completable.
 */
package com.miroro.sparkdriver.features.earning.referral

import com.miroro.sparkdriver.data.model.earnings.ReferralDetails
import com.miroro.sparkdriver.data.model.referral.ReferralResponse
import com.miroro.sparkdriver.extensions.errorCode
import com.miroro.sparkdriver.extensions.errorMessage
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.earning.referral.analytics.ReferralAnalyticsManager
import io.reactivex.Completable
import io.reactivex.Observable

class ReferralInteractor(
    private val inviteAndEarnRepository: InviteAndEarnRepository,
    private val driverInteractor: DriverInteractor,
    private val referralAnalyticsManager: ReferralAnalyticsManager
) {

    fun fetchReferralDetails(): Observable<ReferralDetails> {

        // Fires when the method is called, even if the returned Observable is never subscribed.
        referralAnalyticsManager.getReferralRequested()

        return driverInteractor
            .getDriver()
            .flatMap { driver -> inviteAndEarnRepository.fetchReferralDetails(driver.driverUserId) }
            .doOnSuccess { referralAnalyticsManager.getReferralResult(it) }
            .doOnError { referralAnalyticsManager.getReferralError(it.errorCode(),it.errorMessage()) }
            .toObservable()
    }

    /**
     * pageNo is passed through as is, and every request asks for a fixed MAX_ITEMS_PER_PAGE items.
     */
    fun fetchReferralFromApi(
        pageNo: Int,
    ): Observable<ReferralResponse> {

        referralAnalyticsManager.getReferralStatusRequested()

        return driverInteractor
            .getDriver()
            .flatMap { driver ->
                inviteAndEarnRepository
                    .getReferredDriverIncentivesList(driver.driverUserId, pageNo, MAX_ITEMS_PER_PAGE)
            }
            .doOnSuccess { referralAnalyticsManager.getReferralStatusResult(it)  }
            .doOnError { referralAnalyticsManager.getReferralStatusError(it.errorMessage(), it.errorCode()) }
            .toObservable()
    }

    fun submitCode(code: String): Completable {
        // The code is attached to the requested, result and error events, so each submission can
        // be told apart.
        referralAnalyticsManager.submitReferralRequested(code)
        return driverInteractor
            .getDriver()
            .flatMapCompletable { driver ->
                inviteAndEarnRepository.submitReferralCode(code, driver.driverUserId)
            }
            .doOnComplete { referralAnalyticsManager.submitReferralResult(code) }
            .doOnError { referralAnalyticsManager.submitReferralError(code, it.errorMessage(), it.errorCode()) }
    }

    companion object {
        /**
         * ReferralStatusFragment uses the same value as its endless page size. A page with fewer
         * than 10 items therefore tells the adapter that the list has ended.
         */
        const val MAX_ITEMS_PER_PAGE = 10
    }
}
