/*
 * Keeps return reasons in ReturnsReasonDataSource and the last remote fetch time in
 * SharedPreferences. Cache reads are exposed as deferred Singles and asset reads as plain
 * synchronous lists. Callers write the time with saveReasonCodeCallTime and read it back with
 * fetchReasonCodeCallTime to judge staleness, and insertReasonCodes calls delete before inserting
 * the new list.
 */
package com.miroro.sparkdriver.data.reasons.local

import android.content.SharedPreferences
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.reasons.IReturnReasonsDataSource
import com.miroro.sparkdriver.db.ReturnsReasonDataSource
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException

class LocalReturnReasonRepository(private val returnsReasonDataSource: ReturnsReasonDataSource,
                                  private val sharedPreferences: SharedPreferences) : IReturnReasonsDataSource {

    fun deleteReasons(): Completable = Completable.fromAction {
        returnsReasonDataSource.delete()
    }

    /**
     * Returns 0 when no time has been saved, and any later timestamp exceeds that.
     */
    fun fetchReasonCodeCallTime() = sharedPreferences.getLong(
        "reasonCodeFetchedTime",
        0L
    )

    @Throws(IOException::class)
    fun getPartialReasonCodesListFromAsset(): List<ReturnReason> {
        return returnsReasonDataSource.getPartialReasonCodeListFromAsset()
    }

    public override fun getReasonCodes(): Single<List<ReturnReason>> = Single.create {
        it.onSuccess(returnsReasonDataSource.getReasonCodes())
    }

    public override fun getReasonCodesForPartialReject(): Single<List<ReturnReason>> = Single.create {
        it.onSuccess(returnsReasonDataSource.getReasonCodesForPartialReject())
    }

    @Throws(IOException::class)
    fun getReasonCodesListFromAsset(actionTypes: List<RejectActionType>): List<ReturnReason> {
        val data = ArrayList<ReturnReason>()
        // An asset group is kept only when its action is in actionTypes, and the kept groups are
        // flattened into one list of their child reasons; a group with null returnReasonCodes adds
        // nothing.
        returnsReasonDataSource.getReasonCodeListFromAsset().filter {
            it.action in actionTypes
        }.forEach { item ->
            item.returnReasonCodes?.let {
                    // Each reason inherits the group's action and program when present.
                    it.forEach { elem ->
                        elem.apply {
                            // return@apply only leaves this apply block, so a null group action
                            // skips this copy while the program copy below still runs; the asset
                            // objects are changed in place.
                            action = item.action ?: return@apply
                        }.apply {
                            program = item.program ?: return@apply
                        }
                    }
                data.addAll(it)
            }
        }
        return data
    }

    fun insertReasonCodes(returnReasonList: List<ReturnReason>): Single<List<ReturnReason>> =
        Single.create {
            returnsReasonDataSource.delete()
            returnsReasonDataSource.insertReturnReasons(returnReasonList)
            it.onSuccess(returnReasonList)
        }


    fun insertReasonsForPartialReject(returnReasonList: List<ReturnReason>): Single<List<ReturnReason>> =
        Single.create {
            returnsReasonDataSource.insertReturnReasonsPartialReject(returnReasonList)
            it.onSuccess(returnReasonList)
        }

    fun saveReasonCodeCallTime(lastCallTime: Long) {
        // The first apply is Kotlin's scope function on the Editor; the trailing apply is
        // Editor.apply, which writes to memory at once and to disk asynchronously.
        sharedPreferences.edit().apply {
            putLong(
                "reasonCodeFetchedTime",
                lastCallTime
            )
        }.apply()
    }

    companion object{
        const val RETURN_REASON_SHARED_PREFS = "ReturnReasonSharedPrefs"
    }
}
