package com.miroro.compass.api.listener

import android.util.Log

/**
 * Logs [msg] under this string as the tag.
 */
internal fun String.logv(msg: String): Int = Log.v(this, msg)

internal fun String.loge(msg: String): Int = Log.e(this, msg)

/**
 * Logs this string as the message under the listeners' TAG.
 */
internal fun String.loge(): Int = Log.e(TAG, this)
