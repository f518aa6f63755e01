/*
 * Dagger factory for WorkerFactoryFactory. It passes along a map from ListenableWorker subclasses
 * to RxWorkerFactory providers, together with a logger. Both dependencies are resolved from their
 * providers on each get, and a new WorkerFactoryFactory is constructed every time.
 */
package com.miroro.sparkdriver.workManager;

import androidx.work.ListenableWorker;

import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class WorkerFactoryFactory_Factory implements Factory{
    /**
     * Keys are worker classes, and each value is a Provider rather than an instance. The worker
     * factory is therefore obtained only when WorkerFactoryFactory calls get on that entry.
     */
    private final Provider<Map<Class<? extends ListenableWorker>, Provider<RxWorkerFactory>>> workerFactoriesProvider;
    private final Provider<LoggerContract> loggerProvider;

    @Override
    public WorkerFactoryFactory get() {
        return newInstance(workerFactoriesProvider.get(), loggerProvider.get());
    }

    public WorkerFactoryFactory_Factory(Provider<Map<Class<? extends ListenableWorker>, Provider<RxWorkerFactory>>> provider, Provider<LoggerContract> loggerProvider) {
        this.workerFactoriesProvider = provider;
        this.loggerProvider = loggerProvider;
    }

    public static WorkerFactoryFactory_Factory create(Provider<Map<Class<? extends ListenableWorker>, Provider<RxWorkerFactory>>> provider, Provider<LoggerContract> loggerProvider) {
        return new WorkerFactoryFactory_Factory(provider, loggerProvider);
    }

    public static WorkerFactoryFactory newInstance(Map<Class<? extends ListenableWorker>, Provider<RxWorkerFactory>> map, LoggerContract loggerContract) {
        // Argument order matches the WorkerFactoryFactory constructor: the map first, then the
        // logger.
        return new WorkerFactoryFactory(map, loggerContract);
    }
}
