/*
 * Defines the Room database that holds the Batch and Event tables. It creates the schema at
 * version 1 and checks an existing file against the expected columns and foreign key before use.
 * On each open it turns on foreign key enforcement, so deleting a batch cascades to its events. It
 * hands out one lazily created EventDao_Impl. clearAllTables empties both tables and then
 * checkpoints and compacts the file.
 */
package com.miroro.voice.analytics.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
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
     * Volatile so the unlocked first read in eventDao sees a fully built instance published by
     * another thread.
     */
    private volatile EventDao _eventDao;

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Room throws here when called on the main thread, unless the database allows main-thread
        // queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deferring foreign key checks to commit lets Batch be emptied before Event without
            // failing mid-transaction.
            writableDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE");
            writableDatabase.execSQL("DELETE FROM `Batch`");
            writableDatabase.execSQL("DELETE FROM `Event`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs a full WAL checkpoint so the deletions reach the main database file before
            // compaction.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables or views are tracked; changes are observed only on
        // Batch and Event.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Batch", "Event");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) sets schema version 1. The two hash strings are the identity hash and the
        // legacy hash that RoomOpenHelper compares against the file.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // AUTOINCREMENT keeps uids increasing and never reuses a deleted key.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Batch` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `complete` INTEGER NOT NULL, `retries` INTEGER NOT NULL, `params` TEXT NOT NULL, `totalSize` INTEGER NOT NULL, `lockedBy` TEXT)");
                // Deleting a Batch removes its events through ON DELETE CASCADE, which works only
                // while foreign keys are enabled.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`event` TEXT NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `batchId` INTEGER NOT NULL, FOREIGN KEY(`batchId`) REFERENCES `Batch`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row with id 42 stores the identity hash, which Room reads on later opens to
                // check the file matches this schema.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e557b3c8634d796239ba32fc5b8a44bc')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Batch`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Event`");
                List list = EventDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) list.get(i)).getClass();
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List list = EventDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) list.get(i)).getClass();
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                EventDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
                EventDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List list = EventDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) list.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The expected Batch columns are name, type, not-null flag, primary key position,
                // default value and created-from marker; uid is the only key column.
                HashMap hashMap = new HashMap(6);
                hashMap.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                hashMap.put("complete", new TableInfo.Column("complete", "INTEGER", true, 0, null, 1));
                hashMap.put("retries", new TableInfo.Column("retries", "INTEGER", true, 0, null, 1));
                hashMap.put("params", new TableInfo.Column("params", "TEXT", true, 0, null, 1));
                hashMap.put("totalSize", new TableInfo.Column("totalSize", "INTEGER", true, 0, null, 1));
                // putColumn adds the nullable lockedBy column and returns an empty set, so Batch
                // is expected to have no foreign keys and no indices.
                TableInfo expectedBatch = new TableInfo("Batch", hashMap, putColumn(hashMap, "lockedBy", new TableInfo.Column("lockedBy", "TEXT", false, 0, null, 1), 0), new HashSet(0));
                TableInfo existingBatch = TableInfo.read(supportSQLiteDatabase, "Batch");
                // A mismatch returns false with an expected-versus-found message, and the open
                // does not go ahead.
                if (!expectedBatch.equals(existingBatch)) {
                    return new RoomOpenHelper.ValidationResult(false, concat("Batch(com.miroro.voice.analytics.db.Batch).\n Expected:\n", expectedBatch, "\n Found:\n", existingBatch));
                }
                HashMap hashMap2 = new HashMap(3);
                hashMap2.put("event", new TableInfo.Column("event", "TEXT", true, 0, null, 1));
                hashMap2.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                // putColumn adds batchId and returns an empty set, which receives Event's single
                // foreign key on the next line.
                HashSet eventForeignKeys = putColumn(hashMap2, "batchId", new TableInfo.Column("batchId", "INTEGER", true, 0, null, 1), 1);
                // The foreign key points at Batch.uid, deletes cascade and updates take no action,
                // as in the CREATE TABLE statement.
                eventForeignKeys.add(new TableInfo.ForeignKey("Batch", "CASCADE", "NO ACTION", Arrays.asList("batchId"), Arrays.asList("uid")));
                TableInfo expectedEvent = new TableInfo("Event", hashMap2, eventForeignKeys, new HashSet(0));
                TableInfo existingEvent = TableInfo.read(supportSQLiteDatabase, "Event");
                // Both tables must match before validation reports success.
                if (expectedEvent.equals(existingEvent)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, concat("Event(com.miroro.voice.analytics.db.Event).\n Expected:\n", expectedEvent, "\n Found:\n", existingEvent));
            }
        }, "e557b3c8634d796239ba32fc5b8a44bc", "aeac331f1dd146f030d5212fbfaddcde")).build());
    }

    @Override // com.miroro.voice.analytics.db.EventDatabase
    public EventDao eventDao() {
        EventDao eventDao;
        // The fast path skips the lock once the DAO exists; the synchronized block checks again so
        // only one instance is ever stored.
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

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations are declared, which fits a database still at version 1.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps the DAO class to the converters it needs, which is an empty list.
        HashMap hashMap = new HashMap();
        hashMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
        return hashMap;
    }

    /** Puts the last column of a table into its map and gives the table's foreign key set. */
    private static HashSet putColumn(HashMap map, String name, TableInfo.Column column, int foreignKeys) {
        map.put(name, column);
        // The int is only the initial capacity, so the returned set is always empty.
        return new HashSet(foreignKeys);
    }

    private static String concat(Object a, Object b, Object c, Object d) {
        // The leading empty string forces string concatenation, so each argument prints through
        // toString, and a null one prints as "null".
        return "" + a + b + c + d;
    }
}
