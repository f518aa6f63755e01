/*
 * Serializable trigger event with a type string; msTime becomes 0 when absent from the payload.
 */
package me.lanleza.ipssdk.realtime.services.rest.responses

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal class TriggerEvent(val type: String, val msTime: Long = 0L)
