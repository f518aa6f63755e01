/*
 * Immutable, Java-serializable snapshot of a tag's coordinates together with accuracy, lock
 * progress and travel distance.
 */
package me.lanleza.ipssdk.realtime.services.tag.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EventTagPosition(
    val x: Double,
    val y: Double,
    val z: Double,
    val accuracy: Double,
    val lockProgress: Double,
    val travelDistance: Double
) : Serializable {

    companion object {
        /**
         * A fixed version keeps serialized forms compatible across builds.
         */
        private const val serialVersionUID = 1L
    }
}
