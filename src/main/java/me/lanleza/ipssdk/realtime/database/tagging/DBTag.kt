package me.lanleza.ipssdk.realtime.database.tagging

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/** A stored event tag: its time (the key), the serialized tag, sending status, retries and space. */
class DBTag(
    val timestamp: Long,
    val payload: ByteArray,
    val status: Long,
    val retries: Long,
    val spaceId: String?
)

interface DBTagQueries : Transacter {
    fun getAll(): Query<DBTag>

    /** The oldest [limit] tags. */
    fun getBatch(limit: Long): Query<DBTag>

    fun upsert(timestamp: Long, payload: ByteArray, status: Long, retries: Long, spaceId: String?)

    fun delete(timestamp: Long)
}
