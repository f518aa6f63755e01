/*
 * Produces an OkHttpClient by resolving an okhttp3 Cache, a base OkHttpClient, five interceptor
 * objects and a QuantumMetricsWrapper, then passing these eight values to
 * NetworkModule.provideUnauthenticatedOkHttpClient. The constructor, or create, only keeps the
 * module and the eight providers, so building the factory resolves nothing. Each get() asks every
 * provider once and calls the module once, and this class holds no cached client between calls.
 * The static provide method is the step that runs the module and checks its result for null, and
 * callers that already hold the values may use it directly.
 */
package com.miroro.sparkdriver.di;

import com.miroro.sparkdriver.rest.DomainInterceptor;
import com.miroro.sparkdriver.rest.EvreRenInterceptor;
import com.miroro.sparkdriver.rest.RestHeadersRequestInterceptor;
import com.miroro.sparkdriver.rest.exceptions.NetworkErrorHandlerInterceptor;
import com.miroro.sparkdriver.thirdparty.QuantumMetricsWrapper;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideUnauthenticatedOkHttpClientFactory implements Factory {
    private final NetworkModule module;
    /**
     * Yields the okhttp3 Cache instance that is handed unchanged to the module as its first value.
     */
    private final Provider<Cache> cacheResponseProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<RestHeadersRequestInterceptor> restHeadersRequestInterceptorProvider;
    private final Provider<NetworkErrorHandlerInterceptor> networkErrorHandlerInterceptorProvider;
    private final Provider<EvreRenInterceptor> evreRenInterceptorProvider;
    /**
     * Declared only as a plain okhttp3 Interceptor, unlike the project-specific interceptor types
     * beside it.
     */
    private final Provider<Interceptor> flipperOkhttpInterceptorProvider;
    private final Provider<DomainInterceptor> domainInterceptorProvider;
    private final Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider;

    @Override
    public OkHttpClient get() {
        // Arguments are evaluated left to right: cache, base client, headers interceptor, error
        // handler, EvreRenInterceptor, flipperOkhttpInterceptor, domain interceptor, metrics
        // wrapper. An exception from any provider stops the chain, so later providers are not
        // asked and no client is built.
        return provideUnauthenticatedOkHttpClient(this.module, this.cacheResponseProvider.get(), this.okHttpClientProvider.get(), this.restHeadersRequestInterceptorProvider.get(), this.networkErrorHandlerInterceptorProvider.get(), this.evreRenInterceptorProvider.get(), this.flipperOkhttpInterceptorProvider.get(), this.domainInterceptorProvider.get(), this.quantumMetricsWrapperProvider.get());
    }

    /**
     * Stores the providers without calling them; any failure to resolve a dependency therefore
     * shows up on the first get(), not at construction.
     */
    public NetworkModule_ProvideUnauthenticatedOkHttpClientFactory(NetworkModule module, Provider<Cache> cacheResponseProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<RestHeadersRequestInterceptor> restHeadersRequestInterceptorProvider, Provider<NetworkErrorHandlerInterceptor> networkErrorHandlerInterceptorProvider, Provider<EvreRenInterceptor> evreRenInterceptorProvider, Provider<Interceptor> flipperOkhttpInterceptorProvider, Provider<DomainInterceptor> domainInterceptorProvider, Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider) {
        this.module = module;
        this.cacheResponseProvider = cacheResponseProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.restHeadersRequestInterceptorProvider = restHeadersRequestInterceptorProvider;
        this.networkErrorHandlerInterceptorProvider = networkErrorHandlerInterceptorProvider;
        this.evreRenInterceptorProvider = evreRenInterceptorProvider;
        this.flipperOkhttpInterceptorProvider = flipperOkhttpInterceptorProvider;
        this.domainInterceptorProvider = domainInterceptorProvider;
        this.quantumMetricsWrapperProvider = quantumMetricsWrapperProvider;
    }

    public static NetworkModule_ProvideUnauthenticatedOkHttpClientFactory create(NetworkModule module, Provider<Cache> cacheResponseProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<RestHeadersRequestInterceptor> restHeadersRequestInterceptorProvider, Provider<NetworkErrorHandlerInterceptor> networkErrorHandlerInterceptorProvider, Provider<EvreRenInterceptor> evreRenInterceptorProvider, Provider<Interceptor> flipperOkhttpInterceptorProvider, Provider<DomainInterceptor> domainInterceptorProvider, Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider) {
        return new NetworkModule_ProvideUnauthenticatedOkHttpClientFactory(module, cacheResponseProvider, okHttpClientProvider, restHeadersRequestInterceptorProvider, networkErrorHandlerInterceptorProvider, evreRenInterceptorProvider, flipperOkhttpInterceptorProvider, domainInterceptorProvider, quantumMetricsWrapperProvider);
    }

    /**
     * Takes concrete values rather than providers, in the same order the module method receives
     * them, so it can run without a factory instance.
     */
    public static OkHttpClient provideUnauthenticatedOkHttpClient(NetworkModule instance, Cache cacheResponse, OkHttpClient okHttpClient, RestHeadersRequestInterceptor restHeadersRequestInterceptor, NetworkErrorHandlerInterceptor networkErrorHandlerInterceptor, EvreRenInterceptor evreRenInterceptor, Interceptor flipperOkhttpInterceptor, DomainInterceptor domainInterceptor, QuantumMetricsWrapper quantumMetricsWrapper) {
        OkHttpClient client = instance.provideUnauthenticatedOkHttpClient(cacheResponse, okHttpClient, restHeadersRequestInterceptor, networkErrorHandlerInterceptor, evreRenInterceptor, flipperOkhttpInterceptor, domainInterceptor, quantumMetricsWrapper);
        // Dagger's check throws a NullPointerException if the module returned null, which
        // guarantees get() never returns a null client.
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }
}
