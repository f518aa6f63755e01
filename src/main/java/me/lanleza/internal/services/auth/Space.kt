package me.lanleza.internal.services.auth

import androidx.annotation.Keep

@Keep
data class Space(
    val id: String,
    val name: String,
) {
    // Spaces are identified by their id alone; the name does not take part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Space) return false
        return id == other.id
    }

    /**
     * Hashes the id alone to match equals, so sets and maps hold one entry per id.
     */
    override fun hashCode(): Int = id.hashCode()
}
