package com.miroro.sparkdriver.extensions

import android.database.Cursor

/**
 * Column readers for the app's SQLite tables. A NULL value reads as null, 0 or false; a column
 * the query did not select throws IllegalArgumentException.
 */
fun Cursor.getStringFromCursor(column: String): String? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

/**
 * Booleans are stored as the integers 1 and 0.
 */
fun Cursor.getBooleanFromCursor(column: String): Boolean = getInt(getColumnIndexOrThrow(column)) == 1

fun Cursor.getIntFromCursor(column: String): Int = getInt(getColumnIndexOrThrow(column))

fun Cursor.getLongFromCursor(column: String): Long = getLong(getColumnIndexOrThrow(column))

fun Cursor.getDoubleFromCursor(column: String): Double = getDouble(getColumnIndexOrThrow(column))

fun Cursor.getFloatFromCursor(column: String): Float = getFloat(getColumnIndexOrThrow(column))
