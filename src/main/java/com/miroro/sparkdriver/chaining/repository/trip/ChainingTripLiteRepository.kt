/*
 * Keeps the locally stored list of trips in step with the remote list for a driver, and reads or
 * updates single trips locally. fetchTripLiteList either returns the local list, or zips the
 * remote and local lists and merges them by trip id in syncTripLiteList. It then applies the
 * resulting deletions and inserts locally and emits the merged list. The merge keeps a remote copy
 * only when its lastUpdatedTimestamp is strictly newer.
 */
package com.miroro.sparkdriver.chaining.repository.trip

import com.miroro.sparkdriver.chaining.repository.trip.local.LocalChainTripLiteDataSource
import com.miroro.sparkdriver.chaining.repository.trip.remote.RemoteChainTripLiteDataSource
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripStatus

import io.reactivex.Single
import io.reactivex.functions.BiFunction

class ChainingTripLiteRepository(
        private val remoteTripLiteDataSource: RemoteChainTripLiteDataSource,
        private val localTripLiteDataSource: LocalChainTripLiteDataSource) {

    private fun ChainTripLite.isMostUpToDateThan(that: ChainTripLite) = this.lastUpdatedTimestamp > that.lastUpdatedTimestamp
    /**
     * Returns null on a tie or when the local copy is newer, which tells the caller to keep the
     * local copy without rewriting it. For example, remote at 200 against local at 100 returns the
     * remote copy.
     */
    private fun pickMostUpToDateTripLite(remoteTripLite: ChainTripLite, localTripLite: ChainTripLite): ChainTripLite? =
            if (remoteTripLite.isMostUpToDateThan(localTripLite)) remoteTripLite else null

    // Returns the trips to store locally, the local trip ids to delete and the merged list to emit.
    private fun syncTripLiteList(remoteTrips: List<ChainTripLite>, localTrips: List<ChainTripLite>)
            : Triple<MutableList<ChainTripLite>, MutableList<String>, MutableList<ChainTripLite>> {

        val trips = ArrayList<ChainTripLite>()
        val tripsIdsToRemove = ArrayList<String>()
        val eventSync = ArrayList<ChainTripLite>()

        // Each matched id is removed from this map during the loop, so whatever is left afterwards
        // exists only on the remote side. When the remote list has duplicate ids, the last one
        // wins.
        val remoteTripsMap = remoteTrips.associateBy { it.tripId }.toMutableMap()

        for (localTripLite in localTrips) {
            val fromRemote = remoteTripsMap[localTripLite.tripId]
            if (fromRemote == null) {
                // A local trip that the remote list no longer has is deleted and left out of the
                // emitted list.
                tripsIdsToRemove += localTripLite.tripId
            } else {
                remoteTripsMap.remove(localTripLite.tripId)
                val mostUptodateLite = pickMostUpToDateTripLite(fromRemote, localTripLite)
                if (mostUptodateLite != null) {
                    trips += mostUptodateLite
                    eventSync += mostUptodateLite
                } else {
                    eventSync += localTripLite
                }
            }
        }

        // Example: local A@5, B@3 and remote A@7, C@1 give stored A@7 and C@1, deleted B, and
        // emitted A@7 and C@1.
        for (remoteTripLite in remoteTripsMap.values) {
            trips += remoteTripLite
            eventSync += remoteTripLite
        }

        return Triple(trips, tripsIdsToRemove, eventSync)
    }

    fun fetchBackupTripList() = localTripLiteDataSource.getTripLiteList()

    fun fetchTripLiteList(forceRefresh: Boolean = true, driverId: String): Single<List<ChainTripLite>> {
        // The branch is chosen inside flatMap, so neither data source is queried until
        // subscription.
        return Single.just(forceRefresh).flatMap {
            if (it == false) {
                this.fetchBackupTripList()
            } else {
                val fromRemoteTrips = remoteTripLiteDataSource.getTripLiteList(driverId)
                val localTrips = localTripLiteDataSource.getTripLiteList()
                Single.zip(fromRemoteTrips, localTrips, BiFunction { remote, local ->
                    val (tripLiteListSynced, tripsToDelete, eventSyncList) = syncTripLiteList(remote, local)

                    // Deletion is called before insertion, inside the zip function. If either
                    // source fails, the zip fails and neither call is reached.
                    localTripLiteDataSource.deleteTripsById(tripsToDelete)
                    localTripLiteDataSource.insertTrips(tripLiteListSynced)
                    eventSyncList
                })
            }
        }
    }

    fun getTripLite(tripId: String) = localTripLiteDataSource.getTripLite(tripId)
    /**
     * Drops the update's emitted value so callers get only a Completable, unlike
     * setTripLiteToInProgress.
     */
    fun setTripLiteToCompleted(tripId: String) = localTripLiteDataSource.updateTripStatus(tripId, ChainTripStatus.COMPLETE)
        .ignoreElement()
    fun setTripLiteToInProgress(tripId: String) = localTripLiteDataSource.updateTripStatus(tripId, ChainTripStatus.INPROGRESS)
}
