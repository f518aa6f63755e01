/*
 * Defines the Room database of events and batches, storing params maps through MapConverter, and
 * hands out one shared instance per process.
 */
package com.miroro.voice.analytics.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [Event::class, Batch::class], version = 1, exportSchema = false)
@TypeConverters(MapConverter::class)
abstract class EventDatabase: RoomDatabase() {

    abstract fun eventDao(): EventDao

    companion object {
        const val DATABASE_NAME = "events_database"

        /**
         * Built lazily inside the synchronized getDatabase and reused after that.
         */
        private var instance: EventDatabase? = null

        /**
         * Helper to make sure only one instance of the database exists
         */
        @Synchronized
        fun getDatabase(context: Context): EventDatabase {
            if (instance == null) {
                // Taking the application context keeps the database from holding a shorter-lived
                // context. Any schema version change drops and rebuilds the tables.
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    EventDatabase::class.java,
                    DATABASE_NAME
                ).fallbackToDestructiveMigration().build()
            }
            return instance!!
        }
    }
}
