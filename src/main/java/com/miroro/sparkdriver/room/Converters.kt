package com.miroro.sparkdriver.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Database-wide converters Room builds itself: a list of ids is stored as its JSON array text.
 */
class Converters {

    @TypeConverter
    fun fromStringList(list: List<String>): String = gson.toJson(list)

    @TypeConverter
    fun toStringList(value: String): List<String> = gson.fromJson(value, stringListType)

    private val gson = Gson()
    private val stringListType = object : TypeToken<List<String>>() {}.type
}
