/*
 * Defines the closed set of failures handed to event-send failure callbacks. Each failure is an
 * Exception that carries a message and a fixed numeric code.
 */
package me.lanleza.internal.services.eventManager.model

import androidx.annotation.Keep

@Keep
sealed class EventError(message: String, val code: Int) : Exception(message) {
    @Keep class InternalError(message: String) : EventError(message, 0)
    @Keep class NotConnected(message: String) : EventError(message, 1)
    @Keep class ServerInternal(message: String) : EventError(message, 2)
    @Keep class InvalidState(message: String) : EventError(message, 3)
    @Keep class InvalidInput(message: String) : EventError(message, 4)
    @Keep class EngineError(message: String) : EventError(message, 5)
    @Keep class EngineBindFailure(message: String) : EventError(message, 6)
    @Keep class ServerError(message: String) : EventError(message, 7)
    @Keep class Timeout(message: String = "Message was not sent") : EventError(message, 8)
    @Keep class OperationCancelled(message: String) : EventError(message, 10)
    @Keep class OutOfSpace(message: String) : EventError(message, 11)
    @Keep class NoLocationPermission(message: String) : EventError(message, 12)
    /**
     * Takes no arguments and always reports the message "Auth Error".
     */
    @Keep class AuthError : EventError("Auth Error", 13)
    @Keep class Unknown(message: String) : EventError(message, -1)
}
