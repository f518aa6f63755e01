/*
 * Supplies wall-clock time from System.currentTimeMillis, which jumps when the device clock is
 * changed.
 */
package me.lanleza.internal.infra.utils.android

import me.lanleza.internal.infra.utils.core.time.TimeProvider

internal class TimeProviderImpl : TimeProvider {
    override val currentTimeMillis: Long
        get() = System.currentTimeMillis()
}
