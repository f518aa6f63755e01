package com.miroro.sparkdriver.workManager;

import androidx.work.Configuration;
import androidx.work.Configuration;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkManagerModule_Companion_ProvideConfigurationFactory implements Factory{
    private final Provider<Configuration> factoryProvider;

    /**
     * Pulls a fresh worker factory from the provider on every call and caches nothing.
     */
    @Override
    public Configuration get() {
        return provideConfiguration(factoryProvider.get());
    }

    public WorkManagerModule_Companion_ProvideConfigurationFactory(Provider<Configuration> provider) {
        this.factoryProvider = provider;
    }

    public static WorkManagerModule_Companion_ProvideConfigurationFactory create(Provider<Configuration> provider) {
        return new WorkManagerModule_Companion_ProvideConfigurationFactory(provider);
    }

    /**
     * Builds through the module companion, then passes the result to c.d. The returned reference
     * is the same object that was passed there.
     */
    public static Configuration provideConfiguration(C workerFactory) {
        Configuration configuration = WorkManagerModule.Companion.provideConfiguration(workerFactory);
        Preconditions.checkNotNullFromProvides(configuration);
        return configuration;
    }
}
