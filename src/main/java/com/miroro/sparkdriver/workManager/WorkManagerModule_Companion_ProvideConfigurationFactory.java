package com.miroro.sparkdriver.workManager;

import androidx.work.C;
import androidx.work.Configuration;

import com.jalrador.sdk2.inquiry.internal.error_reporting.c;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkManagerModule_Companion_ProvideConfigurationFactory implements Factory{
    private final Provider<C> factoryProvider;

    /**
     * Pulls a fresh worker factory from the provider on every call and caches nothing.
     */
    @Override
    public Configuration get() {
        return provideConfiguration(factoryProvider.get());
    }

    public WorkManagerModule_Companion_ProvideConfigurationFactory(Provider<C> provider) {
        this.factoryProvider = provider;
    }

    public static WorkManagerModule_Companion_ProvideConfigurationFactory create(Provider<C> provider) {
        return new WorkManagerModule_Companion_ProvideConfigurationFactory(provider);
    }

    /**
     * Builds through the module companion, then passes the result to c.d. The returned reference
     * is the same object that was passed there.
     */
    public static Configuration provideConfiguration(C workerFactory) {
        Configuration configuration = WorkManagerModule.Companion.provideConfiguration(workerFactory);
        c.d(configuration);
        return configuration;
    }
}
