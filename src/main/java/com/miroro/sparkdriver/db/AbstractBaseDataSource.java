/*
 * Base for data sources that open the SQLCipher database through the shared helper, passing the
 * stored key on every call. The fields are not set here; they are filled by the members-injector
 * calls before use.
 */
package com.miroro.sparkdriver.db;

import com.miroro.sparkdriver.analytics.DataBaseAnalyticsManager;
import com.miroro.sparkdriver.util.log.LoggerContract;

import net.sqlcipher.database.SQLiteDatabase;

public abstract class AbstractBaseDataSource {
    protected final String TAG = "Database";
    DataBaseAnalyticsManager dataBaseAnalyticsManager;
    String key;
    LoggerContract logger;
    SpadeDatabaseHelper spadeDatabaseHelper;

    public SQLiteDatabase getReadableDatabase() {
        return this.spadeDatabaseHelper.getReadableDatabase(this.key);
    }

    public SQLiteDatabase getWritableDatabase() {
        return this.spadeDatabaseHelper.getWritableDatabase(this.key);
    }
}
