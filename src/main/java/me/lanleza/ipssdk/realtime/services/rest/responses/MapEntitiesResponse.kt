/*
 * Serializable response with optional region contents and triggers, each null when absent, marked
 * post-processable and kept from code shrinking.
 */
package me.lanleza.ipssdk.realtime.services.rest.responses

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.ipssdk.common.utils.models.PostProcessable

@Keep
@Serializable
internal data class MapEntitiesResponse(
    var regions: List<Content>? = null,
    var triggers: List<TriggerResponse>? = null,
) : PostProcessable
