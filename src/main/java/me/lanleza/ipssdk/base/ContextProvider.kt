/*
 * Holds one process-wide Context; the setter keeps only the passed context's application context.
 */
package me.lanleza.ipssdk.base

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
internal var globalContext: Context? = null

@JvmName("setGlobalApplicationContext")
internal fun setGlobalContext(context: Context) {
    globalContext = context.applicationContext
}
