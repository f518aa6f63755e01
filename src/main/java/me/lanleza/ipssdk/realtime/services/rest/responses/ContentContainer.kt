/*
 * Deserialized list of Content items; pagination stays null when the payload omits it.
 */
package me.lanleza.ipssdk.realtime.services.rest.responses

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class ContentContainer(
    val data: List<Content>,
    val pagination: Pagination? = null
)
