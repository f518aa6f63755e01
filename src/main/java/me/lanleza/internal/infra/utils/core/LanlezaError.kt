/*
 * Base exception whose equality and hash rest only on its id, which is a random UUID string unless
 * one is passed in.
 */
package me.lanleza.internal.infra.utils.core

import androidx.annotation.Keep
import java.util.UUID

@Keep
open class LanlezaError(val id: String = UUID.randomUUID().toString(), override val message: String) :
    Exception(message) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is LanlezaError -> false
            id != other.id -> false
            else -> true
        }
    }

    /**
     * Matches equals, so errors with the same id hash alike even when their messages differ.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
