/*
 * Opens or creates the SQLCipher database file, unlocked with the given key.
 */
package com.miroro.sparkdriver.db

import java.io.File
import net.sqlcipher.database.SQLiteDatabase

class SQLiteDatabaseWrapper {

    fun openOrCreateDatabase(databaseFile: File, key: String): SQLiteDatabase {
        return SQLiteDatabase.openOrCreateDatabase(databaseFile, key, null)
    }
}
