/*
 * Stores cold chain cancellation details per trip and task in a local SQLite table and reads them
 * back as ColdChainExpiryDetail objects. Each read runs a raw query, maps every row through
 * createColdChainExpiryDetails and closes the cursor before returning. Writes run inside a
 * transaction, so a failure rolls back and the previous rows stay.
 */
package com.miroro.sparkdriver.db

import android.content.ContentValues
import android.database.Cursor

import com.miroro.sparkdriver.data.model.ColdChainExpiryDetail
import com.miroro.sparkdriver.util.LogMessagesUtil

class ColdChainCancellationDataSource : AbstractBaseDataSource() {

    companion object {
        const val COLD_CHAIN_CANCELLATION_TABLE = "cold_chain_cancellation"
        private const val ORDER_ID = "order_id"
        private const val COLD_CHAIN_CANCELLATION_TIME = "cold_chain_cancellation_time"
        private const val REASON_CODE = "reasonCode"
        private const val TRIP_ID = "tripId"
        const val TASK_ID = "taskId"

        /**
         * IF NOT EXISTS lets this statement run again on an existing database without error. Every
         * column is TEXT, including the cancellation time, which is read back with getLong.
         */
        const val COLD_CHAIN_CANCELLATION_CREATE = "CREATE TABLE IF NOT EXISTS " + COLD_CHAIN_CANCELLATION_TABLE + " (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                ORDER_ID + " TEXT," +
                TRIP_ID + " TEXT," +
                COLD_CHAIN_CANCELLATION_TIME + " TEXT," +
                REASON_CODE + " TEXT," +
                TASK_ID + " TEXT" +
                ") "
    }

    /**
     * The cursor must already be on a row of a SELECT * over this table, since
     * getColumnIndexOrThrow throws IllegalArgumentException for a missing column. The time is
     * stored as TEXT and SQLite converts it to a long on read.
     */
    private fun createColdChainExpiryDetails(cursor: Cursor): ColdChainExpiryDetail {
        val orderId = cursor.getString(
            cursor.getColumnIndexOrThrow(
                ORDER_ID
            )
        )
        val coldChainExpirationTime = cursor.getLong(
            cursor.getColumnIndexOrThrow(
                COLD_CHAIN_CANCELLATION_TIME
            )
        )
        val reasonCode = cursor.getString(
            cursor.getColumnIndexOrThrow(
                REASON_CODE
            )
        )
        val taskId = cursor.getString(cursor.getColumnIndexOrThrow(TASK_ID))

        return ColdChainExpiryDetail(
            orderId,
            coldChainExpirationTime,
            reasonCode,
            taskId
        )
    }

    // Trip id and every task id are bound as query arguments
    private fun getInQuery(taskIds: List<String>): String {
        // This builds one placeholder per task id, so three ids give "?,?,?". The argument array
        // then holds the trip id plus the ids, one value more than there are ids.
        val inQueryBuilder = taskIds.map { "?" }.joinToString(",")
        return "select * from " + COLD_CHAIN_CANCELLATION_TABLE +
            " where " + TRIP_ID + " = ?" +
            " and " + TASK_ID + " IN (" + inQueryBuilder + ")"
    }

    /**
     * Returns true when at least one row is stored for the trip. The rows are mapped into a list
     * only to test whether it is empty.
     */
    fun checkForColdChainDetailsInDB(tripId: String): Boolean {
        val db =
            readableDatabase
        val coldChainExpireList = ArrayList<ColdChainExpiryDetail>()
        val cursor = db.rawQuery(
            "select * from " + COLD_CHAIN_CANCELLATION_TABLE
                + " where " + TRIP_ID + " = ?",
            arrayOf(tripId)
        )
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                coldChainExpireList.add(createColdChainExpiryDetails(cursor))
            }
        }
        cursor.close()
        return coldChainExpireList.isNotEmpty()
    }

    /**
     * This clears the rows of every trip. On an exception the error is logged,
     * setTransactionSuccessful is skipped and endTransaction rolls the delete back.
     */
    fun delete() {
        val db = writableDatabase
        db.beginTransaction()
        try {
            db.delete(COLD_CHAIN_CANCELLATION_TABLE, null, null)
            db.setTransactionSuccessful()
        } catch (ex: Exception) {
            LogMessagesUtil.printErrorLog(TAG, ex, "Error on deleting feedback causes")
        } finally {
            db.endTransaction()
        }
    }

    fun fetchForColdChainDetailsInDBForTasks(tripId: String, taskIds: List<String>): List<ColdChainExpiryDetail> {
        // An empty list would make getInQuery produce "IN ()", so the method returns before
        // touching the database.
        if (taskIds.isEmpty()) {
            return emptyList()
        }
        val db = readableDatabase
        val coldChainExpireList = ArrayList<ColdChainExpiryDetail>()
        val query = getInQuery(taskIds)
        // The argument order must match the placeholders: the trip id comes first, then the task
        // ids. For example, [trip, t1, t2] binds to "tripId = ? and taskId IN (?,?)".
        val cursor = db.rawQuery(query, arrayOf(tripId) + taskIds)
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                coldChainExpireList.add(createColdChainExpiryDetails(cursor))
            }
        }
        cursor.close()
        return coldChainExpireList
    }

    fun getColdChainExpiryDetails(): List<ColdChainExpiryDetail> {
        val db =
            readableDatabase
        val coldChainExpiryDetails = ArrayList<ColdChainExpiryDetail>()
        val cursor = db.rawQuery(
            "select * from " + COLD_CHAIN_CANCELLATION_TABLE +
                ";",
            null
        )
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                coldChainExpiryDetails.add(createColdChainExpiryDetails(cursor))
            }
        }
        cursor.close()
        return coldChainExpiryDetails
    }

    /**
     * Selects the trip's rows whose time, cast to an integer, is above zero and no later than the
     * current epoch milliseconds. A stored 0, or text that casts to 0, never matches.
     */
    fun getExpiredColdChainTasks(tripId: String): List<ColdChainExpiryDetail> {
        val db = readableDatabase
        val coldChainExpireList = ArrayList<ColdChainExpiryDetail>()
        val cursor = db.rawQuery(
        "select * from " + COLD_CHAIN_CANCELLATION_TABLE
            + " where " + TRIP_ID + " = ? " +
            "AND CAST(" + COLD_CHAIN_CANCELLATION_TIME + " AS INTEGER) > 0 " +
            "AND CAST(" + COLD_CHAIN_CANCELLATION_TIME + " AS INTEGER) <= ?", arrayOf(tripId, System.currentTimeMillis())
        )
        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                coldChainExpireList.add(createColdChainExpiryDetails(cursor))
            }
        }
        cursor.close()
        return coldChainExpireList
    }

    /**
     * Replaces the table contents rather than adding to them. The rows of every trip are deleted
     * first, and each new row is tagged with the tripId argument, not with a value taken from the
     * detail.
     */
    fun insertColdChainExpiryDetailsList(coldChainExpiryDetailList: List<ColdChainExpiryDetail>, tripId: String) {
        // An empty list leaves the existing rows untouched instead of clearing them.
        if (coldChainExpiryDetailList.isEmpty()) {
            return
        }
        val db = writableDatabase
        db.beginTransaction()
        try {
            db.delete(COLD_CHAIN_CANCELLATION_TABLE, null, null)
            for (coldChainExpireDetail in coldChainExpiryDetailList) {
                val values = ContentValues()
                values.put(ORDER_ID, coldChainExpireDetail.orderId)
                values.put(REASON_CODE, coldChainExpireDetail.reasonCode)
                values.put(TRIP_ID, tripId)
                values.put(TASK_ID, coldChainExpireDetail.taskId)
                values.put(COLD_CHAIN_CANCELLATION_TIME, coldChainExpireDetail.coldChainExpiryTime)
                db.insert(COLD_CHAIN_CANCELLATION_TABLE, null, values)
            }
            db.setTransactionSuccessful()
        } catch (ex: Exception) {
            // An exception skips setTransactionSuccessful, so endTransaction undoes both the
            // delete and any partial inserts, and the whole list is logged.
            LogMessagesUtil.printErrorLog(
                TAG, ex, "Error on inserting feedback causes:" +
                    coldChainExpiryDetailList.toTypedArray().contentToString()
            )
        } finally {
            db.endTransaction()
        }
    }
}
