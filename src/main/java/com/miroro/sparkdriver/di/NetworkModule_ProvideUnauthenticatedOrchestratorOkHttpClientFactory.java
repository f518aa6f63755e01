/*
 * Produces an OkHttpClient by resolving an okhttp3 Cache, a base OkHttpClient, five interceptor
 * objects and a QuantumMetricsWrapper, then passing the eight values to
 * NetworkModule.provideUnauthenticatedOrchestratorOkHttpClient. Its fields and parameters match
 * the provideUnauthenticatedOkHttpClient factory exactly, so the two differ only in which module
 * method they call. The constructor, or create, just stores the providers. Each get() resolves
 * every dependency again and invokes the module again, with nothing cached in between. The null
 * check on the built client happens inside the static provide method, which can also be called
 * directly with resolved values.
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

public final class NetworkModule_ProvideUnauthenticatedOrchestratorOkHttpClientFactory implements Factory {
    private final NetworkModule module;
    /**
     * Supplies the okhttp3 Cache that goes to the module as the first value, untouched by this
     * class.
     */
    private final Provider<Cache> cacheResponseProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<RestHeadersRequestInterceptor> restHeadersRequestInterceptorProvider;
    private final Provider<NetworkErrorHandlerInterceptor> networkErrorHandlerInterceptorProvider;
    private final Provider<EvreRenInterceptor> evreRenInterceptorProvider;
    /**
     * Typed only as the okhttp3 Interceptor interface, so this class knows nothing about the value
     * beyond that type.
     */
    private final Provider<Interceptor> flipperOkhttpInterceptorProvider;
    private final Provider<DomainInterceptor> domainInterceptorProvider;
    private final Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider;

    @Override
    public OkHttpClient get() {
        // The providers are queried in parameter order, from cache through metrics wrapper. If any
        // of them throws, the ones after it are skipped and the module method never runs.
        return provideUnauthenticatedOrchestratorOkHttpClient(this.module, this.cacheResponseProvider.get(), this.okHttpClientProvider.get(), this.restHeadersRequestInterceptorProvider.get(), this.networkErrorHandlerInterceptorProvider.get(), this.evreRenInterceptorProvider.get(), this.flipperOkhttpInterceptorProvider.get(), this.domainInterceptorProvider.get(), this.quantumMetricsWrapperProvider.get());
    }

    /**
     * Assignment only; no provider is invoked, so constructing the factory cannot fail on an
     * unresolved dependency.
     */
    public NetworkModule_ProvideUnauthenticatedOrchestratorOkHttpClientFactory(NetworkModule module, Provider<Cache> cacheResponseProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<RestHeadersRequestInterceptor> restHeadersRequestInterceptorProvider, Provider<NetworkErrorHandlerInterceptor> networkErrorHandlerInterceptorProvider, Provider<EvreRenInterceptor> evreRenInterceptorProvider, Provider<Interceptor> flipperOkhttpInterceptorProvider, Provider<DomainInterceptor> domainInterceptorProvider, Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider) {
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

    public static NetworkModule_ProvideUnauthenticatedOrchestratorOkHttpClientFactory create(NetworkModule module, Provider<Cache> cacheResponseProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<RestHeadersRequestInterceptor> restHeadersRequestInterceptorProvider, Provider<NetworkErrorHandlerInterceptor> networkErrorHandlerInterceptorProvider, Provider<EvreRenInterceptor> evreRenInterceptorProvider, Provider<Interceptor> flipperOkhttpInterceptorProvider, Provider<DomainInterceptor> domainInterceptorProvider, Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider) {
        return new NetworkModule_ProvideUnauthenticatedOrchestratorOkHttpClientFactory(module, cacheResponseProvider, okHttpClientProvider, restHeadersRequestInterceptorProvider, networkErrorHandlerInterceptorProvider, evreRenInterceptorProvider, flipperOkhttpInterceptorProvider, domainInterceptorProvider, quantumMetricsWrapperProvider);
    }

    /**
     * The parameters arrive here already resolved and are forwarded to the module in the same
     * order, so this method works without a factory instance.
     */
    public static OkHttpClient provideUnauthenticatedOrchestratorOkHttpClient(NetworkModule instance, Cache cacheResponse, OkHttpClient okHttpClient, RestHeadersRequestInterceptor restHeadersRequestInterceptor, NetworkErrorHandlerInterceptor networkErrorHandlerInterceptor, EvreRenInterceptor evreRenInterceptor, Interceptor flipperOkhttpInterceptor, DomainInterceptor domainInterceptor, QuantumMetricsWrapper quantumMetricsWrapper) {
        OkHttpClient client = instance.provideUnauthenticatedOrchestratorOkHttpClient(cacheResponse, okHttpClient, restHeadersRequestInterceptor, networkErrorHandlerInterceptor, evreRenInterceptor, flipperOkhttpInterceptor, domainInterceptor, quantumMetricsWrapper);
        // A null return from the module becomes a NullPointerException here, so callers never see
        // a null OkHttpClient.
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }
}
