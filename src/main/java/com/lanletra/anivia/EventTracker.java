package com.lanletra.anivia;

import android.content.ContentValues;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stores events (EventInsertTask on executor) and posts them through the poster (uploader).
 */
public class EventTracker {
    public final Context context;
    public final Poster poster;
    public final AniviaConfig config;
    public final AppInfo appInfo = new AppInfo();
    public final EventFields fields = new EventFields();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final EventDatabase database;
    public final EventUploader uploader;

    public EventTracker(Context context, Poster poster, AniviaConfig config) {
        this.context = context.getApplicationContext();
        this.poster = poster;
        this.config = config;
        this.database = new EventDatabase(this.context, config.secretProfile);
        this.uploader = new EventUploader(this);
    }

    /** Starts a session and posts what earlier sessions left stored. */
    public void initialize() {
        fields.sessionId = UUID.randomUUID().toString();
        try {
            appInfo.appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
        uploader.executor.execute(uploader.uploadTask);
    }

    String url() {
        return config.url != null ? config.url : context.getString(R.string.anivia_server_url);
    }

    /** Fills the required keys that the event lacks from this tracker; unknown values stay out. */
    void addRequiredFields(JSONObject event) throws JSONException {
        Object[] values = {null, config.tape, appInfo.applicationId, fields.userId, fields.sessionId, appInfo.appVersion, null};
        for (int i = 0; i < EventFields.requiredKeys.size(); i++) {
            String key = (String) EventFields.requiredKeys.get(i);
            if (!event.has(key)) {
                event.putOpt(key, values[i]);
            }
        }
    }

    /** One row for the event, stamped with the time it was stored. */
    public static void parseEvent(JSONObject event, java.util.ArrayList rows) throws JSONException {
        if (!event.has("mts")) {
            event.put("mts", System.currentTimeMillis());
        }
        ContentValues values = new ContentValues();
        values.put("mts", event.getLong("mts"));
        values.put("data", event.toString());
        rows.add(values);
    }
}
