/*
 * Stores one CommsUser as Gson JSON under COMMS_USER in SharedPreferences and exposes reads and
 * writes as lazy Rx sources. Nothing touches prefs until subscribe, and each subscription repeats
 * the work.
 */
package com.miroro.sparkdriver.comms.repository

import android.content.SharedPreferences

import com.google.gson.Gson
import com.miroro.sparkdriver.comms.model.CommsUser
import com.miroro.sparkdriver.comms.model.CommsUserNotFoundException

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter

class CommsRepository(
    private val prefs: SharedPreferences,
    private val gson: Gson,
) {

    fun clear(): Completable {
        return Completable.fromAction { runClear() }
    }

    fun getCommsUser(): Single<CommsUser> {
        return Single.create(::runGetCommsUser)
    }

    fun saveCommsUser(commsUser: CommsUser): Completable {
        return Completable.fromAction { runSaveCommsUser(commsUser) }
    }

    private fun runClear() {
        // Wipes every key in this preferences file, not just COMMS_USER; apply() updates memory at
        // once and writes to disk in the background.
        prefs.edit().clear().apply()
    }

    private fun runGetCommsUser(emitter: SingleEmitter<CommsUser>) {
        val commsUser = prefs.getString(COMMS_USER, null)        ?.run { gson.fromJson(this, CommsUser::class.java) }
        if (commsUser != null) {
            emitter.onSuccess(commsUser)
        } else {
            // CommsManager treats this exception as the sign that no user was saved, and stores
            // the new one.
            emitter.onError(CommsUserNotFoundException())
        }
    }

    private fun runSaveCommsUser(commsUser: CommsUser) {
        prefs.edit()
            .putString(COMMS_USER, gson.toJson(commsUser))
            .apply()
    }

    companion object {
        const val COMMS_USER = "COMMS_USER"
        const val COMMS_REPOSITORY = "com.miroro.sparkdriver.comms.COMMS_REPOSITORY"
    }
}
