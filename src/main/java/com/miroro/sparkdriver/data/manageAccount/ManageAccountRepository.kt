/*
 * Exposes the account-deletion operations by forwarding each of its four methods, with unchanged
 * arguments, to ManageAccountRemoteDataSource. It adds no caching or transformation. Captcha
 * handling for the two fetches comes from the data source. Nothing here enforces an order among
 * the eligibility, reason-code, send-code and delete calls, so callers must sequence them.
 */
package com.miroro.sparkdriver.data.manageAccount

import com.miroro.sparkdriver.data.model.manageAccount.DeleteAccountReasonCode
import com.miroro.sparkdriver.data.model.manageAccount.DeleteAccountStatus
import com.miroro.sparkdriver.data.model.manageAccount.DeleteDriverAccountRequest
import com.miroro.sparkdriver.data.model.manageAccount.SendDeleteCodeRequest

import io.reactivex.Completable
import io.reactivex.Single

class ManageAccountRepository(private val remoteDataSource: ManageAccountRemoteDataSource) {

    fun deleteDriverAccount(driverUserId: String, payload: DeleteDriverAccountRequest): Completable {
        return remoteDataSource.deleteDriverAccount(driverUserId, payload)
    }

    fun fetchDeleteAccountReasonCode(): Single<List<DeleteAccountReasonCode>> {
        return remoteDataSource.fetchDeleteAccountReasonCode()
    }

    fun fetchDriverEligibilityForAccountDeletion(driverUserId: String): Single<DeleteAccountStatus> {
        return remoteDataSource.fetchDriverEligibilityForAccountDeletion(driverUserId)
    }

    fun sendDeleteCode(driverUserId: String, payload: SendDeleteCodeRequest): Completable {
        return remoteDataSource.sendDeleteCode(driverUserId, payload)
    }
}
