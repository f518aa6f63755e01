/*
 * Supplies a RefreshTokenService by taking a RestClient from its provider and passing it to
 * NetworkModule.provideTimedInterceptorRefreshTokenService. The provider is stored at construction
 * and is only queried inside get(), so each get() call resolves a RestClient and invokes the
 * module afresh.
 */
package com.miroro.sparkdriver.di;

import com.miroro.sparkdriver.rest.RefreshTokenService;
import com.miroro.sparkdriver.rest.RestClient;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideTimedInterceptorRefreshTokenServiceFactory implements Factory {
    private final NetworkModule module;
    private final Provider<RestClient> restClientProvider;

    @Override
    public RefreshTokenService get() {
        // The RestClient is resolved before the module runs, so a failure in that provider
        // surfaces here and the module method is never reached.
        return provideTimedInterceptorRefreshTokenService(this.module, this.restClientProvider.get());
    }

    public NetworkModule_ProvideTimedInterceptorRefreshTokenServiceFactory(NetworkModule module, Provider<RestClient> restClientProvider) {
        this.module = module;
        this.restClientProvider = restClientProvider;
    }

    public static NetworkModule_ProvideTimedInterceptorRefreshTokenServiceFactory create(NetworkModule module, Provider<RestClient> restClientProvider) {
        return new NetworkModule_ProvideTimedInterceptorRefreshTokenServiceFactory(module, restClientProvider);
    }

    public static RefreshTokenService provideTimedInterceptorRefreshTokenService(NetworkModule instance, RestClient restClient) {
        RefreshTokenService service = instance.provideTimedInterceptorRefreshTokenService(restClient);
        // A null from the module becomes a NullPointerException here, not a null service handed to
        // the caller.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
