/*
 * Persists a checklist state for each stop as JSON in SharedPreferences, stored under a key made
 * from a fixed prefix and the stop id. Reads fall back to a fresh ActivityChecklistState when
 * nothing has been saved for that stop.
 */
package com.miroro.sparkdriver.chaining.repository.dropoff

import android.content.SharedPreferences
import com.google.gson.Gson
import com.miroro.sparkdriver.chaining.dropoff.model.ActivityChecklistState
import com.miroro.sparkdriver.sharedprefs.SharedPreferencesRepository
import io.reactivex.Completable
import io.reactivex.Single

class ActivityChecklistStateRepository(
    sharedPreferences: SharedPreferences,
    private val gson: Gson

) : SharedPreferencesRepository(sharedPreferences) {

    companion object {
        /**
         * Prefix joined with the stop id, e.g. stop "S1" is stored under "checklist_S1".
         */
        const val CHECKLIST_STATE_KEY = "checklist_"
    }

    /**
     * Delegates to the base class clear() at subscription time.
     */
    fun clearChecklistState(): Completable {
        return Completable.fromAction {
            clear()
        }
    }

    /**
     * A missing key yields a default ActivityChecklistState() rather than an error, so callers
     * always get a value.
     */
    fun getCheckListState(stopId: String): Single<ActivityChecklistState> {
        return Single.create {
             it.onSuccess(
                 mSharedPreferences.getString(CHECKLIST_STATE_KEY+stopId, null)?.let {
                     gson.fromJson(
                         it,
                         ActivityChecklistState::class.java
                     )
                 }?: ActivityChecklistState()
             )
        }
    }

    fun saveCheckListState(stopId : String, checklistState: ActivityChecklistState): Completable {
        return Completable.fromAction {
            // The inner apply is Kotlin's scope function that groups the edits; the trailing
            // apply() is SharedPreferences.Editor.apply, which commits asynchronously.
            mSharedPreferences.edit().apply {

                putString(CHECKLIST_STATE_KEY+stopId, gson.toJson(checklistState))
            }.apply()
        }
    }
}
