/*
 * Declares the SQLDelight query surface for stored sensor time-jump rows, with reads,
 * session-scoped and bulk deletes, and an upsert. Each read returns a Query that runs only when
 * executed, through either a caller mapper or the DBSensorTimeJumpData default.
 */
package me.lanleza.ipssdk.common.services.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.TransactionWithReturn
import com.squareup.sqldelight.TransactionWithoutReturn

interface DBSensorTimeJumpDataQueries : Transacter {
    /**
     * The mapper gets each row's columns in the order of DBSensorTimeJumpData's fields and must
     * return a non-null value, since T is bounded by Any.
     */
    fun <T : Any> getForSession(
        sessionId: String?,
        mapper: (
            id: Int,
            sessionId: String?,
            timestampNano: Long,
            previousTimestampNano: Long,
            timeDeltaNano: Long,
            totalJumpNano: Long,
            jumpCount: Int,
            sessionStartTimeNano: Long,
            sensorType: Int
        ) -> T
    ): Query<T>

    fun getForSession(sessionId: String?): Query<DBSensorTimeJumpData>

    fun <T : Any> getAll(
        mapper: (
            id: Int,
            sessionId: String?,
            timestampNano: Long,
            previousTimestampNano: Long,
            timeDeltaNano: Long,
            totalJumpNano: Long,
            jumpCount: Int,
            sessionStartTimeNano: Long,
            sensorType: Int
        ) -> T
    ): Query<T>

    fun getAll(): Query<DBSensorTimeJumpData>

    fun deleteForSession(sessionId: String?)

    fun removeAll()

    fun upsert(
        id: Int?,
        sessionId: String?,
        timestampNano: Long,
        previousTimestampNano: Long,
        timeDeltaNano: Long,
        totalJumpNano: Long,
        jumpCount: Int,
        sessionStartTimeNano: Long,
        sensorType: Int
    )

    /**
     * With noEnclosing true, SQLDelight throws if this is called inside an existing transaction
     * instead of joining it.
     */
    override fun transaction(noEnclosing: Boolean, body: TransactionWithoutReturn.() -> Unit)

    override fun <R> transactionWithResult(noEnclosing: Boolean, bodyWithReturn: TransactionWithReturn<R>.() ->
    R): R
}
