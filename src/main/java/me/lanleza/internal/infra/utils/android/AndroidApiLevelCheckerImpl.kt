/*
 * Answers the Nougat check with a fixed true and never queries the device.
 */
package me.lanleza.internal.infra.utils.android

import androidx.annotation.Keep

@Keep
internal class AndroidApiLevelCheckerImpl : AndroidApiLevelChecker {

    override fun isNougatOrHigher(): Boolean = true
}
