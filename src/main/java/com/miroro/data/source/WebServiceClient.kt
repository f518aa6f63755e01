/*
 * Runs OkHttp requests asynchronously, suspends until a completion source reports the outcome,
 * then hands the response to a caller-supplied parser. executeCall builds the call, and
 * makeAsyncCall enqueues it with the given callback and waits on the completion source's task. The
 * callback from getCallback completes that source with a ServiceResponse. Exceptions raised while
 * waiting are turned into a response, or null, by the supplied handler.
 */
package com.miroro.data.source

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.google.android.gms.tasks.TaskCompletionSource
import com.lanleza.data.LanlezaNavigationData
import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compassSDK.tasks.AwaitableTask
import java.io.IOException
import kotlin.coroutines.Continuation
import me.lanleza.ipssdk.api.models.IPSError
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/*
 * the client for performing HTTP requests
 */
object WebServiceClient {

    val singletonOkHttpClient = OkHttpClient()

    /**
     * The Kotlin module lets Jackson build Kotlin classes through their constructors when
     * deserializing.
     */
    val objectMapper: ObjectMapper = JsonMapper().apply {
        registerModule(KotlinModule.Builder().build())
    }

    val TAG = "WebServiceClient"

    suspend fun <C> executeCall(
        request: Request, okHttpClient: OkHttpClient, callback: Callback,
        callExceptionHandler: (Exception) -> Response?,
        parseResponseFunction: (Response?) -> C,
        completionSource: TaskCompletionSource<ServiceResponse>? = null,
        continuationFun: ((Continuation<ServiceResponse?>) -> Unit)? = null): C {
        val call = okHttpClient.newCall(request)
        val response = makeAsyncCall(call, callback, callExceptionHandler, completionSource, continuationFun)
        // A null response, from a failure or a handled exception, skips this step; for example, an
        // HTTP 404 response is not successful and is reported.
        if (response?.isSuccessful == false) {
            InternalCompassData.notifyStatusListenersOnError(response)
        }

        return parseResponseFunction(response)
    }

    /*
     * method for performing the actual HTTP call
     */
    fun awaitCall(call: Call, callback: Callback) {
        call.enqueue(callback)
    }

    /**
     * Discards the exception, so the parser receives null.
     */
    fun exceptionHandler(e: Exception): Response? {
        return null
    }

    fun getCallback(taskCompletionSource: TaskCompletionSource<ServiceResponse>): Callback {
        return object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                // The source may already be complete, and setting a result twice on a
                // TaskCompletionSource throws.
                if (taskCompletionSource.task.isComplete) {
                    return
                }
                // A failed call carries no response, so makeAsyncCall returns null.
                taskCompletionSource.setResult(ServiceResponse(false))
            }

            override fun onResponse(call: Call, response: Response) {
                if (taskCompletionSource.task.isComplete) {
                    return
                }
                taskCompletionSource.setResult(ServiceResponse(true, response))
            }
        }
    }

    /*
     * method for awaiting the call result and routing errors to the exception handler
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun makeAsyncCall(call: Call, callback: Callback, callExceptionHandler: (Exception) -> Response?,
                              taskCompletionSource: TaskCompletionSource<ServiceResponse>? = null,
                              continuationFun: ((Continuation<ServiceResponse?>) -> Unit)? = null): Response? {
        // The awaited task is this source's task, so the callback must complete this same source,
        // as getCallback's does.
        val taskCompletionSourceFinal = taskCompletionSource ?: TaskCompletionSource<ServiceResponse>()
        awaitCall(call, callback)
        val task = taskCompletionSourceFinal.task

        try {
            AwaitableTask.waitForResult(task, function = continuationFun)
        } catch (e: Exception) {
            return callExceptionHandler(e)
        }

        val result: ServiceResponse?
        try {
            result = task.result
        } catch (e: Exception) {
            return callExceptionHandler(e)
        }

        // The result is null when the call failed.
        return result?.response
    }


    fun responseRouteErrorExceptionHandler(e: Exception): Response? {

        // Posts an error whose message falls back to empty when the exception has none.
        LanlezaNavigationData.routeError.postValue(object : IPSError {
            override val code: Int
                get() = 8
            override val message: String
                get() = e.message ?: ""
            override val recoveryStrategy: Int
                get() = 2
        })
        return null
    }
}
