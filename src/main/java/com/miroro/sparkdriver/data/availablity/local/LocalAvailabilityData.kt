/*
 * Keeps a driver's availability data in SharedPreferences: the delivery area and weekly schedule
 * as Gson JSON, plus a banner counter and today's availability text. Getters re-read and re-parse
 * on each access, so they return a new object each time, or null when nothing is saved.
 * Delivery-area writes return Single so they fit into Rx chains; the other writers store directly
 * through apply().
 */
package com.miroro.sparkdriver.data.availablity.local

import android.content.SharedPreferences
import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.availability.DayOfWeekSchedule
import com.miroro.sparkdriver.data.model.availability.DeliveryArea
import com.miroro.sparkdriver.data.model.availability.WalmartStore
import com.miroro.sparkdriver.data.model.availability.WeeklySchedule
import com.miroro.sparkdriver.sharedprefs.SharedPreferencesRepository
import com.miroro.sparkdriver.util.AvailabilityUtils
import io.reactivex.Single

class LocalAvailabilityData(sharedPreferences: SharedPreferences, private val gson: Gson) : SharedPreferencesRepository(sharedPreferences) {
    val bannerCount: Int
        get() = mSharedPreferences.getInt(BANNER_COUNT, 0)

    val deliveryArea: DeliveryArea?
        get() {
            val json = mSharedPreferences.getString(DELIVERY_AREA, null)
            return if (json != null) {
                gson.fromJson(json, DeliveryArea::class.java)
            } else {
                null
            }
        }

    /**
     * Holds the text already formatted by AvailabilityUtils at save time, not the schedule list
     * itself; reading before any save gives an empty string rather than null.
     */
    val todaysAvailabilityText: String?
        get() = mSharedPreferences.getString(AVAILABILITY_TEXT, "")

    val weeklySchedule: WeeklySchedule?
        get() {
            val json = mSharedPreferences.getString(WEEKLY_SCHEDULE_DRIVER, null)
            return if (json != null) {
                gson.fromJson(json, WeeklySchedule::class.java)
            } else {
                null
            }
        }

    fun cleanData() {
        clear()
    }

    fun saveBannerCount(bannerCount: Int) {
        val editor = mSharedPreferences.edit()
        editor.putInt(BANNER_COUNT, bannerCount)
        editor.apply()
    }

    fun saveDeliveryArea(deliveryArea: DeliveryArea): Single<DeliveryArea> {
        // The write happens inside create, so nothing is stored until subscription, and each
        // subscription writes again; apply() updates memory at once and persists to disk in the
        // background.
        return Single.create {
            val editor = mSharedPreferences.edit()
            editor.putString(DELIVERY_AREA, gson.toJson(deliveryArea))
            editor.apply()
            it.onSuccess(deliveryArea)
        }
    }

    fun saveTodaysAvailability(dayOfWeekScheduleList: List<DayOfWeekSchedule>) {
        val editor = mSharedPreferences.edit()
        editor.putString(AVAILABILITY_TEXT, AvailabilityUtils.getTodaysAvailabilityText(dayOfWeekScheduleList))
        editor.apply()
    }

    fun saveWeeklySchedule(weeklySchedule: WeeklySchedule) {
        val editor = mSharedPreferences.edit()
        editor.putString(WEEKLY_SCHEDULE_DRIVER, gson.toJson(weeklySchedule))
        editor.apply()
    }

    fun updateDeliveryArea(areaName: String, stores: List<WalmartStore>): Single<DeliveryArea> {
        // If no area is stored yet, a new one is built and saved instead. The getter runs here,
        // when the method is called, not when the Single is subscribed.
        val area = deliveryArea ?: return saveDeliveryArea(DeliveryArea(areaName, stores))
        // The stored copy is a freshly parsed object, so changing its fields and saving it
        // replaces the stored JSON with the new name and stores.
        return Single.just(area).flatMap { it: DeliveryArea? ->
            it!!.stores = stores
            it.areaName = areaName
            saveDeliveryArea(it)
        }.onErrorResumeNext { _: Throwable ->
            // On failure, store a fresh area built from the given name and stores
            saveDeliveryArea(DeliveryArea(areaName, stores))
        }
    }

    companion object {
        const val AVAILABILITY_REPOSITORY = "com.miroro.sparkdriver.AVAILABILITY_REPOSITORY"
        const val DELIVERY_AREA = "AvailabilityRepository.DELIVERY_AREA"
        const val AVAILABILITY_TEXT = "AVAILABILITY_TEXT"
        const val BANNER_COUNT = "BANNER_COUNT"
        const val WEEKLY_SCHEDULE_DRIVER = "WEEKLY_SCHEDULE_DRIVER"
    }
}
