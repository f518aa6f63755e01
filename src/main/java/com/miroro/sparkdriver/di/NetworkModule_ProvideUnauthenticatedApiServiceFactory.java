/*
 * Supplies an UnauthenticatedApiService by passing a RestClient from its provider to
 * NetworkModule.provideUnauthenticatedApiService. The constructor only stores the provider, and
 * each get() resolves the RestClient and calls the module anew.
 */
package com.miroro.sparkdriver.di;

import com.miroro.sparkdriver.rest.RestClient;
import com.miroro.sparkdriver.rest.UnauthenticatedApiService;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideUnauthenticatedApiServiceFactory implements Factory {
    private final NetworkModule module;
    private final Provider<RestClient> restClientProvider;

    @Override
    public UnauthenticatedApiService get() {
        // If the RestClient provider throws, the module method is not reached.
        return provideUnauthenticatedApiService(this.module, this.restClientProvider.get());
    }

    public NetworkModule_ProvideUnauthenticatedApiServiceFactory(NetworkModule module, Provider<RestClient> restClientProvider) {
        this.module = module;
        this.restClientProvider = restClientProvider;
    }

    public static NetworkModule_ProvideUnauthenticatedApiServiceFactory create(NetworkModule module, Provider<RestClient> restClientProvider) {
        return new NetworkModule_ProvideUnauthenticatedApiServiceFactory(module, restClientProvider);
    }

    public static UnauthenticatedApiService provideUnauthenticatedApiService(NetworkModule instance, RestClient restClient) {
        UnauthenticatedApiService service = instance.provideUnauthenticatedApiService(restClient);
        // A null from the module raises a NullPointerException here instead of reaching the
        // caller.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
