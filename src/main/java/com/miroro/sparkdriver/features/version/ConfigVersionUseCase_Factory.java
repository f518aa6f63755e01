/*
 * Dagger factory that builds a ConfigVersionUseCase from three providers: an unauthenticated API
 * service, a config version repository and a build wrapper. create wraps the providers. Each get
 * call asks every provider for a value and passes the three values to newInstance, which calls the
 * use case constructor in the same order.
 */
package com.miroro.sparkdriver.features.version;

import com.miroro.sparkdriver.rest.UnauthenticatedApiService;
import com.miroro.sparkdriver.sharedprefs.ConfigVersionRepository;
import com.miroro.sparkdriver.wrapper.BuildWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigVersionUseCase_Factory
implements Factory<ConfigVersionUseCase> {
    private final Provider<UnauthenticatedApiService> unauthenticatedApiServiceProvider;
    private final Provider<ConfigVersionRepository> configVersionRepositoryProvider;
    private final Provider<BuildWrapper> buildProvider;

    @Override
    public ConfigVersionUseCase get() {
        // Nothing is cached here, so whether callers share one use case depends on how the
        // providers and this factory are scoped.
        return ConfigVersionUseCase_Factory.newInstance(this.unauthenticatedApiServiceProvider.get(), this.configVersionRepositoryProvider.get(), this.buildProvider.get());
    }

    public ConfigVersionUseCase_Factory(Provider<UnauthenticatedApiService> provider, Provider<ConfigVersionRepository> provider2, Provider<BuildWrapper> provider3) {
        this.unauthenticatedApiServiceProvider = provider;
        this.configVersionRepositoryProvider = provider2;
        this.buildProvider = provider3;
    }

    public static ConfigVersionUseCase_Factory create(Provider<UnauthenticatedApiService> provider, Provider<ConfigVersionRepository> provider2, Provider<BuildWrapper> provider3) {
        return new ConfigVersionUseCase_Factory(provider, provider2, provider3);
    }

    /**
     * Static, so the use case can be built from dependencies that are already resolved, without
     * going through any provider.
     */
    public static ConfigVersionUseCase newInstance(UnauthenticatedApiService unauthenticatedApiService, ConfigVersionRepository configVersionRepository, BuildWrapper buildWrapper) {
        return new ConfigVersionUseCase(unauthenticatedApiService, configVersionRepository, buildWrapper);
    }
}
