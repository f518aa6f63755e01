/*
 * Runs CacheDao's lookup and delete on the RoomDatabase it is built with. findById runs a pooled
 * one-parameter SELECT and builds a CacheEntry from the first row. delete binds the entity's id
 * into a prepared DELETE that runs in its own transaction.
 */
package com.pridalio.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pridalio.entities.CacheEntry;

public final class CacheDao_Impl implements CacheDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<CacheEntry> __deletionAdapterOfCacheEntry;

    public CacheDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Built once per DAO. Only the primary key is bound, so a delete matches by id alone, and
        // an id with no row deletes nothing.
        this.__deletionAdapterOfCacheEntry = new EntityDeletionOrUpdateAdapter<CacheEntry>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `cache_entry` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CacheEntry value) {
                stmt.bindLong(1, value.id);
            }
        };
    }

    @Override
    public CacheEntry findById(long id) {
        // Pooled statement; the finally block releases it and closes the cursor even when reading
        // throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cache_entry WHERE id = ?", 1);
        _statement.bindLong(1, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            CacheEntry _result = null;
            // Only the first row is read; no row leaves the result null.
            if (_cursor.moveToFirst()) {
                _result = new CacheEntry();
                _result.id = _cursor.getLong(_cursorIndexOfId);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(CacheEntry entry) {
        __db.assertNotSuspendingTransaction();
        // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // delete back.
        __db.beginTransaction();
        try {
            __deletionAdapterOfCacheEntry.handle(entry);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
