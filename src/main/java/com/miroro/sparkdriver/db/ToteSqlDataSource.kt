/*
 * Keeps Tote rows in one SQLite table of an SQLCipher database and reconciles them with the tote
 * lists of remote tasks. Reads run a query and turn each cursor row into a Tote through setupTote.
 * Insert and update build ContentValues and each runs in its own transaction. The write and delete
 * methods catch any exception and only log it, so their callers get no error, while the get
 * methods let exceptions through. The two removeLocalTotes methods collect remote tote ids, then
 * either delete every tote of a task or trip or only the local totes whose ids the remote lists
 * lack.
 */
package com.miroro.sparkdriver.db

import android.content.ContentValues
import android.database.Cursor

import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.data.model.tote.ToteStatus
import com.miroro.sparkdriver.extensions.getBooleanFromCursor
import com.miroro.sparkdriver.extensions.isDeleted
import com.miroro.sparkdriver.extensions.toInt
import com.miroro.sparkdriver.util.LogMessagesUtil.printErrorLog
import com.miroro.sparkdriver.util.LogMessagesUtil.printLog

import net.sqlcipher.database.SQLiteDatabase

class ToteSqlDataSource : AbstractBaseDataSource() {

    /**
     * Column names here must match TOTE_CREATE, because the queries use both these constants and
     * literal column names such as trip_id and task_id.
     */
    companion object {
        const val TOTE_TABLE = "totes"
        const val TOTE_ID = "tote_id"
        const val STATUS = "status"
        const val BAR_CODE = "barcode"
        const val IS_GROUPED_FOR_SCAN = "is_grouped_for_scan"
        const val BARCODE_IMAGE_URL = "barcode_image_url"
        const val ALTERNATE_BARCODE = "alternate_barcode"
        const val TRIP_ID = "trip_id"
        const val TASK_ID = "task_id"

        /**
         * tote_id is the primary key, which lets insertTote replace a row that has the same id;
         * is_grouped_for_scan holds 0 or 1 and is 0 when no value is given.
         */
        const val TOTE_CREATE = "\n" +
            "            CREATE TABLE totes (\n" +
            "            tote_id TEXT PRIMARY KEY,\n" +
            "            status TEXT,\n" +
            "            barcode TEXT,\n" +
            "            trip_id TEXT,\n" +
            "            task_id TEXT,\n" +
            "            is_grouped_for_scan INTEGER DEFAULT 0,\n" +
            "            barcode_image_url TEXT,\n" +
            "            alternate_barcode TEXT)\n" +
            "            "
    }

    ///////////////////////////////////////////////////////////////////////////
    // Clear data
    ///////////////////////////////////////////////////////////////////////////

    fun clearTotesTable() {
        val database = writableDatabase
        try {
            // delete from Tote table
            val tableCount = database
                    .delete(TOTE_TABLE, null, null)
            // A null where clause deletes every row; the returned count is only logged.
            printLog(TAG, "$tableCount was deleted from Tote table")
        } catch (ex: Exception) {
            printErrorLog(TAG, ex, "Error on delete totes")
        }
    }

    /**
     * Removes every tote whose trip_id equals tripId; a failure is logged and the method still
     * returns normally.
     */
    fun deleteToteByTripId(tripId: String) {
        val database = readableDatabase
        try {
            // delete from Tote table
            val tableCount = database
                .delete(
                    TOTE_TABLE,
                    String.format("%s=?", TRIP_ID),
                    arrayOf(tripId)
                )
            printLog(TAG, "$tableCount was deleted from Tote table for tripId:$tripId")
        } catch (ex: Exception) {
            printErrorLog(TAG, ex, "Error on delete totes for trip:$tripId")
        }
    }

    /**
     * Called only when the remote data for a task holds no tote ids at all.
     */
    private fun deleteToteByTaskId(taskId: String) {
        val database = readableDatabase
        try {
            // delete from Tote table
            val tableCount = database
                .delete(
                    TOTE_TABLE,
                    String.format("%s=?", TASK_ID),
                    arrayOf(taskId)
                )
            printLog(TAG, "$tableCount was deleted from Tote table for taskId:$taskId")
        } catch (ex: Exception) {
            printErrorLog(TAG, ex, "Error on delete totes for task:$taskId")
        }
    }

    /**
     * The caller passes in the database so that, in deleteToteNotInRemote, each delete joins the
     * open transaction; the catch also keeps one failing delete from breaking that loop.
     */
    private fun deleteToteByToteId(db : SQLiteDatabase , toteId: String) {
        try {
            // delete from Tote table
            val tableCount = db
                .delete(
                    TOTE_TABLE,
                    String.format("%s=?", TOTE_ID),
                    arrayOf(toteId)
                )
            printLog(TAG, "$tableCount was deleted from Tote table for toteId:$toteId")
        } catch (ex: Exception) {
            printErrorLog(TAG, ex, "Error on delete totes for toteId:$toteId")
        }
    }

    /**
     * Selects each local tote whose id is not in remoteToteIds and deletes it by id, all inside
     * one transaction; for ids a and b the query ends in NOT IN (?,?), with a and b bound in that
     * order.
     */
    private fun deleteToteNotInRemote(remoteToteIds: List<String>) {
        val database = readableDatabase
        database.beginTransaction()
        try {
            val query = getNotInQuery(remoteToteIds)
            val cursor = database
                .rawQuery(
                    query,
                    remoteToteIds.map { it }
                        .toTypedArray()
                )
            while (cursor.moveToNext()) {
                val tote = setupTote(cursor)
                deleteToteByToteId(db = database ,  tote.toteId)
            }
            cursor.close()
            // This line is reached only when no exception was thrown, and then endTransaction
            // commits; otherwise endTransaction rolls back every delete made in the loop.
            database.setTransactionSuccessful()
        } catch (ex: Exception) {
            printErrorLog(TAG, ex, "Error on delete tote for totes:$remoteToteIds")
        } finally {
            database.endTransaction()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Get data
    ///////////////////////////////////////////////////////////////////////////

    fun getTotesByTripID(tripId: String): List<Tote> {
        // Returns an empty list when no row has that trip_id; exceptions from the query or from
        // setupTote are not caught here.
        val totes: MutableList<Tote> = ArrayList()
        val query = "select * from totes where trip_id = ?"
        val db = readableDatabase
        val cursor = db.rawQuery(query, arrayOf(tripId))
        while (cursor.moveToNext()) {
            totes.add(setupTote(cursor))
        }
        cursor.close()
        return totes
    }

    /**
     * Works like getTotesByTripID but filters on task_id.
     */
    fun getTotesByTaskId(taskId: String): List<Tote> {
        val totes: MutableList<Tote> = ArrayList()
        val query = "select * from totes where task_id = ?"
        val db = readableDatabase
        val cursor = db.rawQuery(query, arrayOf(taskId))
        while (cursor.moveToNext()) {
            totes.add(setupTote(cursor))
        }
        cursor.close()
        return totes
    }

    ///////////////////////////////////////////////////////////////////////////
    // Set data
    ///////////////////////////////////////////////////////////////////////////

    fun insertTote(tote: Tote) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            val values = ContentValues()
            values.put(TOTE_ID, tote.toteId)
            values.put(BAR_CODE, tote.containerBarcode)
            values.put(TRIP_ID, tote.tripId)
            values.put(TASK_ID, tote.taskId)
            // Stores the name of the ToteStatus that getByValue returns, so setupTote can read it
            // back with valueOf.
            values.put(
                STATUS,
                ToteStatus.getByValue(tote.status?.name).name
            )
            // The boolean is stored as an integer column and read back by getBooleanFromCursor.
            values.put(IS_GROUPED_FOR_SCAN, tote.isGroupedForScan.toInt())
            values.put(BARCODE_IMAGE_URL, tote.barcodeImageUrl)
            values.put(ALTERNATE_BARCODE, tote.alternateBarcode)
            // With CONFLICT_REPLACE, a row with the same tote_id is removed and this one inserted,
            // so insertTote also acts as an update that overwrites every column.
            db.insertWithOnConflict(TOTE_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
            db.setTransactionSuccessful()
        } catch (ex: Exception) {
            printErrorLog(TAG, ex, "Error on insert trip:" + tote.tripId)
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Only task_id and status are written; all other columns keep their values.
     */
    fun updateTote(taskId: String?, tote: Tote) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            val values = ContentValues()
            values.put(TASK_ID, taskId)
            values.put(
                STATUS,
                ToteStatus.getByValue(tote.status?.name).name
            )
            val whereClause: String
            val whereArgs: Array<String?>
            // If the tote is grouped and isDeleted() is false, the update hits every grouped row
            // that already has this taskId and is not DELETED, so the whole group takes one
            // status: with taskId T1 and status S, every grouped, non-deleted T1 row gets S. Any
            // other tote changes only its own row, found by tote_id.
            if (tote.isGroupedForScan && !tote.isDeleted()) {
                whereClause = String.format("%s = ? AND %s = ? AND %s != ?", TASK_ID, IS_GROUPED_FOR_SCAN, STATUS)
                whereArgs = arrayOf(taskId, "1", ToteStatus.DELETED.name)
            } else {
                whereClause = String.format("%s = ?", TOTE_ID)
                whereArgs = arrayOf(tote.toteId)
            }
            // The count of affected rows is discarded, so a where clause that matches nothing is
            // not treated as an error.
            db.update(TOTE_TABLE, values, whereClause, whereArgs)
            db.setTransactionSuccessful()
        } catch (ex: Exception) {
            printErrorLog(TAG, ex, "Error on updating toteId: " + tote.toteId)
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Ids are collected from every task in the list. With none, all totes of taskId are deleted.
     * Otherwise only totes of taskId whose ids are absent from the list are removed.
     */
    fun removeLocalTotesAccordingToRemoteDataFromTaskId(taskId: String, taskList: List<TaskWithTotes>) {
        // Flattens the tote ids of all tasks in the list into one list; duplicates are kept but
        // make no difference to the membership test below.
        val remoteTotes= mutableListOf<String>()
        taskList.map { it.totes }.forEach { totes ->
            remoteTotes += totes.map { it.toteId }
        }
        if (remoteTotes.isEmpty()) {
            deleteToteByTaskId(taskId = taskId)
        } else {
            // With local totes a, b and c and remote ids a and c, only b is deleted; each delete
            // runs on its own, outside any transaction.
            getTotesByTaskId(taskId).filter { it.toteId !in remoteTotes }
                .forEach { deleteToteByToteId(db = writableDatabase, toteId = it.toteId) }
        }
    }

    /**
     * Works like the task variant, scoped to tripId: with no remote ids it deletes all totes of tripId.
     */
    fun removeLocalTotesAccordingToRemoteDataFromTripId(tripId: String, taskList: List<TaskWithTotes>) {
        val remoteTotes= mutableListOf<String>()
        taskList.map { it.totes }.forEach { totes ->
            remoteTotes += totes.map { it.toteId }
        }
        if (remoteTotes.isEmpty()) {
            deleteToteByTripId(tripId = tripId)
        } else {
            // As in the task variant, a local tote survives if any task in taskList lists its id,
            // whichever task that is.
            getTotesByTripID(tripId).filter { it.toteId !in remoteTotes }
                .forEach { deleteToteByToteId(db = writableDatabase, toteId = it.toteId) }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private
    ///////////////////////////////////////////////////////////////////////////

    private fun getNotInQuery(remoteToteIds: List<String>): String{
        val numberOfArgs = remoteToteIds.size
        // The first placeholder is always present and the loop adds one more per remaining id, so
        // three ids give NOT IN (?,?,?).
        var query = "select * from totes where tote_id NOT IN (?"
        for (i in 1 until numberOfArgs) {
            query += ",?"
        }
        query += ")"
        return query
    }

    /**
     * Looks up each column by name, so column order in the table does not matter;
     * getColumnIndexOrThrow throws if a column is missing from the result.
     */
    private fun setupTote(cursor: Cursor) : Tote{
        val toteId = cursor.getString(cursor.getColumnIndexOrThrow(TOTE_ID))
        val status = cursor.getString(cursor.getColumnIndexOrThrow(STATUS))
        val barcode = cursor.getString(cursor.getColumnIndexOrThrow(BAR_CODE))
        val isGroupedForScan = cursor.getBooleanFromCursor(IS_GROUPED_FOR_SCAN)
        val barCodeImageUrl = cursor.getString(cursor.getColumnIndexOrThrow(BARCODE_IMAGE_URL))
        val alternateBarcode = cursor.getString(cursor.getColumnIndexOrThrow(ALTERNATE_BARCODE))
        val taskId = cursor.getString(cursor.getColumnIndexOrThrow(TASK_ID))
        val tripIdRemote = cursor.getString(cursor.getColumnIndexOrThrow(TRIP_ID))
        // ToteStatus.valueOf throws when the stored status is null or is not an enum name, and
        // that exception reaches whoever called setupTote.
        return Tote(
            toteId = toteId,
            status = ToteStatus.valueOf(status),
            containerBarcode = barcode,
            isGroupedForScan = isGroupedForScan,
            barcodeImageUrl = barCodeImageUrl,
            alternateBarcode = alternateBarcode,
            tripId = tripIdRemote,
            taskId = taskId)
    }
}
