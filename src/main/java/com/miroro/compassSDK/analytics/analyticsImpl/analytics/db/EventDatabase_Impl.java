/*
 * Implements the Room database that stores two tables, Batch and Event, where each Event row
 * points at a Batch row through batchId and is removed with it by ON DELETE CASCADE. Room calls
 * createOpenHelper to get the SQLite helper. Its delegate creates the tables on a fresh file,
 * checks on open that the columns and foreign key on disk match what the code expects, and turns
 * on foreign key enforcement for every connection. eventDao hands out one lazily built
 * EventDao_Impl to all callers, and clearAllTables empties both tables in a single transaction.
 */
package com.miroro.compassSDK.analytics.analyticsImpl.analytics.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class EventDatabase_Impl extends EventDatabase {
    /**
     * Volatile so that the unlocked first read in eventDao sees a fully built instance that
     * another thread published inside the synchronized block.
     */
    private volatile EventDao _eventDao;

    public void clearAllTables() {
        // Room throws here when this runs on the main thread, unless the builder allowed
        // main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // Batch goes first, and the cascade already removes its events; the Event delete then
            // removes any rows that are left.
            writableDatabase.execSQL("DELETE FROM `Batch`");
            writableDatabase.execSQL("DELETE FROM `Event`");
            super.setTransactionSuccessful();
        } finally {
            // Rolls back both deletes if setTransactionSuccessful was not reached, because a
            // statement threw.
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log back into the main file, so the VACUUM
            // that follows can give back the freed pages.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If this call was nested in an outer
            // transaction that is still open, the compaction is skipped and the deleted rows stay
            // removed.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views. Only writes to Batch
        // and Event invalidate observers.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, new String[]{"Batch", "Event"});
    }

    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 is the schema version. The first hash is stored in room_master_table and compared
        // on open, and the second is the legacy hash that Room also accepts.
        RoomOpenHelper helper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs only when the database file is first created. lockedBy is the only nullable
                // column, which onValidateSchema mirrors with notNull false.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Batch` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `complete` INTEGER NOT NULL, `retries` INTEGER NOT NULL, `params` TEXT NOT NULL, `totalSize` INTEGER NOT NULL, `lockedBy` TEXT)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`event` TEXT NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `batchId` INTEGER NOT NULL, FOREIGN KEY(`batchId`) REFERENCES `Batch`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 is a single fixed row, so INSERT OR REPLACE keeps just one identity hash,
                // and it must equal the first hash passed to RoomOpenHelper.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e557b3c8634d796239ba32fc5b8a44bc')");
            }

            // Room calls this when it rebuilds the database destructively. Both tables are
            // dropped, so all stored batches and events are lost.
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Batch`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Event`");
                if (EventDatabase_Impl.this.mCallbacks != null) {
                    int size = EventDatabase_Impl.this.mCallbacks.size();
                    // callbacks are only null-checked here
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) EventDatabase_Impl.this.mCallbacks.get(i)).getClass();
                    }
                }
            }

            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (EventDatabase_Impl.this.mCallbacks != null) {
                    int size = EventDatabase_Impl.this.mCallbacks.size();
                    // callbacks are only null-checked here
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) EventDatabase_Impl.this.mCallbacks.get(i)).getClass();
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is set before anything else so that later steps and callbacks work on
                // this connection.
                EventDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
                // The tracker is set up before user callbacks run, so it is already attached to
                // this connection when they are called.
                EventDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (EventDatabase_Impl.this.mCallbacks != null) {
                    int size = EventDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) EventDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            // Builds the expected TableInfo for each table and compares it with what
            // TableInfo.read finds in the open file. The first mismatch returns false with both
            // descriptions, and Room then refuses to open the database. Column arguments are name,
            // type, notNull, primary key position, default value and created-from; for example uid
            // has position 1 and every other column has 0.
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(6);
                hashMap.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, (String) null, 1));
                hashMap.put("complete", new TableInfo.Column("complete", "INTEGER", true, 0, (String) null, 1));
                hashMap.put("retries", new TableInfo.Column("retries", "INTEGER", true, 0, (String) null, 1));
                hashMap.put("params", new TableInfo.Column("params", "TEXT", true, 0, (String) null, 1));
                hashMap.put("totalSize", new TableInfo.Column("totalSize", "INTEGER", true, 0, (String) null, 1));
                hashMap.put("lockedBy", new TableInfo.Column("lockedBy", "TEXT", false, 0, (String) null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo batchExpected = new TableInfo("Batch", hashMap, hashSet, hashSet2);
                TableInfo batchFound = TableInfo.read(supportSQLiteDatabase, "Batch");
                if (!batchExpected.equals(batchFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "Batch(com.miroro.compassSDK.analytics.analyticsImpl.analytics.db.Batch).\n Expected:\n" + batchExpected + "\n Found:\n" + batchFound);
                }
                HashMap hashMap2 = new HashMap(3);
                hashMap2.put("event", new TableInfo.Column("event", "TEXT", true, 0, (String) null, 1));
                hashMap2.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, (String) null, 1));
                hashMap2.put("batchId", new TableInfo.Column("batchId", "INTEGER", true, 0, (String) null, 1));
                HashSet hashSet3 = new HashSet(1);
                // The arguments are the parent table, ON DELETE CASCADE, ON UPDATE NO ACTION, the
                // child column batchId and the parent column uid. They must match the FOREIGN KEY
                // clause in createAllTables, or validation fails.
                hashSet3.add(new TableInfo.ForeignKey("Batch", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"batchId"}), Arrays.asList(new String[]{"uid"})));
                HashSet hashSet4 = new HashSet(0);
                TableInfo eventExpected = new TableInfo("Event", hashMap2, hashSet3, hashSet4);
                TableInfo eventFound = TableInfo.read(supportSQLiteDatabase, "Event");
                if (!eventExpected.equals(eventFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "Event(com.miroro.compassSDK.analytics.analyticsImpl.analytics.db.Event).\n Expected:\n" + eventExpected + "\n Found:\n" + eventFound);
                }
                return new RoomOpenHelper.ValidationResult(true, (String) null);
            }
        }, "e557b3c8634d796239ba32fc5b8a44bc", "aeac331f1dd146f030d5212fbfaddcde");
        // The two false flags are for the no-backup directory and for allowing data loss on
        // recovery, so neither one is enabled.
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, helper, false, false);
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    /**
     * Double-checked locking: after the first call, callers return the cached DAO without locking,
     * and the null check repeated inside the lock stops two threads that race on the first call
     * from each building their own instance.
     */
    @Override
    public EventDao eventDao() {
        EventDao eventDao;
        if (this._eventDao != null) {
            return this._eventDao;
        }
        synchronized (this) {
            if (this._eventDao == null) {
                this._eventDao = new EventDao_Impl(this);
            }
            eventDao = this._eventDao;
        }
        return eventDao;
    }

    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations exist at schema version 1, so the spec map is never read.
        return Arrays.asList(new Migration[0]);
    }

    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Maps EventDao to the converter classes that EventDao_Impl reports, so Room can check that
     * each one was supplied when the database was built.
     */
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
        return hashMap;
    }
}
