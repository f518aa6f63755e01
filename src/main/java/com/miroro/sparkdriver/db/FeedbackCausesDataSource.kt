/*
 * Keeps feedback causes in a local SQLite table and can also parse a list of them from a bundled
 * JSON asset read through the given Context. insertFeedbackCauses replaces the stored set inside
 * one transaction. getFeedbackCauses maps every row back into a FeedbackCause.
 */
package com.miroro.sparkdriver.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor

import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.feedback.FeedbackCause
import com.miroro.sparkdriver.util.LogMessagesUtil

import kotlin.io.readText
import kotlin.io.use

class FeedbackCausesDataSource(private val gson: Gson,private val context: Context) :
    AbstractBaseDataSource() {
    companion object {
        const val FEEDBACK_CAUSES_TABLE = "feedback_causes"
        const val CAUSE_NAME = "cause_name"
        const val CAUSE_CODE = "cause_code"
        /**
         * This statement has no IF NOT EXISTS, so running it on a database that already has the
         * table throws.
         */
        const val FEEDBACK_CAUSES_CREATE =
            ("CREATE TABLE " + FEEDBACK_CAUSES_TABLE + " (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " + CAUSE_NAME + " TEXT, "
                    + CAUSE_CODE + " TEXT) ")

        const val ASSET_FILE_NAME = "response/feedbackcause.json"
    }

    private fun createFeedbackCause(cursor: Cursor): FeedbackCause {
        val causeName =
            cursor.getString(cursor.getColumnIndexOrThrow(CAUSE_NAME))
        val causeCode =
            cursor.getString(cursor.getColumnIndexOrThrow(CAUSE_CODE))
        return FeedbackCause(causeName, causeCode)
    }

    /**
     * On failure the error is logged and endTransaction rolls the delete back, leaving the rows in
     * place.
     */
    fun delete() {
        val db = writableDatabase
        db.beginTransaction()
        try {
            db.delete(FEEDBACK_CAUSES_TABLE, null, null)
            db.setTransactionSuccessful()
        } catch (ex: Exception) {
            LogMessagesUtil.printErrorLog(TAG, ex, "Error on deleting feedback causes")
        } finally {
            db.endTransaction()
        }
    }

    fun getFeedbackCauseListFromAsset(): List<FeedbackCause> {
        // The asset must hold a JSON array whose objects match FeedbackCause's fields, because
        // Gson parses it as Array<FeedbackCause>.
        return gson.fromJson(getFeedbackResponseFromAsset(), Array<FeedbackCause>::class.java).toList()
    }

    fun getFeedbackCauses(): List<FeedbackCause> {
        val db =
            readableDatabase
        val feedbackCauses =
            ArrayList<FeedbackCause>()
        val cursor = db.rawQuery(
            " select * from " +
                FEEDBACK_CAUSES_TABLE,
            null
        )
        // Rows come back in the order SQLite returns them, since the query has no ORDER BY.
        while (cursor.moveToNext()) {
            feedbackCauses.add(createFeedbackCause(cursor))
        }
        cursor.close()
        return feedbackCauses
    }

    fun getFeedbackResponseFromAsset(): String{
        // use closes the reader even if reading throws. A missing asset makes open throw
        // IOException.
        return context.assets.open(ASSET_FILE_NAME).bufferedReader().use { it.readText() }
    }
    
    /**
     * An empty list returns early and keeps the stored causes. Otherwise every row is deleted and
     * the new ones are written in one transaction, so an exception rolls back to the previous set.
     */
    fun insertFeedbackCauses(feedbackCauseList: List<FeedbackCause>) {
        if (feedbackCauseList.isEmpty()) {
            return
        }
        val db = writableDatabase
        db.beginTransaction()
        try {
            db.delete(FEEDBACK_CAUSES_TABLE, null, null)
            for (feedbackCausesItem in feedbackCauseList) {
                val values = ContentValues()
                values.put(CAUSE_NAME, feedbackCausesItem.causeName)
                values.put(CAUSE_CODE, feedbackCausesItem.causeCode)
                db.insert(FEEDBACK_CAUSES_TABLE, null, values)
            }
            db.setTransactionSuccessful()
        } catch (ex: Exception) {
            LogMessagesUtil.printErrorLog(
                TAG, ex, "Error on inserting feedback causes:" +
                    feedbackCauseList.toTypedArray().contentToString()
            )
        } finally {
            db.endTransaction()
        }
    }
}
