/*
 * Loads SQLCipher's native libraries, then opens the database with the injected key; any exception
 * in either step is logged and the database is recreated with the same key.
 */
package com.miroro.sparkdriver.util;

import android.app.Application;

import com.miroro.sparkdriver.db.SpadeDatabaseHelper;

import net.sqlcipher.database.SQLiteDatabase;

public class EncryptedDatabaseWrapper {
    private static final String TAG = "EncryptedDatabaseWrapper";
    String key;
    SpadeDatabaseHelper spadeDatabaseHelper;

    /**
     * Both injected fields must be set before this runs.
     */
    public void initialize(Application application) {
        try {
            SQLiteDatabase.loadLibs(application);
            this.spadeDatabaseHelper.getWritableDatabase(this.key);
        } catch (Exception e) {
            LogMessagesUtil.printErrorLog(TAG, e, "error opening the database");
            this.spadeDatabaseHelper.recreateDb(this.key);
        }
    }
}
