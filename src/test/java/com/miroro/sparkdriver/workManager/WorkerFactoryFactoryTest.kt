/*
 * Builds WorkManager's configuration through the generated module factory, with a worker map
 * holding only ShopperNotificationWorker, then asks its worker factory for two classes by name.
 * The generated factories are wired by hand. An application provider feeds the router factory,
 * which feeds the worker factory, and the map entry asks that factory for an RxWorkerFactory on
 * each get. The parameters use a direct executor, so the run needs no background threads.
 */
package com.miroro.sparkdriver.workManager

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.miroro.sparkdriver.modules.ShopperNotificationWorker
import com.miroro.sparkdriver.modules.ShopperNotificationWorker_Factory
import com.miroro.sparkdriver.modules.ShopperNotificationWorker_Factory_Impl
import com.miroro.sparkdriver.modules.ShopperRouter_Factory
import com.miroro.sparkdriver.util.log.LogMessagesUtilV2
import com.miroro.sparkdriver.wrapper.TimberWrapper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID
import java.util.concurrent.Executor
import javax.inject.Provider

/**
 * WorkManager's configuration hands each worker class to its injected factory; a class it can't
 * load gets the fallback worker.
 */
@RunWith(RobolectricTestRunner::class)
class WorkerFactoryFactoryTest {

    @Test
    fun aMappedWorkerIsBuiltByItsFactoryAndAnUnknownOneFallsBack() {
        val app = RuntimeEnvironment.getApplication()
        val shopperWorkers = ShopperNotificationWorker_Factory_Impl.create(
            ShopperNotificationWorker_Factory.create(ShopperRouter_Factory.create(Provider { app }))
        )
        // Only one worker class is mapped, so any other name has no injected factory here.
        val factories = mapOf<Class<out ListenableWorker>, Provider<RxWorkerFactory>>(
            ShopperNotificationWorker::class.java to Provider { shopperWorkers.get() }
        )
        // Reads workerFactory from the configuration the module provides, so the test covers the
        // same wiring WorkManager is given.
        val workerFactory = WorkManagerModule_Companion_ProvideConfigurationFactory
            .create(Provider { WorkerFactoryFactory(factories, LogMessagesUtilV2(TimberWrapper())) }).get().workerFactory
        // Runs every task on the calling thread, so nothing needs a looper or a thread pool.
        val direct = Executor { it.run() }
        // Parameters for a single run: a random id, no input data or tags, run attempt 0 of
        // generation 0, and progress and foreground updaters returning futures that are never
        // completed.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(),
            0, 0, direct, WorkManagerTaskExecutor(direct), workerFactory, { _, _, _ -> SettableFuture.create() },
            { _, _, _ -> SettableFuture.create() })

        assertTrue(workerFactory.createWorker(app, ShopperNotificationWorker::class.java.name, params)
            is ShopperNotificationWorker)
        // A name no class is found under yields the fallback worker, not null and not an
        // exception.
        assertTrue(workerFactory.createWorker(app, "com.miroro.sparkdriver.NoSuchWorker", params)
            is WorkerFactoryFactory.FallbackEmptyWorker)
    }
}
