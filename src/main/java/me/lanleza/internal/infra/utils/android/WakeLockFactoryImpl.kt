/*
 * Creates wake locks from the context provider's power service. Each call returns a new lock that
 * is not yet held; the caller acquires and releases it.
 */
package me.lanleza.internal.infra.utils.android

import android.content.Context
import android.os.PowerManager

internal class WakeLockFactoryImpl(private val contextProvider: ContextProvider) : WakeLockFactory {
    override fun createWakeLock(levelAndFlags: Int, tag: String): PowerManager.WakeLock =
        (contextProvider.context.getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(levelAndFlags, tag)
}
