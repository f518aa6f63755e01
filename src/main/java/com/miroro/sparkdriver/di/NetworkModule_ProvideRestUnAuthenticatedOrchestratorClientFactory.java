/*
 * Builds a RestClient on request by taking a Gson, an Android Resources and an OkHttpClient from
 * their providers and passing them to NetworkModule.provideRestUnAuthenticatedOrchestratorClient.
 * The constructor and create only store the module and the three providers, so no dependency is
 * resolved until get() runs. Each get() call resolves all three again and calls the module again,
 * because this class keeps no cached result.
 */
package com.miroro.sparkdriver.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.miroro.sparkdriver.rest.RestClient;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideRestUnAuthenticatedOrchestratorClientFactory implements Factory {
    private final NetworkModule module;
    private final Provider<Gson> gsonProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    @Override
    public RestClient get() {
        // Java evaluates these arguments left to right, so the providers are asked for gson, then
        // resources, then okHttpClient; if one throws, the later ones are not asked and the module
        // is not called.
        return provideRestUnAuthenticatedOrchestratorClient(this.module, this.gsonProvider.get(), this.resourcesProvider.get(), this.okHttpClientProvider.get());
    }

    public NetworkModule_ProvideRestUnAuthenticatedOrchestratorClientFactory(NetworkModule module, Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.resourcesProvider = resourcesProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static NetworkModule_ProvideRestUnAuthenticatedOrchestratorClientFactory create(NetworkModule module, Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new NetworkModule_ProvideRestUnAuthenticatedOrchestratorClientFactory(module, gsonProvider, resourcesProvider, okHttpClientProvider);
    }

    public static RestClient provideRestUnAuthenticatedOrchestratorClient(NetworkModule instance, Gson gson, Resources resources, OkHttpClient okHttpClient) {
        RestClient client = instance.provideRestUnAuthenticatedOrchestratorClient(gson, resources, okHttpClient);
        // Dagger's check throws a NullPointerException if the module returned null, so get() never
        // hands a null RestClient to its caller.
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }
}
