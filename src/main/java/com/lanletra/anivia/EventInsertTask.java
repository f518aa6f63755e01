/*
 * Stores one event's properties as rows in the events table and then starts an upload. The
 * properties map is turned into JSON and parsed back, either as one object or as an array of
 * objects. Each object goes through EventTracker.parseEvent, which adds its ContentValues to a
 * list. One row is inserted alone; several rows share one transaction. Both paths hold the lock on
 * the tracker's EventDatabase, and the uploader's task is queued only after some row was produced.
 */
package com.lanletra.anivia;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class EventInsertTask implements Runnable {
    public final EventTracker parser;
    public final Event payload;

    public EventInsertTask(EventTracker tracker, Event event) {
        this.parser = tracker;
        this.payload = event;
    }

    @Override
    public final void run() {
        // A null payload throws NullPointerException here, before any work is done.
        this.payload.getClass();
        String json = new JSONObject(this.payload.properties).toString();
        if (json != null) {
            ContentValues contentValues;
            EventTracker tracker = this.parser;
            tracker.getClass();
            ArrayList events = new ArrayList();
            try {
                // nextValue reads the first JSON value in the text, which decides between the
                // array and the single-object path below.
                Object nextValue = new JSONTokener(json).nextValue();
                if (nextValue instanceof JSONArray) {
                    JSONArray array = (JSONArray) nextValue;
                    for (int i = 0; i < array.length(); i++) {
                        // getJSONObject throws when an element is not an object. The catch then
                        // stops the loop, but rows parsed before that element stay in the list and
                        // are still inserted.
                        EventTracker.parseEvent(array.getJSONObject(i), events);
                    }
                } else if (nextValue instanceof JSONObject) {
                    EventTracker.parseEvent((JSONObject) nextValue, events);
                }
            } catch (Exception e) {
                // unparseable input is dropped
            }
            // When nothing parsed, nothing is written and no upload is scheduled.
            if (!events.isEmpty()) {
                long rowId;
                if (events.size() == 1) {
                    contentValues = (ContentValues) events.get(0);
                    EventDatabase database = tracker.database;
                    // Locking on the database object serializes this write with any other code
                    // that locks the same instance.
                    synchronized (database) {
                        // -1 is the value SQLiteDatabase.insert returns on failure. It also
                        // remains -1 when no writable database is available or the insert throws.
                        rowId = -1;
                        SQLiteDatabase writableDatabase = database.helper.getWritableDatabase();
                        if (writableDatabase != null) {
                            try {
                                rowId = writableDatabase.insert("events", null, contentValues);
                            } catch (Exception ex) {
                                // Insert errors are logged under the tag "b" and do not reach the
                                // caller.
                                Log.wtf("b", "failed to insert", ex);
                            }
                        }
                    }
                    if (rowId != -1) {
                        contentValues.toString();
                    } else {
                        contentValues.toString();
                    }
                } else {
                    EventDatabase database = tracker.database;
                    synchronized (database) {
                        SQLiteDatabase writableDatabase = database.helper.getWritableDatabase();
                        if (writableDatabase != null) {
                            // Rows are committed together only if setTransactionSuccessful is
                            // reached. Otherwise endTransaction rolls back all of them. A single
                            // failed insert returns -1 without throwing, so the other rows still
                            // commit.
                            writableDatabase.beginTransaction();
                            try {
                                Iterator it = events.iterator();
                                while (it.hasNext()) {
                                    contentValues = (ContentValues) it.next();
                                    writableDatabase.insert("events", null, contentValues);
                                }
                                writableDatabase.setTransactionSuccessful();
                            } catch (IllegalStateException ignored) {
                            } finally {
                                // The finally block ends the transaction even when an exception
                                // other than IllegalStateException escapes the loop; that
                                // exception still propagates.
                                writableDatabase.endTransaction();
                            }
                        }
                    }
                }
                EventUploader uploader = tracker.uploader;
                // The upload task is queued on the uploader's executor after either insert path,
                // even when the insert itself failed.
                uploader.executor.execute(uploader.uploadTask);
            }
        }
    }
}
