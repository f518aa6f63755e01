/*
 * Reports failed assertions, logged exceptions and uncaught coroutine exceptions. The first two
 * reach a private logException that, only in debug builds, copies the metadata's tags and team
 * into crash-report session info and rethrows; other builds do nothing. The coroutine handler
 * rethrows VM errors, sends other non-cancellation exceptions down the same path and passes
 * cancellations to crash reporting.
 */
package com.miroro.compassSDK.diagnostic.api

import com.miroro.compassSDK.buildconfig.api.BuildConfigApi
import com.miroro.inStoreMaps.glass.diagnostic.api.Team
import com.miroro.inStoreMaps.glass.registry.api.App
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Returns the condition so it can be used inline; false raises an IllegalStateException carrying
 * the message.
 */
fun diagnosticAssert(condition: Boolean, metaData: DiagnosticMetaData, message: String? = null): Boolean {
    if (!condition) {
        val exception = IllegalStateException(message)

        // Drop the frames of this file so the trace starts at the caller
        val containerClass = (::diagnosticAssert as CallableReference).owner as ClassBasedDeclarationContainer
        // The reference's owner is this file's JVM class; its frames are matched by name.
        val className = containerClass.jClass.canonicalName
        val trimmedStackTrace = exception.stackTrace.filter { it.className != className }
        exception.stackTrace = trimmedStackTrace.toTypedArray()

        logException("assert", exception, metaData, message)
    }

    return condition
}

fun logException(
    throwable: Throwable,
    metaData: DiagnosticMetaData,
    message: String? = null
) = logException("logException", throwable, metaData, message)

@Suppress("UNUSED_PARAMETER")
private fun logException(
    eventName: String,
    throwable: Throwable,
    metaData: DiagnosticMetaData,
    message: String? = null
) {
    // Session info is set before the throw, which ends this call.
    if (App.getPlatformApi(BuildConfigApi::class.java).isDebug) {
        setCrashReportSessionInfo(metaData)
        throw throwable
    }
}

fun setCrashReportSessionInfo(metaData: DiagnosticMetaData) {
    // Skipped if no crash-reporting API is registered; tags [a, b] become "a,b".
    App.getApi(CrashReportingApi::class.java)?.apply {
        setSessionInfo("log", "tags", metaData.tags.joinToString(","))
        setSessionInfo("log", "team", metaData.owner.id)
    }
}

fun DiagnosticCoroutineExceptionHandler(
    metaData: DiagnosticMetaData,
    getExceptionMessage: String = "%s"
): CoroutineExceptionHandler = object : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    // VirtualMachineError is checked first; the second branch takes every other non-cancellation
    // exception, so only cancellations reach else.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is VirtualMachineError -> throw exception
            // With the default "%s" pattern the message is the exception's own, or "null" when it
            // has none.
            !is CancellationException -> logException(
                "coroutineException",
                exception,
                metaData.addTag("Uncaught exception"),
                getExceptionMessage.format(exception.message)
            )
            else -> {
                setCrashReportSessionInfo(metaData.addTag("Uncaught exception"))
                App.getPlatformApi(CrashReportingApi::class.java).logException(exception)
            }
        }
    }
}

/** Creates a handler from an owner and a single tag */
fun DiagnosticCoroutineExceptionHandler(
    owner: Team,
    tag: String,
    getExceptionMessage: String = "%s"
): CoroutineExceptionHandler = DiagnosticCoroutineExceptionHandler(
    DiagnosticMetaData(owner, tag),
    getExceptionMessage
)
