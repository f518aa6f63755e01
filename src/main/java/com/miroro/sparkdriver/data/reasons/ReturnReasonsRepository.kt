/*
 * Serves return reasons for given reject action types from a local cache, a remote service or a
 * bundled asset. Cached reasons are used while they are under a day old and match; otherwise the
 * remote list is fetched, stored with its fetch time and filtered, with the asset as the last
 * fallback. Partial-reject reasons go remote only when the local list is empty.
 */
package com.miroro.sparkdriver.data.reasons

import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.reasons.local.LocalReturnReasonRepository
import com.miroro.sparkdriver.data.reasons.remote.RemoteReturnReasonsData
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import io.reactivex.Completable
import io.reactivex.Single

class ReturnReasonsRepository(
    private val localReturnReasonRepository: LocalReturnReasonRepository,
    private val remoteReturnReasonsData: RemoteReturnReasonsData,
    private val dateUtilsWrapper: DateUtilsWrapper)
{
    private fun fetchRemoteReasonsData(
        actionTypes: List<RejectActionType>
    ): Single<List<ReturnReason>> =
        remoteReturnReasonsData.getReasonCodes()
            .flatMap { reasonCodeList ->
                localReturnReasonRepository.run {
                    // The fetch time is saved as soon as the remote call succeeds, before the
                    // insert runs, and it restarts the expiry window checked by
                    // areReasonCodesExpired.
                    saveReasonCodeCallTime(dateUtilsWrapper.getCurrentTimeEpoch())
                    insertReasonCodes(reasonCodeList)
                }

            }.run {
                // onErrorReturn covers a failed remote call, a failed insert and a remote list
                // with no matching action, and answers each with the asset reasons for the same
                // action types.
                filterReturnReasonsFor(this, actionTypes).onErrorReturn {
                    localReturnReasonRepository.getReasonCodesListFromAsset(actionTypes)
                }
            }

    // Cached reason codes are considered stale after 24 hours.
    private fun areReasonCodesExpired(): Boolean {
        val currentTime = dateUtilsWrapper.getCurrentTimeEpoch()
        val reasonCodeFetchedTime =
            localReturnReasonRepository.fetchReasonCodeCallTime()
        // With no saved time the stored value is 0, so the first call always counts as expired; a
        // time saved at 1,000,000 expires once the current time passes 87,400,000.
        return currentTime > (reasonCodeFetchedTime + 86400000)
    }

    private fun filterReturnReasonsFor(data: Single<List<ReturnReason>>, actionTypes: List<RejectActionType>): Single<List<ReturnReason>> {
        return data.flatMap {
            val returnReasonForActionTypes = it.filter { returnReason ->
                returnReason.action in actionTypes
            }

            // An empty match becomes an error so that callers fall through to their remote or
            // asset fallback instead of returning an empty list.
            if(returnReasonForActionTypes.isNotEmpty()){
                Single.just(returnReasonForActionTypes)
            }
            else{
                Single.error(Throwable("No return reason meets criteria"))
            }
        }

    }

    fun deleteReturnReasons(): Completable {
       return localReturnReasonRepository.deleteReasons()
    }

    fun getReasonCodesForPartialReject(): Single<List<ReturnReason>> = localReturnReasonRepository.getReasonCodesForPartialReject().filter {
            it.isNotEmpty()
        }.switchIfEmpty(
            Single.defer {
                remoteReturnReasonsData.getReasonCodesForPartialReject()
                    .flatMap { localReturnReasonRepository.insertReasonsForPartialReject(it) }
                    .onErrorReturn { localReturnReasonRepository.getPartialReasonCodesListFromAsset() }
            }
        )

    fun getRejectReasonCodes(rejectionActionTypes: List<RejectActionType> = listOf(RejectActionType.REJECT)): Single<List<ReturnReason>> {
        return getReturnReasonForActionTypes(rejectionActionTypes)
    }
    
    fun getReturnReasonForActionTypes(actionTypes: List<RejectActionType>): Single<List<ReturnReason>> {

        if (actionTypes.isEmpty()) return Single.error(
            Exception("rejection action list empty")
        )

        if (areReasonCodesExpired()) {
            return fetchRemoteReasonsData(actionTypes)
        }
        return filterReturnReasonsFor(localReturnReasonRepository.getReasonCodes(), actionTypes).onErrorResumeNext { fetchRemoteReasonsData(actionTypes) }
    }
}
