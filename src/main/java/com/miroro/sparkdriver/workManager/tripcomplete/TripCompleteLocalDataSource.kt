/*
 * Reads and writes trips in one SharedPreferences instance, using Gson for the JSON.
 */
package com.miroro.sparkdriver.workManager.tripcomplete

import android.content.SharedPreferences
import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.trip.Trip

/**
 * Completed trips waiting for TripCompleteWorker, kept as JSON under their trip id.
 */
class TripCompleteLocalDataSource(private val sharedPreferences: SharedPreferences, private val gson: Gson) {

    /**
     * Saving a trip with an existing id overwrites the old JSON. apply() updates memory at once
     * and writes to disk later.
     */
    fun putTrip(trip: Trip) {
        sharedPreferences.edit().putString(trip.tripId, gson.toJson(trip)).apply()
    }

    fun getTrip(tripId: String): Trip? =
        sharedPreferences.getString(tripId, null)?.let { gson.fromJson(it, Trip::class.java) }

    fun deleteTrip(tripId: String) {
        sharedPreferences.edit().remove(tripId).apply()
    }
}
