/*
 * Produces an OkHttpClient by resolving a base OkHttpClient, five interceptor objects and a
 * QuantumMetricsWrapper from their providers and passing all seven values to
 * NetworkModule.provideTimedTokenRefreshInterceptorOkHttpClient. The constructor, or create, only
 * records the module and the seven providers, so nothing is built when the factory itself is made.
 * The static provide method accepts values that are already resolved and calls the module on them,
 * and the null check on the result lives only there. The result is not cached here, so each get()
 * call repeats the whole resolution and module call.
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

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideTimedTokenRefreshInterceptorOkHttpClientFactory implements Factory {
    private final NetworkModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<RestHeadersRequestInterceptor> restHeadersRequestInterceptorProvider;
    private final Provider<NetworkErrorHandlerInterceptor> networkErrorHandlerInterceptorProvider;
    private final Provider<EvreRenInterceptor> evreRenInterceptorProvider;
    /**
     * Unlike its sibling fields, this one is declared with the plain okhttp3 Interceptor type, so
     * this class knows nothing about the value beyond that interface.
     */
    private final Provider<Interceptor> flipperOkhttpInterceptorProvider;
    private final Provider<DomainInterceptor> domainInterceptorProvider;
    private final Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider;

    @Override
    public OkHttpClient get() {
        // The providers are asked in argument order: base client, headers interceptor, error
        // handler, EvreRenInterceptor, flipperOkhttpInterceptor, domain interceptor, metrics
        // wrapper. If any provider throws, the providers after it are not asked and the module is
        // never called.
        return provideTimedTokenRefreshInterceptorOkHttpClient(this.module, this.okHttpClientProvider.get(), this.restHeadersRequestInterceptorProvider.get(), this.networkErrorHandlerInterceptorProvider.get(), this.evreRenInterceptorProvider.get(), this.flipperOkhttpInterceptorProvider.get(), this.domainInterceptorProvider.get(), this.quantumMetricsWrapperProvider.get());
    }

    /**
     * Only assigns fields; no provider is called here, so creating the factory cannot fail because
     * of a missing or broken dependency.
     */
    public NetworkModule_ProvideTimedTokenRefreshInterceptorOkHttpClientFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<RestHeadersRequestInterceptor> restHeadersRequestInterceptorProvider, Provider<NetworkErrorHandlerInterceptor> networkErrorHandlerInterceptorProvider, Provider<EvreRenInterceptor> evreRenInterceptorProvider, Provider<Interceptor> flipperOkhttpInterceptorProvider, Provider<DomainInterceptor> domainInterceptorProvider, Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.restHeadersRequestInterceptorProvider = restHeadersRequestInterceptorProvider;
        this.networkErrorHandlerInterceptorProvider = networkErrorHandlerInterceptorProvider;
        this.evreRenInterceptorProvider = evreRenInterceptorProvider;
        this.flipperOkhttpInterceptorProvider = flipperOkhttpInterceptorProvider;
        this.domainInterceptorProvider = domainInterceptorProvider;
        this.quantumMetricsWrapperProvider = quantumMetricsWrapperProvider;
    }

    public static NetworkModule_ProvideTimedTokenRefreshInterceptorOkHttpClientFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<RestHeadersRequestInterceptor> restHeadersRequestInterceptorProvider, Provider<NetworkErrorHandlerInterceptor> networkErrorHandlerInterceptorProvider, Provider<EvreRenInterceptor> evreRenInterceptorProvider, Provider<Interceptor> flipperOkhttpInterceptorProvider, Provider<DomainInterceptor> domainInterceptorProvider, Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider) {
        return new NetworkModule_ProvideTimedTokenRefreshInterceptorOkHttpClientFactory(module, okHttpClientProvider, restHeadersRequestInterceptorProvider, networkErrorHandlerInterceptorProvider, evreRenInterceptorProvider, flipperOkhttpInterceptorProvider, domainInterceptorProvider, quantumMetricsWrapperProvider);
    }

    /**
     * A caller that already holds the seven values can use this method directly, without building
     * a factory. The values reach the module in the same order as the parameters.
     */
    public static OkHttpClient provideTimedTokenRefreshInterceptorOkHttpClient(NetworkModule instance, OkHttpClient okHttpClient, RestHeadersRequestInterceptor restHeadersRequestInterceptor, NetworkErrorHandlerInterceptor networkErrorHandlerInterceptor, EvreRenInterceptor evreRenInterceptor, Interceptor flipperOkhttpInterceptor, DomainInterceptor domainInterceptor, QuantumMetricsWrapper quantumMetricsWrapper) {
        OkHttpClient client = instance.provideTimedTokenRefreshInterceptorOkHttpClient(okHttpClient, restHeadersRequestInterceptor, networkErrorHandlerInterceptor, evreRenInterceptor, flipperOkhttpInterceptor, domainInterceptor, quantumMetricsWrapper);
        // Dagger's check throws a NullPointerException when the module returns null, so a null
        // client never leaves this method.
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }
}
