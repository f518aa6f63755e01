/*
 * Sends an in-process pick-status broadcast through LocalBroadcastManager and reads from
 * TripRepository, per trip id, when the pick-ready status was last fetched.
 */
package com.miroro.sparkdriver.features.trips.orderToPickup

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.miroro.sparkdriver.data.trip.TripRepository

class PickStatusInteractor(
    private val localBroadcastManager: LocalBroadcastManager,
    private val tripRepository: TripRepository
) {

    fun broadCastPickStatusNotification() {
        // Receivers must register for this exact action string.
        localBroadcastManager.sendBroadcast(Intent("NOTIFICATION_PICK_STATUS"))
    }

    fun getLastFetchedPickReadyStatusTimeStamp(tripId: String): Long = tripRepository.getTripPickStatusLastFetchedTimeStamp(tripId)
}
