package com.lanletra.anivia;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts the stored events in batches, oldest first, and deletes each batch once the poster
 * returns a result. A failed post keeps the rows for the next upload.
 */
public final class EventUploader {
    static final int BATCH_SIZE = 50;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Runnable uploadTask = this::upload;
    private final EventTracker tracker;

    public EventUploader(EventTracker tracker) {
        this.tracker = tracker;
    }

    void upload() {
        while (true) {
            ArrayList<Object[]> rows = tracker.database.read(BATCH_SIZE);
            if (rows.isEmpty()) {
                return;
            }
            JSONArray events = new JSONArray();
            for (Object[] row : rows) {
                try {
                    JSONObject event = new JSONObject((String) row[1]);
                    tracker.addRequiredFields(event);
                    events.put(event);
                } catch (Exception ignored) {
                    // an unreadable row is dropped with its batch
                }
            }
            Poster.PostResult result = tracker.poster.post(tracker.url(), "application/json", events.toString());
            if (result == null) {
                return;
            }
            tracker.database.deleteUpTo((Long) rows.get(rows.size() - 1)[0]);
        }
    }
}
