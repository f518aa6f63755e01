/*
 * Room converter that turns a message's list of bot pills into one JSON string column and back,
 * using a single Moshi list adapter built with the bot pill entity adapter. Null passes through as
 * null in both directions.
 */
package com.miroro.voice.cache.converters

import androidx.room.TypeConverter
import com.miroro.voice.cache.entity.BotPillsEntity
import com.miroro.voice.cache.entity.BotPillsEntityJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Stores a message's bot pills as one JSON column.
 */
class BotPillsListConverter {
    private val adapter = Moshi.Builder()
        .add(BotPillsEntity::class.java, BotPillsEntityJsonAdapter(Moshi.Builder().build()))
        .build()
        .adapter<List<BotPillsEntity>>(Types.newParameterizedType(List::class.java, BotPillsEntity::class.java))

    @TypeConverter
    fun listToJson(list: List<BotPillsEntity>?): String? = list?.let { adapter.toJson(it) }

    @TypeConverter
    fun jsonStringToList(json: String?): List<BotPillsEntity>? = json?.let { adapter.fromJson(it) }
}
