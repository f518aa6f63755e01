/*
 * WorkManager calls this factory with a worker class name. It loads that class, then uses the
 * first mapped RxWorkerFactory whose key is that class or a subclass of it. If no key matches, it
 * builds the worker reflectively. An unknown class name is logged and yields a
 * FallbackEmptyWorker, which succeeds without doing anything.
 */
package com.miroro.sparkdriver.workManager

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.miroro.sparkdriver.util.log.LoggerContract
import javax.inject.Provider

class WorkerFactoryFactory(
    private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<RxWorkerFactory>>,
    private val logger: LoggerContract
) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        return try {
            logger.printLog("WorkerFactoryFactory", "loading class : $workerClassName")
            val workerClazz: Class<*> = Class.forName(workerClassName)
            // isAssignableFrom accepts keys equal to the requested class or extending it; if
            // several keys match, the map's iteration order decides which one is used.
            val entry: Map.Entry<Class<out ListenableWorker>, Provider<RxWorkerFactory>>? =
                workerFactories.entries.find { workerClazz.isAssignableFrom(it.key) }
            // Reflection is used only when no map entry matched.
            entry?.value?.get()?.create(appContext, workerParameters)
                ?: createWorkerNotAssistedInjected(
                    workerClazz,
                    appContext,
                    workerParameters
                )
        } catch (ex: ClassNotFoundException) {
            // Only ClassNotFoundException is caught; errors from the reflective constructor
            // propagate out of createWorker.
            logger.printErrorLog("WorkerFactoryFactory", ex, "Error in finding WorkerClass: $workerClassName")
            FallbackEmptyWorker(appContext, workerParameters)
        }
    }

    private fun createWorkerNotAssistedInjected(
        clazz: Class<*>,
        appContext: Context,
        workerParameters: WorkerParameters,
    ): ListenableWorker {
        // This requires a declared constructor taking exactly Context and WorkerParameters;
        // otherwise NoSuchMethodException is thrown.
        val ctor = clazz.getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
        return ctor.newInstance(appContext, workerParameters) as ListenableWorker
    }

    // Returned when the requested worker class cannot be found; completes immediately.
    class FallbackEmptyWorker(appContext: Context, workerParameters: WorkerParameters) : Worker(appContext, workerParameters) {
        override fun doWork(): Result {
            return Result.success()
        }
    }
}
