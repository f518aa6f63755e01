/*
 * Single-callback interface through which implementers receive a Throwable when something fails.
 */
package me.lanleza.ipssdk.common.utils.models

import androidx.annotation.Keep

@Keep
interface Failable {
    fun onError(e: Throwable)
}
