/*
 * Wraps a nullable building id in a model whose equality, hash code and text form all come only
 * from that id.
 */
package me.lanleza.ipssdk.common.utils.models

import androidx.annotation.Keep

@Keep
internal class GsonPostProcessingData(
    val buildingId: String?
) {
    override fun equals(other: Any?): Boolean {
        return if (other is GsonPostProcessingData) {
            // Two null ids compare equal here, and hashCode maps null to 0, so equal instances
            // still share a hash.
            other.buildingId == buildingId || this.buildingId?.equals(other.buildingId) == true
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return buildingId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "GsonPostProcessingData{" +
                "buildingId='" + buildingId + '\'' +
                '}'
    }
}
