/*
 * Room database holding CacheEntry and OfflineEntry at schema version 1; it exposes a DAO for each
 * table and is built lazily through getInstance.
 */
package com.pridalio.databases;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pridalio.dao.CacheDao;
import com.pridalio.dao.EntityDao;
import com.pridalio.entities.CacheEntry;
import com.pridalio.entities.OfflineEntry;

/**
 * Room database of the HTTP API's cached responses and offline requests; one instance per process
 */
@Database(entities = {CacheEntry.class, OfflineEntry.class}, version = 1, exportSchema = false)
public abstract class HttpApiDatabase extends RoomDatabase {
    // The file name Room opens; a different name means a different database file.
    public static final String DATABASE_NAME = "http_api_database";

    private static volatile HttpApiDatabase instance;

    public abstract CacheDao cacheDao();

    public abstract EntityDao offlineDao();

    public static HttpApiDatabase getInstance(Context context) {
        // The volatile field lets later calls skip the lock. The second check stops two threads
        // that both saw null from building two databases.
        if (instance == null) {
            synchronized (HttpApiDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), HttpApiDatabase.class, DATABASE_NAME).build();
                }
            }
        }
        return instance;
    }
}
