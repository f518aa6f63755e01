/*
 * Abstracts the check for whether the device runs Android Nougat or later.
 */
package me.lanleza.internal.infra.utils.android

import androidx.annotation.Keep

@Keep
internal interface AndroidApiLevelChecker {
    fun isNougatOrHigher(): Boolean
}
