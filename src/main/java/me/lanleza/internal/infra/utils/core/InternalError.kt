/*
 * Error type that carries only a message, with a fresh random id for each instance.
 */
package me.lanleza.internal.infra.utils.core

import androidx.annotation.Keep

@Keep
class InternalError(message: String) : LanlezaError(message = message)
