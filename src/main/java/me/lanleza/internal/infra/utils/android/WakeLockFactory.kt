/*
 * Creates PowerManager wake locks from combined level-and-flag bits and a tag.
 */
package me.lanleza.internal.infra.utils.android

import android.os.PowerManager

import androidx.annotation.Keep

import me.lanleza.internal.infra.utils.core.DiProvidable

@Keep
internal interface WakeLockFactory : DiProvidable {

    fun createWakeLock(levelAndFlags: Int, tag: String): PowerManager.WakeLock
}
