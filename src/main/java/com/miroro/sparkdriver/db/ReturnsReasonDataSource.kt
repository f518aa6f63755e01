/*
 * Caches return reasons in the returns_reason table, where an is_full_reject flag splits them into
 * a full reject set and a partial reject set. insertReturn replaces one set inside a transaction
 * and writes only the code, description and flag. insertReturnReasons instead appends rows flagged
 * 1 that also carry an action name and a program. Reads turn each row into a ReturnReason and map
 * the stored action text back to a RejectActionType. JSON assets bundled with the app can be
 * parsed into reason or reason group lists, and delete empties the table.
 */
package com.miroro.sparkdriver.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.reason.ReasonGroup
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.extensions.toInt
import com.miroro.sparkdriver.util.LogMessagesUtil

class ReturnsReasonDataSource(private val gson: Gson, private val context: Context) : AbstractBaseDataSource() {

    /**
     * The action is matched to an enum name ignoring case, so stored text such as reject_type_none
     * still resolves. A missing action, as in rows written by insertReturn, falls back to
     * REJECT_TYPE_NONE, and so does an unknown name.
     */
    private fun createReason(cursor: Cursor): ReturnReason {
        val code: String = cursor.getString(cursor.getColumnIndexOrThrow(RETURNS_REASON_CODE))
        val reason: String = cursor.getString(cursor.getColumnIndexOrThrow(RETURNS_REASON_DESCRIPTION))
        val actionName = cursor.getString(cursor.getColumnIndexOrThrow(RETURNS_REASON_ACTION))
        val action =
            RejectActionType.values().firstOrNull { it.name.equals(actionName, true) }
                ?: RejectActionType.REJECT_TYPE_NONE
        val program = cursor.getString(cursor.getColumnIndexOrThrow(RETURNS_REASON_PROGRAM))
        return ReturnReason(code, reason, action, program)
    }

    /**
     * The flag is passed as the string form of isFullReject.toInt(), the same value insertReturn
     * writes, so the delete removes exactly the rows of that set.
     */
    private fun deleteReasonsForRejectedType(isFullReject: Boolean) {
        val isFullRejectValue = isFullReject.toInt().toString()
        writableDatabase.apply {
            beginTransaction()
            try {
                val where = "$IS_FULL_REJECT = ?"
                delete(RETURNS_REASON_TABLE, where, arrayOf(isFullRejectValue))
                setTransactionSuccessful()
            } catch (ex: Exception) {
                LogMessagesUtil.printErrorLog(TAG, ex, DELETE_ERROR_MESSAGE)
            } finally {
                endTransaction()
            }
        }
    }

    /**
     * The flag's toInt() value is written straight into the query text. It must equal the value
     * that insertReturn or insertReturnReasons stored, or the set will not match.
     */
    private fun getReturnReasons(isFullReject: Boolean): MutableList<ReturnReason> {
        val db = readableDatabase
        val reasons: MutableList<ReturnReason> = mutableListOf()
        db.rawQuery(" select * from $RETURNS_REASON_TABLE where $IS_FULL_REJECT = ${isFullReject.toInt()}", null).apply {
            while (moveToNext()) {
                reasons.add(createReason(this))
            }
            close()
        }
        return reasons
    }

    /**
     * A null or empty list returns early and keeps the current set. Otherwise the set's rows are
     * deleted in a nested transaction and then the new rows are written. Action and program are
     * not stored, so action reads back as REJECT_TYPE_NONE and the program column stays NULL.
     */
    private fun insertReturn(returnReasonList: List<ReturnReason>?, isFullReject: Boolean) {
        if (returnReasonList.isNullOrEmpty()) {
            return
        }
        writableDatabase.apply {
            beginTransaction()
            try {
                deleteReasonsForRejectedType(isFullReject)
                returnReasonList.forEach {
                    val values = ContentValues().apply {
                        put(RETURNS_REASON_CODE, it.code)
                        put(RETURNS_REASON_DESCRIPTION, it.description)
                        put(IS_FULL_REJECT, isFullReject.toInt())
                    }
                    insert(RETURNS_REASON_TABLE, null, values)
                }
                setTransactionSuccessful()
            } catch (ex: Exception) {
                LogMessagesUtil.printErrorLog(TAG, ex, INSERT_ERROR_MESSAGE + returnReasonList.toTypedArray().contentToString())
            } finally {
                endTransaction()
            }
        }
    }

    fun delete() {
        writableDatabase.apply {
            beginTransaction()
            try {
                delete(RETURNS_REASON_TABLE, null, null)
                setTransactionSuccessful()
            } catch (ex: Exception) {
                LogMessagesUtil.printErrorLog(TAG, ex, DELETE_ERROR_MESSAGE)
            } finally {
                endTransaction()
            }
        }
    }

    /**
     * Parses the same asset path that ReasonCodesDataSource uses, reading it as a JSON array of
     * ReturnReason.
     */
    fun getPartialReasonCodeListFromAsset(): List<ReturnReason> {
        val json = getReasonCodeResponseFromAsset(ASSET_FILE_NAME_REASON_CODE)
        return gson.fromJson(json, Array<ReturnReason>::class.java).toList()
    }

    /**
     * Parses the reason group asset as a JSON array of ReasonGroup; a missing file makes
     * assets.open throw.
     */
    fun getReasonCodeListFromAsset(): List<ReasonGroup> {
        val json = getReasonCodeResponseFromAsset(ASSET_FILE_NAME_REASON_GROUP_CODE)
        return gson.fromJson(json, Array<ReasonGroup>::class.java).toList()
    }

    fun getReasonCodeResponseFromAsset(fileName: String): String = context.assets.open(fileName).bufferedReader().use { it.readText() }

    /**
     * Returns the rows of both flag values, full and partial, in one list.
     */
    fun getReasonCodes(): MutableList<ReturnReason> {
        val db = readableDatabase
        val reasons: MutableList<ReturnReason> = mutableListOf()

        db.rawQuery("select * from $RETURNS_REASON_TABLE ", null).apply {
            while (moveToNext()) {
                reasons.add(createReason(this))
            }
            close()
        }
        return reasons
    }

    fun getReasonCodesForFullReject(): MutableList<ReturnReason> {
        return getReturnReasons(true)
    }

    fun getReasonCodesForPartialReject(): MutableList<ReturnReason> {
        return getReturnReasons(false)
    }

    /**
     * Unlike insertReturn, this deletes nothing first, so repeated calls add duplicate rows. Every
     * row gets is_full_reject 1 along with the action name and program. An empty list returns
     * without opening a transaction.
     */
    fun insertReturnReasons(returnReasonList: List<ReturnReason>) {
        if (returnReasonList.isEmpty()) {
            return
        }
        writableDatabase.apply {
            beginTransaction()
            try {
                returnReasonList.forEach {
                    val values = ContentValues().apply {
                        put(RETURNS_REASON_CODE, it.code)
                        put(RETURNS_REASON_DESCRIPTION, it.description)
                        put(IS_FULL_REJECT, 1)
                        put(RETURNS_REASON_ACTION, it.action.name)
                        put(RETURNS_REASON_PROGRAM, it.program)
                    }
                    insert(RETURNS_REASON_TABLE, null, values)
                }
                setTransactionSuccessful()
            } catch (ex: Exception) {
                // Any exception logs the full list, and the finally block's endTransaction
                // discards every insert made by this call.
                LogMessagesUtil.printErrorLog(TAG, ex, INSERT_ERROR_MESSAGE + returnReasonList.toTypedArray().contentToString())
            } finally {
                endTransaction()
            }
        }
    }

    fun insertReturnReasonsFullReject(returnReasonList: List<ReturnReason>?) {
        insertReturn(returnReasonList, true)
    }

    fun insertReturnReasonsPartialReject(returnReasonList: List<ReturnReason>?) {
        insertReturn(returnReasonList, false)
    }

    companion object {
        const val RETURNS_REASON_CODE = "reason_code"
        const val RETURNS_REASON_PROGRAM = "program"
        const val RETURNS_REASON_ACTION = "action"
        const val RETURNS_REASON_DESCRIPTION = "reason_description"
        const val IS_FULL_REJECT = "is_full_reject"

        const val RETURNS_REASON_TABLE = "returns_reason"
        /**
         * The create statement includes action and program columns; rows written by insertReturn
         * leave both NULL.
         */
        const val RETURNS_REASON_CREATE = "CREATE TABLE $RETURNS_REASON_TABLE ( _id INTEGER PRIMARY KEY AUTOINCREMENT, $RETURNS_REASON_CODE TEXT, $RETURNS_REASON_DESCRIPTION TEXT, $IS_FULL_REJECT INTEGER, $RETURNS_REASON_ACTION TEXT, $RETURNS_REASON_PROGRAM TEXT) "

        private const val INSERT_ERROR_MESSAGE = "Error on inserting return reasons"
        private const val DELETE_ERROR_MESSAGE = "Error on deleting reasons"

        const val ASSET_FILE_NAME_REASON_CODE = "response/rejectreasoncode.json"
        const val ASSET_FILE_NAME_REASON_GROUP_CODE = "response/reasongroupcode.json"
    }
}
