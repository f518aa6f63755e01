package com.miroro.compass.api.interfaces

/**
 * Callers must handle a null result from getApiProvider for the given apiCode.
 */
interface Compass {
    /**
     * This can be used to get the public facing Compass API
     */
    val api: CompassApi

    /**
     * This can be used to get a private api provider for the given [apiCode].
     */
    fun getApiProvider(apiCode: String): CompassApiProvider?

    fun getInitializer(): CompassInitialization

    fun getPositioning(): CompassPositioning

    fun invalidate()

    fun setLogListener(listener: LogListener)
}
