/*
 * Stores analytics events in Room: each Event row belongs to a Batch, and a batch is open while
 * complete is 0, completed once it is 1, and held by an owner while lockedBy is non-null.
 * addEvent, completeBatch, completeCurrentBatch, currentBatch and lockBatch run the superclass
 * logic inside one database transaction, so their several reads and writes commit or roll back
 * together. Single-statement writes reuse shared prepared statements that are acquired and
 * released on each call. Queries map cursor rows back to Batch or Event, and a batch's params map
 * is kept as text through MapConverter.
 */
package com.miroro.voice.analytics.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;


public final class EventDao_Impl extends EventDao {
    /**
     * Turns a batch's params map into text for the params column and back; the insert adapter, the
     * update adapter and every Batch reader use this one instance.
     */
    private final MapConverter __mapConverter = new MapConverter();
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Batch> __insertionAdapterOfBatch;
    private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;
    private final EntityDeletionOrUpdateAdapter<Batch> __updateAdapterOfBatch;
    private final SharedSQLiteStatement __preparedStmtOfDeleteBatch;
    private final SharedSQLiteStatement __preparedStmtOfUnlockAllBatches;

    public EventDao_Impl(RoomDatabase database) {
        this.__db = database;
        // The bind order must match the column order in createQuery: uid, complete, retries,
        // params, totalSize, lockedBy.
        this.__insertionAdapterOfBatch = new EntityInsertionAdapter<Batch>(database) { // from class: com.miroro.voice.analytics.db.EventDao_Impl.1
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Batch batch) {
                supportSQLiteStatement.bindLong(1, batch.getUid());
                // The boolean is stored as 1 or 0, and readers turn it back with != 0.
                supportSQLiteStatement.bindLong(2, batch.getComplete() ? 1L : 0L);
                supportSQLiteStatement.bindLong(3, batch.getRetries());
                // A null converter result is bound as SQL NULL, but the schema declares params NOT
                // NULL, so such an insert aborts.
                String string = EventDao_Impl.this.__mapConverter.toString(batch.getParams());
                if (string == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, string);
                }
                supportSQLiteStatement.bindLong(5, batch.getTotalSize());
                // A null lockedBy means the batch is unlocked, which is what the completed-batch
                // queries filter on.
                if (batch.getLockedBy() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, batch.getLockedBy());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // nullif(?, 0) turns a uid of 0 into NULL so SQLite assigns the next autoincrement
                // key. For example, a new Batch with uid 0 gets a fresh key, while uid 7 is
                // inserted as key 7, and OR ABORT fails the insert if 7 already exists.
                return "INSERT OR ABORT INTO `Batch` (`uid`,`complete`,`retries`,`params`,`totalSize`,`lockedBy`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(database) { // from class: com.miroro.voice.analytics.db.EventDao_Impl.2
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Event event) {
                if (event.getEvent() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, event.getEvent());
                }
                // A uid of 0 becomes NULL through the nullif in the query, so the database picks
                // the key.
                supportSQLiteStatement.bindLong(2, event.getUid());
                // With foreign keys enabled on open, batchId must name an existing Batch uid or
                // the insert aborts.
                supportSQLiteStatement.bindLong(3, event.getBatchId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR ABORT INTO `Event` (`event`,`uid`,`batchId`) VALUES (?,nullif(?, 0),?)";
            }
        };
        this.__updateAdapterOfBatch = new EntityDeletionOrUpdateAdapter<Batch>(database) { // from class: com.miroro.voice.analytics.db.EventDao_Impl.3
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Batch batch) {
                supportSQLiteStatement.bindLong(1, batch.getUid());
                supportSQLiteStatement.bindLong(2, batch.getComplete() ? 1L : 0L);
                supportSQLiteStatement.bindLong(3, batch.getRetries());
                String string = EventDao_Impl.this.__mapConverter.toString(batch.getParams());
                if (string == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, string);
                }
                supportSQLiteStatement.bindLong(5, batch.getTotalSize());
                if (batch.getLockedBy() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, batch.getLockedBy());
                }
                // Parameter 7 is the WHERE key. It is the same uid bound as parameter 1, so the
                // row keeps its key, and a batch with no matching row changes nothing.
                supportSQLiteStatement.bindLong(7, batch.getUid());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE OR ABORT `Batch` SET `uid` = ?,`complete` = ?,`retries` = ?,`params` = ?,`totalSize` = ?,`lockedBy` = ? WHERE `uid` = ?";
            }
        };
        this.__preparedStmtOfUnlockAllBatches = new SharedSQLiteStatement(database) { // from class: com.miroro.voice.analytics.db.EventDao_Impl.4
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Clears every lock in one statement, so all completed batches become visible
                // again to getCompletedBatches and getNbrOfCompletedBatches.
                return "update batch set lockedBy = null where lockedBy is not null";
            }
        };
        this.__preparedStmtOfDeleteBatch = new SharedSQLiteStatement(database) { // from class: com.miroro.voice.analytics.db.EventDao_Impl.5
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // The Event foreign key uses ON DELETE CASCADE, so deleting a batch also removes
                // its events.
                return "delete from batch where uid=?";
            }
        };
    }

    /**
     * This DAO needs no extra type converters; EventDatabase_Impl registers this empty list under
     * EventDao.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.miroro.voice.analytics.db.EventDao
    public boolean addEvent(Event event, int maxEvents, int maxBatchSize) {
        // If the superclass logic throws, setTransactionSuccessful is skipped and endTransaction
        // rolls back every write it made.
        this.__db.beginTransaction();
        try {
            boolean addEvent = super.addEvent(event, maxEvents, maxBatchSize);
            this.__db.setTransactionSuccessful();
            return addEvent;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.miroro.voice.analytics.db.EventDao
    public Batch completeBatch(Batch batch) {
        this.__db.beginTransaction();
        try {
            // Marking the batch complete runs in one transaction with whatever else the superclass
            // does, so a failure leaves the batch state unchanged.
            Batch completeBatch = super.completeBatch(batch);
            this.__db.setTransactionSuccessful();
            return completeBatch;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.miroro.voice.analytics.db.EventDao
    public Batch completeCurrentBatch() {
        this.__db.beginTransaction();
        try {
            Batch completeCurrentBatch = super.completeCurrentBatch();
            this.__db.setTransactionSuccessful();
            return completeCurrentBatch;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.miroro.voice.analytics.db.EventDao
    public Batch currentBatch(Map<String, ?> map) {
        this.__db.beginTransaction();
        try {
            // Looking up or creating the open batch happens inside one transaction, so the check
            // and any insert the superclass makes are applied together.
            Batch currentBatch = super.currentBatch(map);
            this.__db.setTransactionSuccessful();
            return currentBatch;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.miroro.voice.analytics.db.EventDao
    public void deleteBatch(long uid) {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is released in the finally block even when the delete throws, so
        // later calls can reuse it.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteBatch.acquire();
        acquire.bindLong(1, uid);
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteBatch.release(acquire);
        }
    }

    @Override // com.miroro.voice.analytics.db.EventDao
    public Batch getBatch(long uid) {
        // The query holds one argument slot for the uid and is released back to Room's pool after
        // the cursor is closed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from batch where uid= ?", 1);
        query.bindLong(1, uid);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column indices are found by name, so the mapping does not depend on the table's
            // column order, and a missing column throws.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int completeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "complete");
            int retriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retries");
            int paramsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "params");
            int totalSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalSize");
            int lockedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lockedBy");
            Batch batch = null;
            // An unknown uid leaves the cursor empty and the method returns null.
            if (cursor.moveToFirst()) {
                batch = new Batch(cursor.getLong(uidIndex), cursor.getInt(completeIndex) != 0, cursor.getInt(retriesIndex), this.__mapConverter.fromString(cursor.isNull(paramsIndex) ? null : cursor.getString(paramsIndex)), cursor.getInt(totalSizeIndex), cursor.isNull(lockedByIndex) ? null : cursor.getString(lockedByIndex));
            }
            return batch;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.miroro.voice.analytics.db.EventDao
    public List<Batch> getCompletedBatches(int limit) {
        // Only completed, unlocked batches are returned, oldest key first, capped by limit. For
        // example, with batches 1, 2 and 5 complete and unlocked, and 3 locked, a limit of 2
        // returns 1 and 2. In SQLite a negative limit means no cap.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from batch where complete=1 and lockedBy is null order by uid asc limit ?", 1);
        query.bindLong(1, limit);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int completeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "complete");
            int retriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retries");
            int paramsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "params");
            int totalSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalSize");
            int lockedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lockedBy");
            // The list is sized to the row count up front.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new Batch(cursor.getLong(uidIndex), cursor.getInt(completeIndex) != 0, cursor.getInt(retriesIndex), this.__mapConverter.fromString(cursor.isNull(paramsIndex) ? null : cursor.getString(paramsIndex)), cursor.getInt(totalSizeIndex), cursor.isNull(lockedByIndex) ? null : cursor.getString(lockedByIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.miroro.voice.analytics.db.EventDao
    public Batch getCurrentBatch() {
        // The query has no ORDER BY, so if several rows have complete=0, which one moveToFirst
        // picks is not defined.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from batch where complete=0", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int completeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "complete");
            int retriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retries");
            int paramsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "params");
            int totalSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalSize");
            int lockedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lockedBy");
            Batch batch = null;
            if (cursor.moveToFirst()) {
                batch = new Batch(cursor.getLong(uidIndex), cursor.getInt(completeIndex) != 0, cursor.getInt(retriesIndex), this.__mapConverter.fromString(cursor.isNull(paramsIndex) ? null : cursor.getString(paramsIndex)), cursor.getInt(totalSizeIndex), cursor.isNull(lockedByIndex) ? null : cursor.getString(lockedByIndex));
            }
            return batch;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.miroro.voice.analytics.db.EventDao
    public Long getCurrentBatchId() {
        Long l = null;
        // This reads the same open-batch filter as getCurrentBatch but fetches only the key, so no
        // params text is converted.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select uid from batch where complete=0", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Null is returned both when there is no open batch and when the key cell is NULL.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                l = Long.valueOf(cursor.getLong(0));
            }
            return l;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.miroro.voice.analytics.db.EventDao
    public int getEventCount(long batchId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(*) from event where batchId= ?", 1);
        query.bindLong(1, batchId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // count(*) always yields one row, so the 0 fallback applies only if the cursor is
            // somehow empty.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.miroro.voice.analytics.db.EventDao
    public List<Event> getEvents(long batchId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from event where batchId= ?", 1);
        query.bindLong(1, batchId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int batchIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batchId");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each row becomes an Event, with its text, its key and its owning batch key.
                arrayList.add(new Event(cursor.isNull(eventIndex) ? null : cursor.getString(eventIndex), cursor.getLong(uidIndex), cursor.getLong(batchIdIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.miroro.voice.analytics.db.EventDao
    public int getNbrOfCompletedBatches() {
        // Uses the same filter as getCompletedBatches but without a limit, so it counts every
        // batch that query could return.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(*) from batch where complete=1 and lockedBy is null", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.miroro.voice.analytics.db.EventDao
    public long insertBatch(Batch batch) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the row id SQLite assigned, which is the new uid when the batch was given
            // uid 0.
            long insertAndReturnId = this.__insertionAdapterOfBatch.insertAndReturnId(batch);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.miroro.voice.analytics.db.EventDao
    public long insertEvent(Event event) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the new event's row id; the insert aborts if the batch it names is missing.
            long insertAndReturnId = this.__insertionAdapterOfEvent.insertAndReturnId(event);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.miroro.voice.analytics.db.EventDao
    public boolean lockBatch(long uid, String lockedBy) {
        this.__db.beginTransaction();
        try {
            // The superclass lock logic runs in a transaction, so its read and its write cannot
            // interleave with another writer.
            boolean lockBatch = super.lockBatch(uid, lockedBy);
            this.__db.setTransactionSuccessful();
            return lockBatch;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.miroro.voice.analytics.db.EventDao
    public void unlockAllBatches() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUnlockAllBatches.acquire();
        this.__db.beginTransaction();
        try {
            // The number of rows it changes is not used.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUnlockAllBatches.release(acquire);
        }
    }

    @Override // com.miroro.voice.analytics.db.EventDao
    public void updateBatch(Batch batch) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The update adapter binds the batch and runs the UPDATE keyed by uid; the count of
            // rows it changes is not used.
            this.__updateAdapterOfBatch.handle(batch);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
