/*
 * Reports database creation, migration and errors under the "database" category through Analytics.
 * The SQLiteDatabase overload of error captures the database's state in a map through
 * buildEventWithDataBase and setupDataBase. The string-only overload and the create and migration
 * events carry only their own fields.
 */
package com.miroro.sparkdriver.analytics

import com.lanletra.anivia.Event as c

import net.sqlcipher.database.SQLiteDatabase

class DataBaseAnalyticsManager(private val analytics: Analytics) {

    fun create(version: Int) {
        val analyticsData = analytics.buildEvent("database", "create")
        // Version numbers go in as Int values, unlike the version inside the state map, which is
        // stored as a string.
        analyticsData.putValue(version, "version")

        track(analyticsData)
    }

    fun migration(oldVersion: Int, newVersion: Int) {
        val analyticsData = analytics.buildEvent("database", "migration")
        analyticsData.putValue(oldVersion, "oldVersion")
        analyticsData.putValue(newVersion, "newVersion")

        track(analyticsData)
    }

    fun error(sqLiteDatabase: SQLiteDatabase, errorMessage: String?, actionDescription: String) {
        val analyticsData = buildEventWithDataBase(sqLiteDatabase, "error")
        analyticsData.putString("errorMessage", errorMessage)
        analyticsData.putString("actionDescription", actionDescription)

        track(analyticsData)
    }

    fun error(errorMessage: String) {
        val analyticsData = analytics.buildEvent("database", "error")
        analyticsData.putString("errorMessage", errorMessage)

        track(analyticsData)
    }

    private fun buildEventWithDataBase(sqLiteDatabase: SQLiteDatabase, actionType: String): c {
        val dataBaseMap = setupDataBase(sqLiteDatabase)
        val analyticsData = analytics.buildEvent("database", actionType)
        analyticsData.putValue(dataBaseMap, "database")

        return analyticsData
    }

    /**
     * Reads the version, transaction and lock state from the live database at the moment of the
     * call, so the map reflects the state when the error is logged. The version is stored as text,
     * while the flags stay booleans.
     */
    private fun setupDataBase(sqLiteDatabase: SQLiteDatabase): Map<String, Any> {
        return mapOf(
            "version" to sqLiteDatabase.version.toString(),
            "pendingTransaction" to sqLiteDatabase.inTransaction(),
            "isOpen" to sqLiteDatabase.isOpen,
            "isLockedByCurrentThread" to sqLiteDatabase.isDbLockedByCurrentThread,
            "isLockedByAnotherThread" to sqLiteDatabase.isDbLockedByOtherThreads
        )
    }

    private fun track(analyticsData: c) {
        analytics.track(analyticsData)
    }
}
