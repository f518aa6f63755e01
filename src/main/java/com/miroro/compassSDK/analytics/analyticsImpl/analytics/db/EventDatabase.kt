/*
 * Room database over the batches and events tables, handed out as one shared instance built on
 * first use.
 */
package com.miroro.compassSDK.analytics.analyticsImpl.analytics.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [Batch::class, Event::class], version = 1, exportSchema = false)
abstract class EventDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao

    companion object {
        private const val DATABASE_NAME = "events_database"

        private var instance: EventDatabase? = null

        /**
         * Synchronized so concurrent first calls build only one instance.
         */
        @Synchronized
        fun getDatabase(context: Context): EventDatabase {
            if (instance == null) {
                // Uses the application context; a schema version change drops all tables instead
                // of migrating, losing stored events.
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    EventDatabase::class.java,
                    DATABASE_NAME
                )
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return instance!!
        }
    }
}
