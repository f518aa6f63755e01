/*
 * Serves reason codes for reschedule, postpone and failed validation from a local cache, and goes
 * to the remote source only when the cached list is empty. A fetched list passes through the local
 * insert, and the insert's result is what gets emitted. On any error, reschedule and postpone fall
 * back to a bundled asset list, but failed validation does not.
 */
package com.miroro.sparkdriver.data.reasons

import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.reasons.local.LocalReasonCodesData
import com.miroro.sparkdriver.data.reasons.remote.RemoteReasonCodesData
import io.reactivex.Single

class ReasonCodesRepository constructor(
    private val localReasonCodesData: LocalReasonCodesData,
    private val remoteReasonCodesData: RemoteReasonCodesData
) {

    // Cached reasons are used when present; otherwise they are fetched remotely and stored.
    fun getReasonCodesForReschedule(): Single<List<ReturnReason>> =
        localReasonCodesData.getReasonCodesForReschedule()
            .filter { it.isNotEmpty() }
            .switchIfEmpty(Single.defer { fetchRescheduleReasons() })

    /**
     * Built only when the cache is empty, because the caller wraps this call in Single.defer.
     */
    private fun fetchRescheduleReasons() =
        remoteReasonCodesData.getReasonCodesForReschedule()
            .flatMap {
                // The insert's own Single supplies the emitted value, so subscribers get whatever
                // the insert hands back.
                localReasonCodesData.insertReasonCodesForReschedule(it)
            }
            .onErrorReturn {
                // Any error, whether from the remote call or from the insert, yields the asset
                // list. That list is never cached, so the next call tries the remote source again.
                localReasonCodesData.reasonCodesListFromAsset
            }

    fun getReasonCodesForPostpone(): Single<List<ReturnReason>> =
        localReasonCodesData.getReasonCodesForPostpone()
            .filter { it.isNotEmpty() }
            .switchIfEmpty(Single.defer { fetchPostponeReasons() })

    private fun fetchPostponeReasons() =
        remoteReasonCodesData.getReasonCodesForPostpone()
            .flatMap {
                localReasonCodesData.insertReasonCodesForPostpone(it)
            }
            .onErrorReturn {
                localReasonCodesData.reasonCodesListFromAsset
            }

    /**
     * Reads the reschedule cache and the remote reschedule list, but stores the result through the
     * failed-validation insert.
     */
    fun getReasonCodesForFailedValidation(): Single<List<ReturnReason>> =
        localReasonCodesData.getReasonCodesForReschedule()
            .filter { it.isNotEmpty() }
            .switchIfEmpty(Single.defer { fetchFailedValidationReasons() })

    /**
     * This method has no onErrorReturn, so a remote or insert failure reaches the subscriber as an
     * error.
     */
    private fun fetchFailedValidationReasons() =
        remoteReasonCodesData.getReasonCodesForReschedule()
            .flatMap {
                localReasonCodesData.insertReasonCodesForFailedValidation(it)
            }

    /**
     * Delegates straight to the local source; the remote source is never contacted here.
     */
    fun deleteReturnReasons() = localReasonCodesData.deleteReasons()
}
