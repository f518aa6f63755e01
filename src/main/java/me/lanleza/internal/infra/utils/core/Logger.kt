package me.lanleza.internal.infra.utils.core

/** The SDK's log sink; calls below [level] are dropped by implementations. */
interface Logger : DiProvidable {
    var enableLogLong: Boolean
    var level: Level

    fun e(tag: String, message: String)
    fun e(tag: String, message: String, error: Throwable)
    fun d(tag: String, message: String)
    fun i(tag: String, message: String)
    fun v(tag: String, message: String)
    fun w(tag: String, message: String)

    enum class Level { NONE, ERROR, WARNING, INFO, DEBUG, VERBOSE }
}
