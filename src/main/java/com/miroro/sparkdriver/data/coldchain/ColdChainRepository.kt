/*
 * Returns cold-chain expiry details for a trip by reading the local store first and calling the
 * remote source only when the local copy is missing or incomplete. The public lookup turns the
 * optional task list into task ids. With no task ids it treats the trip as standard, and with task
 * ids it treats it as chaining. Local reads yield a Maybe that completes empty when the stored
 * data fails a check, and that empty result is what switches the flow to the remote call. A
 * non-empty remote result is passed to the local store, keyed by the trip id in the response,
 * before the list is returned. The delete and alert methods delegate straight to the local store.
 */
package com.miroro.sparkdriver.data.coldchain

import com.miroro.sparkdriver.data.coldchain.local.LocalColdChainExpiryDetails
import com.miroro.sparkdriver.data.coldchain.remote.RemoteColdChainExpiryDetails
import com.miroro.sparkdriver.data.model.ColdChainDetails
import com.miroro.sparkdriver.data.model.ColdChainExpiryDetail
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem

import io.reactivex.Maybe
import io.reactivex.Single

class ColdChainRepository(
    private val localColdChainExpiryDetails: LocalColdChainExpiryDetails,
    private val remoteColdChainExpiryDetails: RemoteColdChainExpiryDetails,
) {

    fun deleteColdChainExpiryAlertDetails() = localColdChainExpiryDetails.deleteColdChainExpiryAlertDetails()

    fun deleteColdChainExpiryDetails() = localColdChainExpiryDetails.deleteColdChainExpiryDetails()

    fun getExpiredColdChainTasks(tripId: String) = localColdChainExpiryDetails.getExpiredColdChainTasks(tripId)

    /**
     * If trip is standard then tripId is used
     * If trip is chaining then taskIDs are used
     */
    fun retrieveColdChainCancellationTime(
        tripId: String,
        perishableRequestIdentifiers: List<TaskInfoItem>?,
    ): Single<List<ColdChainExpiryDetail>> {
        // A null identifier list gives null taskIds, which the helpers below treat the same as an
        // empty list.
        val taskIds = perishableRequestIdentifiers?.map { it.taskId }
        // Single.defer builds the remote request only if the local Maybe completes empty, so no
        // network call is set up when local data is accepted.
        return retrieveLocalColdChainCancellationTime(tripId, taskIds).switchIfEmpty(
            Single.defer {
                retrieveRemoteColdChainDetails(tripId, taskIds, perishableRequestIdentifiers)
                    .map { details ->
                        if (details.coldChainExpiryDetails.isNotEmpty()) {
                            // Only a non-empty list is stored, so an empty remote answer is not
                            // saved as if it were valid local data.
                            localColdChainExpiryDetails.insertColdChainExpiryDetails(details.coldChainExpiryDetails, details.tripId)
                        }
                        details.coldChainExpiryDetails
                    }
            })
    }

    fun retrieveColdChainCancellationTimeFromLocal() = localColdChainExpiryDetails.getColdChainExpiryDetail()

    fun shouldShowColdChainExpiryAlert(tripId: String) = localColdChainExpiryDetails.shouldShowColdChainExpiryAlert(tripId)

    private fun retrieveRemoteColdChainDetails(
        tripId: String,
        taskIds: List<String>?,
        taskToIdentifierList: List<TaskInfoItem>?,
    ): Single<ColdChainDetails> {
        // Either list being null or empty falls back to the standard trip-id request; both must
        // have entries for the chaining request to be used.
        return if (taskIds.isNullOrEmpty() || taskToIdentifierList.isNullOrEmpty()) {
            remoteColdChainExpiryDetails.retrieveColdChainCancellationTime(tripId)
        } else {
            remoteColdChainExpiryDetails.retrieveColdChainCancellationTimeForChaining(taskIds, taskToIdentifierList)
        }
    }

    private fun retrieveLocalColdChainCancellationTime(
        tripId: String,
        taskIds: List<String>?,
    ): Maybe<List<ColdChainExpiryDetail>> =
        if (taskIds.isNullOrEmpty()) {
            // The whole local table is emitted only when checkForColdChainDetailsInDB reports data
            // for this tripId; otherwise the Maybe completes empty.
            retrieveColdChainCancellationTimeFromLocal().filter { localColdChainExpiryDetails.checkForColdChainDetailsInDB(tripId) }
        } else {
            retrieveLocalColdChainCancellationTimeForTasks(tripId, taskIds)
        }

    /**
     * For example, with taskIds ["a", "b"] and one matching row in the database, the sizes 2 and 1
     * differ, so the filter empties the Maybe and the remote chaining request runs.
     */
    private fun retrieveLocalColdChainCancellationTimeForTasks(
        tripId: String,
        taskIds: List<String>,
    ): Maybe<List<ColdChainExpiryDetail>> =
        localColdChainExpiryDetails.fetchForColdChainDetailsInDBForTasks(tripId, taskIds)
            .filter { coldChainExpiryDetailList -> taskIds.size == coldChainExpiryDetailList.size } //should be same size
    // if tasks passed are found in DB then all is fine, else fetch from remote
}
