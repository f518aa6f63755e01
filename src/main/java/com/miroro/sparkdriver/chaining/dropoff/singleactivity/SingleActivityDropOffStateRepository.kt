/*
 * Saves, loads and deletes a checklist state per activity in shared preferences, stored as Gson
 * JSON under a fixed prefix joined to the activity id.
 */
package com.miroro.sparkdriver.chaining.dropoff.singleactivity

import android.content.SharedPreferences
import com.google.gson.Gson
import com.miroro.sparkdriver.sharedprefs.SharedPreferencesRepository

class SingleActivityDropOffStateRepository (
    sharedPreferences: SharedPreferences,
    private val gson: Gson
) : SharedPreferencesRepository(sharedPreferences) {

    companion object {
        const val CHECKLIST_STATE_REPOSITORY = "SingleActivityDropOffStateRepository"
        const val CHECKLIST_STATE_KEY = "checklist_state"
    }

    /**
     * The key is the prefix plus the id with no separator, so id "A1" gives "checklist_stateA1".
     */
    private fun getCheckListKey(activityId: String) =
        CHECKLIST_STATE_KEY + activityId

    fun clearCheckListState(activityId: String) {
        val editor = mSharedPreferences.edit()
        editor.remove(getCheckListKey(activityId))
        editor.apply()
    }

    /**
     * Returns null when nothing is stored for the id; otherwise it parses the stored JSON back
     * into the state type.
     */
    fun fetchState(activityId: String) =
        mSharedPreferences.getString(getCheckListKey(activityId), null)?.run {
            gson.fromJson(this, SingleActivityCheckListDropOffState::class.java)
        }

    fun persistState(activityId: String, state: SingleActivityCheckListDropOffState) {
        val editor = mSharedPreferences.edit()
        editor.putString(getCheckListKey(activityId), gson.toJson(state))
        editor.apply()
    }
}
