/*
 * Robolectric shadows that work as a chain. The open helper's shadow opens a framework SQLite
 * file, wraps it in a shadowed SQLCipher SQLiteDatabase by handing the framework handle to that
 * shadow's sqlite field, and runs the helper's onCreate, onUpgrade and onOpen callbacks on it.
 * Each shadowed database method then forwards to that handle, and cursors are wrapped so they
 * satisfy SQLCipher's Cursor type. The support factory's shadow swaps Room's SQLCipher helper for
 * the framework one built from the same configuration. The sqlite field must be set before any
 * other database method runs.
 */
package com.miroro.sparkdriver.db

import android.content.ContentValues
import android.content.Context
import android.database.CursorWrapper
import android.database.sqlite.SQLiteCursor
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteOpenHelper
import net.sqlcipher.database.SupportFactory
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

/**
 * Tests only: SQLCipher's native library has no build for the test JVM, so these shadows run
 * SQLCipher's SQLiteDatabase and SQLiteOpenHelper on Robolectric's SQLite. The file is not
 * encrypted and the key is ignored; the open helper's create, upgrade and open steps run as
 * SQLCipher runs them. Room's databases opened through SQLCipher's SupportFactory (its byte[] key)
 * get the framework's SQLite open helper instead, on the same terms.
 */
@Implements(value = SQLiteDatabase::class, isInAndroidSdk = false)
class ShadowSqlCipherDatabase {
    /**
     * Set by ShadowSqlCipherOpenHelper.open right after the shadowed database is created. A call
     * that comes before that throws UninitializedPropertyAccessException.
     */
    lateinit var sqlite: android.database.sqlite.SQLiteDatabase

    /**
     * Adapts a framework cursor to SQLCipher's Cursor interface by delegating through
     * CursorWrapper.
     */
    private class CipherCursor(cursor: android.database.Cursor) : CursorWrapper(cursor), net.sqlcipher.Cursor

    companion object {
        /** There is no native library to load: the database runs on Robolectric's SQLite. */
        @JvmStatic
        @Implementation
        fun loadLibs(context: Context) = Unit
    }

    @Implementation
    fun execSQL(sql: String) = sqlite.execSQL(sql)

    @Implementation
    fun execSQL(sql: String, bindArgs: Array<Any?>) = sqlite.execSQL(sql, bindArgs)

    /**
     * This overload binds its selection arguments as strings, unlike the Array<Any?> overload
     * below.
     */
    @Implementation
    fun rawQuery(sql: String, selectionArgs: Array<String>?): net.sqlcipher.Cursor =
        CipherCursor(sqlite.rawQuery(sql, selectionArgs))

    /**
     * Binds each argument by its type, as SQLCipher does, so a Long compares as a number.
     */
    @Implementation
    fun rawQuery(sql: String, args: Array<Any?>?): net.sqlcipher.Cursor =
        CipherCursor(sqlite.rawQueryWithFactory({ _, driver, editTable, query ->
            args?.forEachIndexed { i, arg ->
                when (arg) {
                    // SQLite bind indexes start at 1, hence i + 1. Double and Float are checked
                    // before Number, so 2.5 binds as REAL 2.5 rather than being cut to the long 2.
                    // Any other Number binds as a long, a ByteArray as a blob, and anything else
                    // as its toString text.
                    null -> query.bindNull(i + 1)
                    is Boolean -> query.bindLong(i + 1, if (arg) 1 else 0)
                    is Double, is Float -> query.bindDouble(i + 1, (arg as Number).toDouble())
                    is Number -> query.bindLong(i + 1, arg.toLong())
                    is ByteArray -> query.bindBlob(i + 1, arg)
                    else -> query.bindString(i + 1, arg.toString())
                }
            }
            // The factory returns the cursor over the already bound query. rawQueryWithFactory
            // gets null selection arguments, so the framework binds nothing over these values.
            SQLiteCursor(driver, editTable, query)
        }, sql, null, null))

    @Implementation
    fun query(table: String, columns: Array<String>?, selection: String?, selectionArgs: Array<String>?,
              groupBy: String?, having: String?, orderBy: String?): net.sqlcipher.Cursor =
        CipherCursor(sqlite.query(table, columns, selection, selectionArgs, groupBy, having, orderBy))

    @Implementation
    fun insert(table: String, nullColumnHack: String?, values: ContentValues?): Long =
        sqlite.insert(table, nullColumnHack, values)

    @Implementation
    fun insertWithOnConflict(table: String, nullColumnHack: String?, values: ContentValues?, conflictAlgorithm: Int): Long =
        sqlite.insertWithOnConflict(table, nullColumnHack, values, conflictAlgorithm)

    @Implementation
    fun update(table: String, values: ContentValues, whereClause: String?, whereArgs: Array<String>?): Int =
        sqlite.update(table, values, whereClause, whereArgs)

    @Implementation
    fun delete(table: String, whereClause: String?, whereArgs: Array<String>?): Int =
        sqlite.delete(table, whereClause, whereArgs)

    @Implementation
    fun beginTransaction() = sqlite.beginTransaction()

    @Implementation
    fun setTransactionSuccessful() = sqlite.setTransactionSuccessful()

    @Implementation
    fun endTransaction() = sqlite.endTransaction()

    @Implementation
    fun inTransaction(): Boolean = sqlite.inTransaction()

    /**
     * The version is SQLite's user_version, which the helper's open reads to choose between create
     * and upgrade.
     */
    @Implementation
    fun getVersion(): Int = sqlite.version

    @Implementation
    fun setVersion(version: Int) {
        sqlite.version = version
    }

    @Implementation
    fun isOpen(): Boolean = sqlite.isOpen

    @Implementation
    fun isDbLockedByCurrentThread(): Boolean = sqlite.isDbLockedByCurrentThread

    /**
     * Reports false unconditionally. Only the current thread's lock is asked of the framework.
     */
    @Implementation
    fun isDbLockedByOtherThreads(): Boolean = false

    /**
     * Closes the framework handle only. The helper shadow's close also drops its cached reference.
     */
    @Implementation
    fun close() = sqlite.close()
}

@Implements(value = SQLiteOpenHelper::class, isInAndroidSdk = false)
class ShadowSqlCipherOpenHelper {
    /**
     * The real SQLCipher helper, whose name and callbacks open uses.
     */
    @RealObject
    private lateinit var helper: SQLiteOpenHelper
    /**
     * One cached database per helper. close clears it, so the next get opens the file again and
     * reruns the version check.
     */
    private var database: SQLiteDatabase? = null

    /**
     * The password is ignored. The readable and writable calls both return the same database from
     * open.
     */
    @Implementation
    fun getWritableDatabase(password: String): SQLiteDatabase = open()

    @Implementation
    fun getReadableDatabase(password: String): SQLiteDatabase = open()

    @Implementation
    fun close() {
        database?.close()
        database = null
    }

    /**
     * Opens the file under the helper's name, then creates or upgrades it to the helper's version in
     * one transaction, as SQLCipher's own helper does.
     */
    private fun open(): SQLiteDatabase {
        // An open cached database is returned as is, so repeated calls share one handle and do not
        // rerun any callback.
        database?.takeIf { it.isOpen }?.let { return it }
        // Read by reflection from the helper's private fields. If SQLCipher's helper has no field
        // by that name, the call throws.
        val context: Context = ReflectionHelpers.getField(helper, "mContext")
        val newVersion: Int = ReflectionHelpers.getField(helper, "mNewVersion")
        // The databases directory may not exist yet in a fresh test application, so its parent is
        // created first.
        val file = context.getDatabasePath(helper.databaseName).apply { parentFile?.mkdirs() }
        // This is the SQLCipher object the callbacks receive. Its shadow must get the framework
        // handle before onCreate or onUpgrade runs.
        val db = Shadow.newInstanceOf(SQLiteDatabase::class.java)
        val sqlite = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null)
        Shadow.extract<ShadowSqlCipherDatabase>(db).sqlite = sqlite
        // A new file reads user_version 0. For example, with newVersion 3, a new file runs
        // onCreate, a file at 2 runs onUpgrade(db, 2, 3), and a file already at 3 runs neither.
        val version = sqlite.version
        if (version != newVersion) {
            sqlite.beginTransaction()
            // If the callback throws, the transaction ends without being marked successful. The
            // schema changes and the new version roll back together and the exception propagates,
            // so nothing is cached.
            try {
                if (version == 0) helper.onCreate(db) else helper.onUpgrade(db, version, newVersion)
                sqlite.version = newVersion
                sqlite.setTransactionSuccessful()
            } finally {
                sqlite.endTransaction()
            }
        }
        // onOpen runs on every fresh open, after any create or upgrade.
        helper.onOpen(db)
        database = db
        return db
    }
}

/**
 * Room still passes the key to SupportFactory, but the key is dropped here and the framework
 * factory opens a plain SQLite database with the configuration's name and callbacks.
 */
@Implements(value = SupportFactory::class, isInAndroidSdk = false)
class ShadowSqlCipherSupportFactory {
    @Implementation
    fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)
}
