/*
 * Creates Android Handlers and HandlerThreads from a name and a thread priority, so callers get
 * background message loops without building threads themselves.
 */
package me.lanleza.internal.infra.utils.android

import android.os.Handler
import android.os.HandlerThread

import androidx.annotation.Keep

import me.lanleza.internal.infra.utils.core.DiProvidable

@Keep
internal interface HandlerFactory : DiProvidable {

    fun createHandler(name: String, priority: Int): Handler

    fun createHandlerThread(name: String, priority: Int): HandlerThread
}
