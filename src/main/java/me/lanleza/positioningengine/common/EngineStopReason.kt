package me.lanleza.positioningengine.common

/** Why a positioning engine session was stopped. */
sealed class EngineStopReason {
    /** The user (or the client app for the user) asked to stop. */
    data class UserInitiated(val message: String) : EngineStopReason()

    /** The user logged out, so the session may not go on. */
    object Logout : EngineStopReason()

    /** A named stop of the SDK's own, such as a timeout or a config change. */
    data class Custom(val message: String) : EngineStopReason()

    /** The engine or its sensors failed. */
    data class Error(val exception: Throwable) : EngineStopReason()
}
