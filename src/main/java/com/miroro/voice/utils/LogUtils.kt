package com.miroro.voice.utils

import android.util.Log

/**
 * Debug logging of the chat SDK.
 */
object LogUtils {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
