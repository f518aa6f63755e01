package me.lanleza.ipssdk.realtime.services.tag.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * An event the app tagged: its name and type, when it happened (and the delay to the tagging
 * call), and where the user was then, when positioning knew it.
 */
@Keep
data class EventTag(
    val eventTag: String,
    val type: EventTagType,
    val timestamp: Long,
    val delta: Long,
    val position: EventTagPosition?
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
