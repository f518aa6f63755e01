/*
 * Names event tag kinds by string: two fixed singletons and Custom, which compares by value only.
 */
package me.lanleza.ipssdk.realtime.services.tag.model

import java.io.Serializable

sealed class EventTagType(open val value: String) : Serializable {
    object ProductScan : EventTagType("productScan")
    object ItemNotFound : EventTagType("itemNotFound")
    data class Custom(override val value: String) : EventTagType(value)

    companion object
}
