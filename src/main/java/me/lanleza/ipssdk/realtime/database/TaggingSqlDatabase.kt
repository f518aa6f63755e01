/*
 * Keeps event tags in one SQLite table through SQLDelight. TaggingSqlDatabase(driver) builds a
 * private implementation, and its Schema creates the DBTag table keyed by timestamp.
 * DBTagQueriesImpl reads, upserts and deletes rows on the same driver and maps each row to DBTag
 * through tag(). The schema has to be created on the driver before any query runs.
 */
package me.lanleza.ipssdk.realtime.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import me.lanleza.ipssdk.realtime.database.tagging.DBTag
import me.lanleza.ipssdk.realtime.database.tagging.DBTagQueries

/** The event tags waiting to be sent, kept across restarts. */
interface TaggingSqlDatabase : Transacter {
    val dBTagQueries: DBTagQueries

    companion object {
        /**
         * Version 1, with no migration steps.
         */
        val Schema: SqlDriver.Schema
            get() = TaggingSqlDatabaseImpl.Schema

        /**
         * Lets callers write TaggingSqlDatabase(driver) while the implementation stays private.
         */
        operator fun invoke(driver: SqlDriver): TaggingSqlDatabase = TaggingSqlDatabaseImpl(driver)
    }
}

private class TaggingSqlDatabaseImpl(driver: SqlDriver) : TransacterImpl(driver), TaggingSqlDatabase {
    override val dBTagQueries: DBTagQueries = DBTagQueriesImpl(driver)

    object Schema : SqlDriver.Schema {
        override val version: Int
            get() = 1

        override fun create(driver: SqlDriver) {
            // timestamp is the primary key, so only one tag can be kept per millisecond; spaceId
            // is the only nullable column.
            driver.execute(
                null,
                """CREATE TABLE DBTag (timestamp INTEGER NOT NULL PRIMARY KEY, payload BLOB NOT NULL, status INTEGER NOT NULL,
                    retries INTEGER NOT NULL, spaceId TEXT)""",
                0
            )
        }

        // A version change runs nothing, so the table keeps its version 1 layout.
        override fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int) = Unit
    }
}

private class DBTagQueriesImpl(private val driver: SqlDriver) : TransacterImpl(driver), DBTagQueries {
    /**
     * Binds one parameter when limit is set and none otherwise; the query starts with no
     * listeners.
     */
    private class Select(
        private val driver: SqlDriver,
        private val sql: String,
        private val limit: Long?
    ) : Query<DBTag>(mutableListOf(), { it.tag() }) {
        // The parameter count given to the driver must match the ? marks in sql, which is why it
        // depends on limit.
        override fun execute(): SqlCursor =
            driver.executeQuery(null, sql, if (limit == null) 0 else 1) { if (limit != null) bindLong(1, limit) }
    }

    override fun getAll(): Query<DBTag> = Select(driver, "$SELECT ORDER BY timestamp", null)

    /**
     * Rows are sorted by ascending timestamp, so LIMIT keeps the oldest: with limit 2 and tags at
     * 10, 20 and 30 it returns 10 and 20.
     */
    override fun getBatch(limit: Long): Query<DBTag> = Select(driver, "$SELECT ORDER BY timestamp LIMIT ?", limit)

    /**
     * INSERT OR REPLACE overwrites the row with the same timestamp, so storing a tag again with a
     * new status or retry count updates it in place.
     */
    override fun upsert(timestamp: Long, payload: ByteArray, status: Long, retries: Long, spaceId: String?) {
        driver.execute(null, "INSERT OR REPLACE INTO DBTag (timestamp, payload, status, retries, spaceId) VALUES (?, ?, ?, ?, ?)", 5) {
            bindLong(1, timestamp)
            bindBytes(2, payload)
            bindLong(3, status)
            bindLong(4, retries)
            bindString(5, spaceId)
        }
    }

    /**
     * If no tag has this timestamp, nothing is removed.
     */
    override fun delete(timestamp: Long) {
        driver.execute(null, "DELETE FROM DBTag WHERE timestamp = ?", 1) { bindLong(1, timestamp) }
    }

    private companion object {
        /**
         * The column order here sets the indexes 0 to 4 that tag() reads.
         */
        const val SELECT = "SELECT timestamp, payload, status, retries, spaceId FROM DBTag"
    }
}

/**
 * The !! rely on the NOT NULL columns; only spaceId can be null.
 */
private fun SqlCursor.tag() = DBTag(getLong(0)!!, getBytes(1)!!, getLong(2)!!, getLong(3)!!, getString(4))
