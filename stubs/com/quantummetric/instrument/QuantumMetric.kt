package com.quantummetric.instrument

import android.app.Application
import okhttp3.Interceptor

/**
 * Stand-in for the Quantum Metric session analytics SDK (not served by Maven Central or Google):
 * an analytics service, so it records nothing and sends nothing. It keeps only whether it was
 * started, and offers no network interceptor. Only the members QuantumMetricsWrapper calls.
 */
object QuantumMetric {

    @JvmStatic
    var isStarted: Boolean = false
        private set

    @JvmStatic
    fun getOkHttp3Interceptor(): Interceptor? = null

    @JvmStatic
    fun setUserEmailAddress(emailAddress: String?) = Unit

    @JvmStatic
    fun initialize(subscription: String, uid: String, application: Application): Builder = Builder()

    @JvmStatic
    fun stop() {
        isStarted = false
    }

    class Builder {
        fun disableCrashReporting(): Builder = this

        fun start() {
            isStarted = true
        }
    }
}
