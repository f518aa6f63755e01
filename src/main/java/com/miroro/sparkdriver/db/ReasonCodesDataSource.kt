/*
 * Caches reason codes in one reason_codes table, where a type column marks each row as postpone,
 * reschedule or failed_validation. Each insert call replaces all rows of its type inside one
 * transaction and does nothing when the list is null or empty. The getters read back one type as a
 * list of code and description pairs. Reasons can also be parsed from a JSON array bundled as an
 * app asset, and delete clears the whole table.
 */
package com.miroro.sparkdriver.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.util.LogMessagesUtil

class ReasonCodesDataSource(private val gson: Gson, private val context: Context) : AbstractBaseDataSource() {

    /**
     * getColumnIndexOrThrow throws if the cursor lacks either column, so this only works on
     * cursors that select the reason_codes columns.
     */
    private fun createReason(cursor: Cursor): ReturnReason {
        val code: String = cursor.getString(cursor.getColumnIndexOrThrow(REASON_CODE))
        val reason: String = cursor.getString(cursor.getColumnIndexOrThrow(REASON_DESCRIPTION))
        return ReturnReason(code, reason)
    }

    /**
     * Opens its own transaction. When called from insertReasonCodes, this transaction is nested
     * inside the caller's, so the delete is committed only together with the inserts.
     */
    private fun deleteReasonsForCodeType(reasonCodeType: String) {

        writableDatabase.apply {
            beginTransaction()
            try {
                val where = "$REASON_CODE_TYPE = ?"
                delete(REASON_CODES_TABLE, where, arrayOf(reasonCodeType))
                setTransactionSuccessful()
            } catch (ex: Exception) {
                LogMessagesUtil.printErrorLog(TAG, ex, DELETE_ERROR_MESSAGE)
            } finally {
                endTransaction()
            }
        }
    }

    /**
     * The type is written into the SQL text inside quotes; this method only ever receives the
     * POSTPONE_TYPE or RESCHEDULE_TYPE constants. A type with no stored rows yields an empty list.
     */
    private fun getReasonCodes(reasonCodeType: String): MutableList<ReturnReason> {
        val db = readableDatabase
        val reasons: MutableList<ReturnReason> = mutableListOf()

        db.rawQuery(" select * from $REASON_CODES_TABLE where $REASON_CODE_TYPE = '$reasonCodeType'", null).apply {
            while (moveToNext()) {
                reasons.add(createReason(this))
            }
            close()
        }
        return reasons
    }

    /**
     * A null or empty list returns early and leaves the existing rows of that type untouched.
     * Otherwise the old rows of the type are deleted before the new ones are written, so a
     * successful call leaves only the new list for that type.
     */
    private fun insertReasonCodes(reasonCodeList: List<ReturnReason>?, reasonCodeType: String) {
        if (reasonCodeList.isNullOrEmpty()) {
            return
        }
        writableDatabase.apply {
            beginTransaction()
            try {
                deleteReasonsForCodeType(reasonCodeType)
                reasonCodeList.forEach {
                    val values = ContentValues().apply {
                        put(REASON_CODE, it.code)
                        put(REASON_DESCRIPTION, it.description)
                        put(REASON_CODE_TYPE, reasonCodeType)
                    }
                    insert(REASON_CODES_TABLE, null, values)
                }
                setTransactionSuccessful()
            } catch (ex: Exception) {
                // On failure the whole list is logged, and endTransaction rolls back both the
                // delete and the inserts.
                LogMessagesUtil.printErrorLog(TAG, ex, INSERT_ERROR_MESSAGE + reasonCodeList.toTypedArray().contentToString())
            } finally {
                endTransaction()
            }
        }
    }

    fun delete() {
        writableDatabase.apply {
            beginTransaction()
            try {
                delete(REASON_CODES_TABLE, null, null)
                setTransactionSuccessful()
            } catch (ex: Exception) {
                LogMessagesUtil.printErrorLog(TAG, ex, DELETE_ERROR_MESSAGE)
            } finally {
                endTransaction()
            }
        }
    }

    /**
     * Reads the whole asset file as text; use closes the reader even if reading throws.
     */
    fun getReasonCodeResponseFromAsset(fileName: String): String = context.assets.open(fileName).bufferedReader().use { it.readText() }

    fun getReasonCodesForPostpone(): MutableList<ReturnReason> {
        return getReasonCodes(POSTPONE_TYPE)
    }

    fun getReasonCodesForReschedule(): MutableList<ReturnReason> {
        return getReasonCodes(RESCHEDULE_TYPE)
    }

    fun getReasonCodesListFromAsset(): List<ReturnReason> {
        val json = getReasonCodeResponseFromAsset(ASSET_FILE_NAME_REASON_CODE)
        // Gson expects the asset to hold a JSON array of reason objects.
        return gson.fromJson(json, Array<ReturnReason>::class.java).toList()
    }

    fun insertReasonCodesForFailedValidation(reasonCodeList: List<ReturnReason>?) {
        insertReasonCodes(reasonCodeList, FAILED_VALIDATION_TYPE)
    }

    fun insertReasonCodesForPostpone(reasonCodeList: List<ReturnReason>?) {
        insertReasonCodes(reasonCodeList, POSTPONE_TYPE)
    }

    fun insertReasonCodesForReschedule(reasonCodeList: List<ReturnReason>?) {
        insertReasonCodes(reasonCodeList, RESCHEDULE_TYPE)
    }

    companion object {
        private const val INSERT_ERROR_MESSAGE = "Error on inserting reason codes"
        private const val DELETE_ERROR_MESSAGE = "Error on deleting reason codes"

        private const val REASON_CODE = "reason_code"
        private const val REASON_DESCRIPTION = "reason_description"
        private const val REASON_CODE_TYPE = "reason_code_type"
        private const val POSTPONE_TYPE = "postpone"
        private const val RESCHEDULE_TYPE = "reschedule"
        private const val FAILED_VALIDATION_TYPE = "failed_validation"
        const val REASON_CODES_TABLE = "reason_codes"
        const val REASON_CODES_CREATE = "CREATE TABLE $REASON_CODES_TABLE ( _id INTEGER PRIMARY KEY AUTOINCREMENT, $REASON_CODE TEXT, $REASON_DESCRIPTION TEXT, $REASON_CODE_TYPE TEXT) "

        const val ASSET_FILE_NAME_REASON_CODE = "response/rejectreasoncode.json"
    }
}
