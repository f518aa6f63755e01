/*
 * Error that pairs a numeric server code with its message, and toString shows both.
 */
package me.lanleza.internal.infra.utils.core

import androidx.annotation.Keep

@Keep
class ServerError(val code: Int, message: String) : LanlezaError(message = message) {
    override fun toString() = "ServerError(code=$code, message=${message})"
}
