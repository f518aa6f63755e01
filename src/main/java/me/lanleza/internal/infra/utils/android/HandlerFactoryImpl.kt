/*
 * Each call starts a new named HandlerThread and returns either a Handler on it or the thread
 * itself.
 */
package me.lanleza.internal.infra.utils.android

import android.os.Handler
import android.os.HandlerThread

import androidx.annotation.Keep

@Keep
internal class HandlerFactoryImpl : HandlerFactory {

    override fun createHandler(name: String, priority: Int): Handler {
        val thread = HandlerThread(name)
        thread.priority = priority
        // This must run before looper is read, because looper waits for the started thread to
        // create it.
        thread.start()
        return Handler(thread.looper)
    }

    override fun createHandlerThread(name: String, priority: Int): HandlerThread {
        val thread = HandlerThread(name)
        thread.priority = priority
        thread.start()
        return thread
    }
}
