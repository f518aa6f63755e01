/*
 * Runs EntityDao's three calls on the given RoomDatabase through a delete adapter and an update
 * adapter, both built once in the constructor. findById copies the first matching row's three
 * columns into a new OfflineEntry. update and delete each bind the entity into a prepared
 * statement that runs in its own transaction.
 */
package com.pridalio.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pridalio.entities.OfflineEntry;

public final class EntityDao_Impl implements EntityDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<OfflineEntry> __deletionAdapterOfOfflineEntry;
    private final EntityDeletionOrUpdateAdapter<OfflineEntry> __updateAdapterOfOfflineEntry;

    public EntityDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Binds only the id, so a delete matches by primary key, and an id with no row deletes
        // nothing.
        this.__deletionAdapterOfOfflineEntry = new EntityDeletionOrUpdateAdapter<OfflineEntry>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `offline_entry` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OfflineEntry value) {
                stmt.bindLong(1, value.id);
            }
        };
        // Writes back all three columns. The id is bound both as the new id and in WHERE, so the
        // row keeps its key, and an entry whose id has no row changes nothing.
        this.__updateAdapterOfOfflineEntry = new EntityDeletionOrUpdateAdapter<OfflineEntry>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `offline_entry` SET `id` = ?,`retryCount` = ?,`complete` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OfflineEntry value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.retryCount);
                // complete is stored as 1 or 0 in its INTEGER column.
                stmt.bindLong(3, value.complete ? 1 : 0);
                stmt.bindLong(4, value.id);
            }
        };
    }

    @Override
    public OfflineEntry findById(long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM offline_entry WHERE id = ?", 1);
        _statement.bindLong(1, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up once and throws if the column is missing from the
            // result.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "complete");
            OfflineEntry _result = null;
            if (_cursor.moveToFirst()) {
                _result = new OfflineEntry();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.retryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                // Any nonzero value reads as true, so a stored 2 also gives true.
                _result.complete = _cursor.getInt(_cursorIndexOfComplete) != 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void update(OfflineEntry entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // update back.
            __updateAdapterOfOfflineEntry.handle(entry);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(OfflineEntry entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfOfflineEntry.handle(entry);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
