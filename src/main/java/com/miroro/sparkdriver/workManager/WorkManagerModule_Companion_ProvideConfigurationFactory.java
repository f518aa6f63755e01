/*
 * Dagger factory for WorkManager's Configuration. It resolves a WorkerFactory from its provider
 * and builds through WorkManagerModule.Companion. get looks up the provider again on every call
 * and builds again each time, because this class caches nothing. Scoping, if any, has to be
 * applied by whoever wraps this factory.
 */
package com.miroro.sparkdriver.workManager;

import androidx.work.Configuration;
import androidx.work.WorkerFactory;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkManagerModule_Companion_ProvideConfigurationFactory implements Factory<Configuration> {
    private final Provider<WorkerFactory> factoryProvider;

    @Override
    public Configuration get() {
        return provideConfiguration(factoryProvider.get());
    }

    public WorkManagerModule_Companion_ProvideConfigurationFactory(Provider<WorkerFactory> provider) {
        this.factoryProvider = provider;
    }

    public static WorkManagerModule_Companion_ProvideConfigurationFactory create(Provider<WorkerFactory> provider) {
        return new WorkManagerModule_Companion_ProvideConfigurationFactory(provider);
    }

    /**
     * Builds through the module companion, then passes the result to Preconditions.checkNotNullFromProvides. The returned reference
     * is the same object that was passed there.
     */
    public static Configuration provideConfiguration(WorkerFactory workerFactory) {
        Configuration configuration = WorkManagerModule.Companion.provideConfiguration(workerFactory);
        // Dagger's check throws NullPointerException when the module returns null, so a null
        // Configuration fails here instead of later during WorkManager setup.
        Preconditions.checkNotNullFromProvides(configuration);
        return configuration;
    }
}
