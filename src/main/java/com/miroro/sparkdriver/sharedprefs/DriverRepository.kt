/*
 * Stores the current Driver as one Gson JSON string and parses it back on each access.
 */
package com.miroro.sparkdriver.sharedprefs

import android.content.SharedPreferences
import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.Driver
import io.reactivex.Single

/**
 * Used to save Driver information
 */
class DriverRepository(sharedPreferences: SharedPreferences,
                       private val gson : Gson)
    : SharedPreferencesRepository(sharedPreferences) {

    companion object {
        const val DRIVER_REPOSITORY =  "com.miroro.spade.DRIVER"
        private const val DRIVER = "DRIVER"
    }

    /**
     * The getter parses the stored string on every read, so each call builds a new Driver object.
     * The setter serialises whatever it receives, including null.
     */
    var driver: Driver?
    get() {
        val driverString = mSharedPreferences.getString(DRIVER, "")
        return gson.fromJson(driverString, Driver::class.java)
    }
    set(value) {
        val editor = mSharedPreferences.edit()
        val driverString = gson.toJson(value)
        editor.putString(DRIVER, driverString)
        editor.apply()
    }

    /**
     * The write happens immediately when this is called, not on subscription. The returned Single
     * only emits the same driver.
     */
    fun saveDriver(driver: Driver): Single<Driver> {
        this.driver = driver
        return Single.just(driver)
    }

    fun deleteCurrentDriver() =
        clear()
}
