/*
 * Shared log tag and media-store data column name for FileUtils.
 */
@file:JvmName("FileUtilsKt")

package com.miroro.sparkdriver.util

internal const val FILE_UTILS_TAG = "FileUtils"
internal const val DATA_COLUMN = "_data"
