/*
 * Supplies an UnauthenticatedOrchestratorApiService by handing a RestClient from its provider to
 * NetworkModule.provideUnAuthenticatedAuthenticationApiService. The provider is only stored at
 * construction and is queried on each get(), so every call resolves a RestClient and invokes the
 * module again.
 */
package com.miroro.sparkdriver.di;

import com.miroro.sparkdriver.rest.RestClient;
import com.miroro.sparkdriver.rest.UnauthenticatedOrchestratorApiService;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideUnAuthenticatedAuthenticationApiServiceFactory implements Factory {
    private final NetworkModule module;
    private final Provider<RestClient> restClientProvider;

    @Override
    public UnauthenticatedOrchestratorApiService get() {
        // The RestClient is resolved first, so an exception from its provider stops the call
        // before the module runs.
        return provideUnAuthenticatedAuthenticationApiService(this.module, this.restClientProvider.get());
    }

    public NetworkModule_ProvideUnAuthenticatedAuthenticationApiServiceFactory(NetworkModule module, Provider<RestClient> restClientProvider) {
        this.module = module;
        this.restClientProvider = restClientProvider;
    }

    public static NetworkModule_ProvideUnAuthenticatedAuthenticationApiServiceFactory create(NetworkModule module, Provider<RestClient> restClientProvider) {
        return new NetworkModule_ProvideUnAuthenticatedAuthenticationApiServiceFactory(module, restClientProvider);
    }

    public static UnauthenticatedOrchestratorApiService provideUnAuthenticatedAuthenticationApiService(NetworkModule instance, RestClient restClient) {
        UnauthenticatedOrchestratorApiService service = instance.provideUnAuthenticatedAuthenticationApiService(restClient);
        // A null service from the module is turned into a NullPointerException here.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
