/*
 * Keeps one SortationTrip under a single key as Gson JSON. Each setCurrentTrip replaces the
 * previous trip, and getCurrentTrip parses whatever is stored.
 */
package com.miroro.swift.sortation.sharedprefs

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.miroro.sparkdriver.sharedprefs.SharedPreferencesRepository
import com.miroro.swift.sortation.model.SortationTrip

/**
 * Keeps the current sortation trip as JSON.
 */
class SortationTripSharedPrefRepository(
    sharedPreferences: SharedPreferences,
    private val gson: Gson
) : SharedPreferencesRepository(sharedPreferences) {

    /**
     * Null when nothing has been stored. Otherwise Gson rebuilds the trip on every call, so
     * callers get a new object, not the one saved.
     */
    fun getCurrentTrip(): SortationTrip? =
        mSharedPreferences.getString(CURRENT_TRIP, null)?.let { gson.fromJson(it, SortationTrip::class.java) }

    fun setCurrentTrip(trip: SortationTrip) {
        // The KTX edit block defaults to apply(), so the in-memory value changes at once and the
        // disk write happens in the background.
        mSharedPreferences.edit { putString(CURRENT_TRIP, gson.toJson(trip)) }
    }

    private companion object {
        const val CURRENT_TRIP = "CURRENT_TRIP"
    }
}
