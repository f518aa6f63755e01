/*
 * Wraps four account-deletion calls on the orchestrator API. The two reads, reason codes and
 * eligibility, go through the captcha extension with pxManager. The two Completable calls, sending
 * a delete code and deleting the account, are returned exactly as the API service gives them.
 */
package com.miroro.sparkdriver.data.manageAccount

import com.miroro.sparkdriver.data.model.manageAccount.DeleteAccountReasonCode
import com.miroro.sparkdriver.data.model.manageAccount.DeleteAccountStatus
import com.miroro.sparkdriver.data.model.manageAccount.DeleteDriverAccountRequest
import com.miroro.sparkdriver.data.model.manageAccount.SendDeleteCodeRequest
import com.miroro.sparkdriver.extensions.captcha
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.security.PXManager

import io.reactivex.Completable
import io.reactivex.Single

class ManageAccountRemoteDataSource(
    private val orchestratorApiService: OrchestratorApiService,
    private val pxManager: PXManager
) {
    fun deleteDriverAccount(driverUserId: String, payload: DeleteDriverAccountRequest): Completable {
        return orchestratorApiService.deleteDriverAccount(driverUserId, payload)
    }

    fun fetchDeleteAccountReasonCode(): Single<List<DeleteAccountReasonCode>> {
        // Callers subscribe to the Single that captcha returns, not to the raw API Single, so any
        // behaviour that extension adds applies here.
        return orchestratorApiService.fetchDeleteAccountReasonCode().captcha(pxManager)
    }

    fun fetchDriverEligibilityForAccountDeletion(driverUserId: String): Single<DeleteAccountStatus> {
        return orchestratorApiService.fetchDriverEligibilityForAccDeletion(driverUserId).captcha(pxManager)
    }

    fun sendDeleteCode(driverUserId: String, payload: SendDeleteCodeRequest): Completable {
        return orchestratorApiService.sendDeleteCode(driverUserId, payload)
    }
}
