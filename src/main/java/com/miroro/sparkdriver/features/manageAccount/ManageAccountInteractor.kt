/*
 * Wraps the driver account-deletion flow as Rx streams: sending a verification code, checking
 * eligibility, loading reason codes and deleting the account. Three methods first take the current
 * driver from DriverInteractor and pass its driverUserId to the repository, so no repository call
 * happens until that driver Single emits. Each call logs an analytics "requested" event, then
 * attaches error and result events with doOnError and doOnSuccess/doOnComplete, which run for each
 * subscription and leave the stream's outcome unchanged.
 */
package com.miroro.sparkdriver.features.manageAccount

import com.miroro.sparkdriver.analytics.ManageAccountAnalyticsManager
import com.miroro.sparkdriver.data.manageAccount.ManageAccountRepository
import com.miroro.sparkdriver.data.model.manageAccount.DeleteAccountReasonCode
import com.miroro.sparkdriver.data.model.manageAccount.DeleteAccountStatus
import com.miroro.sparkdriver.data.model.manageAccount.DeleteDriverAccountRequest
import com.miroro.sparkdriver.data.model.manageAccount.SendCodeType
import com.miroro.sparkdriver.data.model.manageAccount.SendDeleteCodeRequest
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.util.log.LoggerContract

import io.reactivex.Completable
import io.reactivex.Single

class ManageAccountInteractor(
        private val driverInteractor: DriverInteractor,
        private val repository: ManageAccountRepository,
        private val loggerContract: LoggerContract,
        private val manageAccountAnalyticsManager: ManageAccountAnalyticsManager
) {

    fun sendDeleteAccountVerificationCode(): Completable {
        // The requested event is logged inside flatMapCompletable, so it fires once per
        // subscription and only after the driver lookup succeeds; a failed lookup sends no
        // analytics event.
        return driverInteractor.driver.flatMapCompletable { driver ->
            val driverUserId = driver.driverUserId
            // The code is always requested by email; the error and result callbacks below name
            // SendCodeType.EMAIL directly, which matches this value.
            val sendCodeType = SendCodeType.EMAIL
            manageAccountAnalyticsManager.logSendDeleteCodeRequested(driverUserId, sendCodeType.name)
            repository.sendDeleteCode(driver.driverUserId, SendDeleteCodeRequest(sendCodeType))
                    .doOnError { error -> manageAccountAnalyticsManager.logSendDeleteCodeError(driverUserId, SendCodeType.EMAIL.name, error) }
                    .doOnComplete { manageAccountAnalyticsManager.logSendDeleteCodeResult(driverUserId, SendCodeType.EMAIL.name) }
        }
    }

    fun getDriverAccountDeletionEligibility(): Single<DeleteAccountStatus> {
        return driverInteractor.driver.flatMap { driver ->
            val driverUserId = driver.driverUserId
            manageAccountAnalyticsManager.logDeleteAccountEligibilityRequested(driverUserId)
            repository.fetchDriverEligibilityForAccountDeletion(driverUserId)
                    .doOnError { error -> manageAccountAnalyticsManager.logDeleteAccountEligibilityError(driverUserId, error) }
                    .doOnSuccess { deleteAccountStatus -> manageAccountAnalyticsManager.logDeleteAccountEligibilityResult(driverUserId, deleteAccountStatus) }
        }
    }

    fun getDeleteAccountReasonCode(): Single<List<DeleteAccountReasonCode>> {
        // This method needs no driver id, and its requested event is logged when the method is
        // called rather than when the returned Single is subscribed.
        manageAccountAnalyticsManager.logFetchDeleteAccountReasonCodesRequested()
        return repository.fetchDeleteAccountReasonCode()
                .doOnError { error -> manageAccountAnalyticsManager.logFetchDeleteAccountReasonCodesError(error) }
                .doOnSuccess { deleteAccountReasonCode -> manageAccountAnalyticsManager.logFetchDeleteAccountReasonCodesResult(deleteAccountReasonCode) }
    }

    fun deleteAccount(deleteCode: String, reasonCode: String): Completable {
        return driverInteractor.driver.flatMapCompletable { driver ->
            val driverUserId = driver.driverUserId
            // The same request object goes to all three analytics calls, so the requested, error
            // and result events report identical delete code, reason code and fixed "App" value.
            val deleteDriverAccountRequest = DeleteDriverAccountRequest(deleteCode, reasonCode, "App")
            manageAccountAnalyticsManager.logDriverDeleteAccountRequested(driverUserId, deleteDriverAccountRequest)
            repository.deleteDriverAccount(driverUserId, deleteDriverAccountRequest)
                    .doOnError { error ->
                        manageAccountAnalyticsManager.logDriverDeleteAccountError(driverUserId, deleteDriverAccountRequest, error)
                    }
                    .doOnComplete { manageAccountAnalyticsManager.logDriverDeleteAccountResult(driverUserId, deleteDriverAccountRequest) }
        }
    }
}
