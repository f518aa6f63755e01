package com.lanletra.anivia;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Events waiting to be posted, one row each: the time stamp and the event's JSON.
 */
public final class EventDatabase {
    public final SQLiteOpenHelper helper;

    public EventDatabase(Context context, String name) {
        helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, mts INTEGER, data TEXT NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The oldest rows, at most limit of them, as {id, json} pairs. */
    public synchronized ArrayList<Object[]> read(int limit) {
        ArrayList<Object[]> rows = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query("events", new String[]{"_id", "data"},
                null, null, null, null, "_id", String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                rows.add(new Object[]{cursor.getLong(0), cursor.getString(1)});
            }
        }
        return rows;
    }

    /** Deletes every row up to and including lastId. */
    public synchronized void deleteUpTo(long lastId) {
        helper.getWritableDatabase().delete("events", "_id <= ?", new String[]{String.valueOf(lastId)});
    }
}
