/*
 * Keeps at most one status per task id: a second put for the same id replaces the first, and
 * delete removes the key.
 */
package com.miroro.sparkdriver.workManager.deliverystatus

import android.content.SharedPreferences
import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.DeliveryStatus

/**
 * Delivery statuses waiting for DeliveryStatusWorker, kept as JSON under their task id.
 */
class DeliveryStatusLocalDataSource(private val sharedPreferences: SharedPreferences, private val gson: Gson) {

    fun putDeliveryStatus(deliveryStatus: DeliveryStatus) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a following get already sees the value.
        sharedPreferences.edit().putString(deliveryStatus.taskId, gson.toJson(deliveryStatus)).apply()
    }

    /**
     * An absent key gives null without calling Gson; stored text that Gson cannot parse as
     * DeliveryStatus makes it throw.
     */
    fun getDeliveryStatus(taskId: String): DeliveryStatus? =
        sharedPreferences.getString(taskId, null)?.let { gson.fromJson(it, DeliveryStatus::class.java) }

    fun deleteDeliveryStatus(taskId: String) {
        sharedPreferences.edit().remove(taskId).apply()
    }
}
