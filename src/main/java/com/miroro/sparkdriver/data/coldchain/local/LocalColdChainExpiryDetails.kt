/*
 * Keeps cold chain expiry data locally: per-trip expiry details go through the database source,
 * while the repository records which trips have already had an automatic expiry alert popup. Reads
 * and deletes are wrapped as RxJava Single or Completable, so they run only on subscription, and
 * an exception thrown inside them reaches subscribers as an error.
 */
package com.miroro.sparkdriver.data.coldchain.local

import com.miroro.sparkdriver.data.model.ColdChainExpiryDetail
import com.miroro.sparkdriver.db.ColdChainCancellationDataSource
import com.miroro.sparkdriver.sharedprefs.ColdChainRepository
import io.reactivex.Completable
import io.reactivex.Single

private const val MAX_EXPIRY_ALERT_AUTO_POPUP_COUNT = 5

class LocalColdChainExpiryDetails(
    private val coldChainCancellationDataSource: ColdChainCancellationDataSource,
    private val coldChainRepository: ColdChainRepository
) {

    fun checkForColdChainDetailsInDB(tripId: String): Boolean =
        coldChainCancellationDataSource.checkForColdChainDetailsInDB(tripId)

    /**
     * Nothing is deleted until the returned Completable is subscribed.
     */
    fun deleteColdChainExpiryDetails(): Completable =
        Completable.fromAction { coldChainCancellationDataSource.delete() }

    fun deleteColdChainExpiryAlertDetails(): Completable =
        Completable.fromAction { coldChainRepository.clear() }

    fun insertColdChainExpiryDetails(coldChainExpiryDetailList: List<ColdChainExpiryDetail>, tripId: String) {
        coldChainCancellationDataSource.insertColdChainExpiryDetailsList(coldChainExpiryDetailList, tripId)
    }

    fun fetchForColdChainDetailsInDBForTasks(
        tripId: String,
        taskIds: List<String>
    ): Single<List<ColdChainExpiryDetail>> = Single.create {
        it.onSuccess(
            coldChainCancellationDataSource
                .fetchForColdChainDetailsInDBForTasks(tripId, taskIds)
        )
    }

    fun getColdChainExpiryDetail(): Single<List<ColdChainExpiryDetail>> =
        Single.create { it.onSuccess(coldChainCancellationDataSource.getColdChainExpiryDetails()) }

    /**
     * Asking has a side effect: when the answer is true the trip is recorded, so a second call for
     * the same trip returns false.
     */
    fun shouldShowColdChainExpiryAlert(tripId: String): Boolean {
        return shouldShowAutoPopup(tripId).let {
            if (it) {
                coldChainRepository.setColdChainExpiryAutoPopupList(tripId)
            }
            return it
        }
    }

    fun getExpiredColdChainTasks(tripId: String): Single<List<ColdChainExpiryDetail>?> =
        Single.create { emitter -> emitter.onSuccess(coldChainCancellationDataSource.getExpiredColdChainTasks(tripId)) }

    private fun shouldShowAutoPopup(tripId: String): Boolean =
        coldChainRepository.getColdChainExpiryAutoPopupList().run {
            // A null list means no trip has been recorded yet. Otherwise, with four other trips
            // stored a new trip is allowed, but with five it is not.
            this == null || (!this.contains(tripId) && size < MAX_EXPIRY_ALERT_AUTO_POPUP_COUNT)
        }
}
