/*
 * Logger that discards everything: level NONE, long logging off, and each logging method returns
 * Unit without using its arguments.
 */
package me.lanleza.ipssdk.common.di

import me.lanleza.internal.infra.utils.core.Logger

internal class EmptyLogger : Logger {
    override var enableLogLong: Boolean = false
    override var level: Logger.Level = Logger.Level.NONE
    override fun e(tag: String, message: String) = Unit
    override fun e(tag: String, message: String, error: Throwable) = Unit
    override fun d(tag: String, message: String) = Unit
    override fun i(tag: String, message: String) = Unit
    override fun v(tag: String, message: String) = Unit
    override fun w(tag: String, message: String) = Unit
}
