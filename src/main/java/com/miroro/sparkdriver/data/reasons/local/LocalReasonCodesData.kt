/*
 * Wraps most ReasonCodesDataSource calls for postpone, reschedule and failed-validation reasons in
 * RxJava types. The database work then runs only when a subscriber arrives, and an exception
 * thrown there reaches that subscriber as onError.
 */
package com.miroro.sparkdriver.data.reasons.local

import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.db.ReasonCodesDataSource
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException

class LocalReasonCodesData(private val reasonCodesDataSource: ReasonCodesDataSource) {

    fun deleteReasons(): Completable = Completable.fromAction {
        reasonCodesDataSource.delete()
    }

    fun getReasonCodesForPostpone(): Single<List<ReturnReason>> =
        Single.create {
            it.onSuccess(reasonCodesDataSource.getReasonCodesForPostpone())
        }

    fun getReasonCodesForReschedule(): Single<List<ReturnReason>> =
        Single.create {
            it.onSuccess(reasonCodesDataSource.getReasonCodesForReschedule())
        }

    /**
     * Unlike the other members, this getter runs synchronously on the calling thread and can throw
     * IOException directly.
     */
    val reasonCodesListFromAsset: List<ReturnReason>
        @Throws(IOException::class)
        get() = reasonCodesDataSource.getReasonCodesListFromAsset()

    fun insertReasonCodesForFailedValidation(reasonCodeList: List<ReturnReason>): Single<List<ReturnReason>> =
        Single.create {
            reasonCodesDataSource.insertReasonCodesForFailedValidation(reasonCodeList)
            // Emits the same list it was given once the insert has returned, so callers can chain
            // on the saved data.
            it.onSuccess(reasonCodeList)
        }

    fun insertReasonCodesForPostpone(reasonCodeList: List<ReturnReason>): Single<List<ReturnReason>> =
        Single.create {
            reasonCodesDataSource.insertReasonCodesForPostpone(reasonCodeList)
            it.onSuccess(reasonCodeList)

        }

    fun insertReasonCodesForReschedule(reasonCodeList: List<ReturnReason>): Single<List<ReturnReason>> =
        Single.create {
            reasonCodesDataSource.insertReasonCodesForReschedule(reasonCodeList)
            it.onSuccess(reasonCodeList)
        }
}
