/*
 * Contract for types that can render themselves as a map of values keyed by strings.
 */
package me.lanleza.internal.infra.utils.core

import androidx.annotation.Keep

@Keep
interface Mapable {
    fun toMap(): Map<String, Any?>
}
