/*
 * Concrete HttpApiDatabase: builds each DAO once on first use, empties both tables on request, and
 * gives Room the open helper for the schema. The helper's callback creates the two tables and
 * room_master_table in a new file and checks the existing tables' columns against the expected
 * ones. When the database opens, the callback stores it and starts the invalidation tracker. Both
 * DAO getters lock on the database object itself.
 */
package com.pridalio.databases;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pridalio.dao.CacheDao;
import com.pridalio.dao.CacheDao_Impl;
import com.pridalio.dao.EntityDao;
import com.pridalio.dao.EntityDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema version 1 with two tables: cache_entry and offline_entry.
 */
public final class HttpApiDatabase_Impl extends HttpApiDatabase {
    /**
     * volatile, so the getters' unlocked first check sees a DAO that another thread has finished
     * building.
     */
    private volatile CacheDao _cacheDao;
    private volatile EntityDao _entityDao;

    @Override
    public CacheDao cacheDao() {
        // Fast path without the lock. The check is repeated inside the lock, so only one
        // CacheDao_Impl is built per database.
        if (this._cacheDao != null) {
            return this._cacheDao;
        }
        synchronized (this) {
            if (this._cacheDao == null) {
                this._cacheDao = new CacheDao_Impl(this);
            }
            return this._cacheDao;
        }
    }

    @Override
    public EntityDao offlineDao() {
        if (this._entityDao != null) {
            return this._entityDao;
        }
        synchronized (this) {
            if (this._entityDao == null) {
                this._entityDao = new EntityDao_Impl(this);
            }
            return this._entityDao;
        }
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so the tables are emptied together or not at
            // all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `cache_entry`");
            _db.execSQL("DELETE FROM `offline_entry`");
            super.setTransactionSuccessful();
        } finally {
            // Once the transaction has ended, a full WAL checkpoint writes the changes into the
            // main file, and VACUUM shrinks it. VACUUM cannot run inside a transaction, so it is
            // skipped while an outer transaction is open.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Watches both tables, so observers hear of changes to either; the empty maps mean no
        // shadow tables or views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "cache_entry", "offline_entry");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 is the schema version, the same as on HttpApiDatabase's @Database.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // AUTOINCREMENT makes SQLite never reuse the id of a deleted row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `cache_entry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_entry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `retryCount` INTEGER NOT NULL, `complete` INTEGER NOT NULL)");
                // room_master_table stores the schema's identity hash, which is compared with the
                // hash given to RoomOpenHelper when the file is opened.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b3c1f0d2a9e84f7c6d5e4a3b2c1d0e9f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the two entity tables; room_master_table stays.
                _db.execSQL("DROP TABLE IF EXISTS `cache_entry`");
                _db.execSQL("DROP TABLE IF EXISTS `offline_entry`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open database is stored first, then handed to the invalidation tracker.
                HttpApiDatabase_Impl.this.mDatabase = _db;
                HttpApiDatabase_Impl.this.internalInitInvalidationTracker(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected cache_entry: a non-null INTEGER id as the sole primary-key column, with
                // no foreign keys or indices.
                HashMap<String, TableInfo.Column> _columnsCache = new HashMap<>(1);
                _columnsCache.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                TableInfo _infoCache = new TableInfo("cache_entry", _columnsCache, new HashSet<>(0), new HashSet<>(0));
                TableInfo _existingCache = TableInfo.read(_db, "cache_entry");
                // A mismatch fails validation, with both the expected and the found table
                // description in the message.
                if (!_infoCache.equals(_existingCache)) {
                    return new RoomOpenHelper.ValidationResult(false, "cache_entry(com.pridalio.entities.CacheEntry).\n Expected:\n" + _infoCache + "\n Found:\n" + _existingCache);
                }
                HashMap<String, TableInfo.Column> _columnsOffline = new HashMap<>(3);
                _columnsOffline.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // retryCount and complete are non-null INTEGERs outside the primary key.
                _columnsOffline.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, 1));
                _columnsOffline.put("complete", new TableInfo.Column("complete", "INTEGER", true, 0, null, 1));
                TableInfo _infoOffline = new TableInfo("offline_entry", _columnsOffline, new HashSet<>(0), new HashSet<>(0));
                TableInfo _existingOffline = TableInfo.read(_db, "offline_entry");
                if (!_infoOffline.equals(_existingOffline)) {
                    return new RoomOpenHelper.ValidationResult(false, "offline_entry(com.pridalio.entities.OfflineEntry).\n Expected:\n" + _infoOffline + "\n Found:\n" + _existingOffline);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b3c1f0d2a9e84f7c6d5e4a3b2c1d0e9f", "0f9e8d7c6b5a4f3e2d1c0b9a8f7e6d5c");
        // The file name comes from the configuration, which carries the name given to the builder.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }
}
