/*
 * Keeps pending container requests in SharedPreferences. The request is stored as Gson JSON under
 * the caller's key, and the easy-return flag goes under a key derived from it. One key therefore
 * addresses both entries, and deleteContainerRequest clears both in a single edit.
 */
package com.miroro.sparkdriver.data.tote.containers

import android.content.SharedPreferences
import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.tote.ContainerRequest

/**
 * Container updates waiting for UpdateContainerWorker: each request as JSON under its key, and
 * beside it whether it is an easy return.
 */
class UpdateContainerLocalDataSource(private val sharedPreferences: SharedPreferences, private val gson: Gson) {

    fun putContainerRequest(key: String, containerRequest: ContainerRequest) {
        sharedPreferences.edit().putString(key, gson.toJson(containerRequest)).apply()
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    fun getContainerRequest(key: String): ContainerRequest? =
        sharedPreferences.getString(key, null)?.let { gson.fromJson(it, ContainerRequest::class.java) }

    fun putIsEasyReturn(key: String, isEasyReturn: Boolean) {
        sharedPreferences.edit().putBoolean(easyReturnKey(key), isEasyReturn).apply()
    }

    /**
     * Returns false when no flag was stored, including after deleteContainerRequest.
     */
    fun getIsEasyReturn(key: String): Boolean = sharedPreferences.getBoolean(easyReturnKey(key), false)

    fun deleteContainerRequest(key: String) {
        sharedPreferences.edit().remove(key).remove(easyReturnKey(key)).apply()
    }

    /**
     * For key "c1" the flag key is "c1.isEasyReturn".
     */
    private fun easyReturnKey(key: String) = "$key.isEasyReturn"
}
