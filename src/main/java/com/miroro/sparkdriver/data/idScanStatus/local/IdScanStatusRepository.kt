/*
 * Stores one IdScanStatus as a JSON string under a single preferences key and reads it back
 * wrapped in IdScanData. Saving and removing both edit that key with apply, so the writes finish
 * asynchronously. Reading happens only when the returned Single is subscribed.
 */
package com.miroro.sparkdriver.data.idScanStatus.local

import android.content.SharedPreferences

import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.IdScanData
import com.miroro.sparkdriver.data.model.IdScanStatus
import com.miroro.sparkdriver.sharedprefs.SharedPreferencesRepository

import io.reactivex.Single

const val ID_SCAN_STATUS = "IdScanStatus.ID_SCAN_STATUS"
const val ID_SCAN_STATUS_REPOSITORY = "IdScanStatus.ID_SCAN_STATUS_REPOSITORY"

class IdScanStatusRepository(
    sharedPreferences: SharedPreferences,
    private val gson: Gson
) : SharedPreferencesRepository(sharedPreferences) {

    fun getIdScanStatus(): Single<IdScanData> {
        return Single.create { emitter ->
            mSharedPreferences.getString(ID_SCAN_STATUS, null)?.run {
                gson.fromJson(this, IdScanStatus::class.java)
            }?.run {
                emitter.onSuccess(IdScanData(this))
            } ?: run {
                emitter.onSuccess(IdScanData())
            }
        }
    }

    fun removeIdScanStatus() {
        mSharedPreferences.edit().run {
            remove(ID_SCAN_STATUS)
            apply()
        }
    }

    fun saveIdScanStatus(idScanStatus: IdScanStatus) {
        mSharedPreferences.edit().run {
            putString(ID_SCAN_STATUS, gson.toJson(idScanStatus))
            apply()
        }
    }
}
