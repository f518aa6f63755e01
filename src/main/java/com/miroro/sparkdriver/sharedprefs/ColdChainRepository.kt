/*
 * Keeps the set of trip ids for which the cold chain expiry alert has already popped up
 * automatically, stored as one string set under a single key.
 */
package com.miroro.sparkdriver.sharedprefs

import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.Collections

const val COLD_CHAIN_EXPIRY_ALERT_AUTO_POPUP_TRIPS =
    "COLD_CHAIN_EXPIRY_ALERT_AUTO_POPUP_TRIPS"

/** Used save cool chain expiry alert related app settings */
class ColdChainRepository(sharedPreferences: SharedPreferences) :
    SharedPreferencesRepository(sharedPreferences) {

    companion object {
        const val NAME = "com.miroro.sparkdriver.sharedprefs.COLD_CHAIN_REPOSITORY"
    }

    /**
     * An existing set is copied with toMutableSet() because the set returned by SharedPreferences
     * must not be changed in place. An absent set starts as a singleton. Re-adding an id changes
     * nothing, so {"T1"} plus "T1" stays {"T1"}, while {"T1"} plus "T2" becomes {"T1","T2"}.
     */
    fun setColdChainExpiryAutoPopupList(tripId: String) {
        val coldChainExpiryAutoPopupList =
                getColdChainExpiryAutoPopupList()?.let {
                    it.toMutableSet().apply { add(tripId) }
                } ?: Collections.singleton(tripId)
        mSharedPreferences.edit {
            putStringSet(
                    COLD_CHAIN_EXPIRY_ALERT_AUTO_POPUP_TRIPS,
                    coldChainExpiryAutoPopupList
            )
        }
    }

    /**
     * Returns null, not an empty set, until the first trip is recorded.
     */
    fun getColdChainExpiryAutoPopupList(): Set<String>? {
        return mSharedPreferences.getStringSet(COLD_CHAIN_EXPIRY_ALERT_AUTO_POPUP_TRIPS, null)
    }
}
