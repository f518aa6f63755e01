/*
 * Supplies the authenticated orchestrator OkHttpClient to the dependency graph. It takes each of
 * ten collaborators from its Provider and hands them, with the NetworkModule instance, to
 * NetworkModule.provideAuthenticatedOrchestratorOkHttpClient. create() builds the factory, get()
 * resolves the dependencies, and the static provide method calls the module and rejects a null
 * result. The factory keeps no client of its own, so every get() asks the providers and the module
 * again.
 */
package com.miroro.sparkdriver.di;

import com.miroro.sparkdriver.rest.DomainInterceptor;
import com.miroro.sparkdriver.rest.EvreRenInterceptor;
import com.miroro.sparkdriver.rest.RefreshTokenValidatorInterceptor;
import com.miroro.sparkdriver.rest.RestHeadersRequestInterceptor;
import com.miroro.sparkdriver.rest.authenticator.TokenAuthenticator;
import com.miroro.sparkdriver.rest.exceptions.NetworkErrorHandlerInterceptor;
import com.miroro.sparkdriver.thirdparty.QuantumMetricsWrapper;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideAuthenticatedOrchestratorOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Module whose provide method builds the client. It is kept so that each get() can pass it to
   * the static helper.
   */
  private final NetworkModule module;

  private final Provider<Cache> cacheResponseProvider;

  /**
   * Passed unchanged to the module method, together with the cache and the interceptors. Only that
   * method decides what is taken from this client.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<TokenAuthenticator> authenticatorProvider;

  private final Provider<RestHeadersRequestInterceptor> restHeadersRequestInterceptorProvider;

  private final Provider<NetworkErrorHandlerInterceptor> networkErrorHandlerInterceptorProvider;

  private final Provider<RefreshTokenValidatorInterceptor> refreshTokenValidatorInterceptorProvider;

  /**
   * Declared with the plain okhttp3 Interceptor type, unlike the other interceptor providers,
   * which use project classes. Whatever the graph binds to this provider is what reaches the
   * module.
   */
  private final Provider<Interceptor> flipperOkhttpInterceptorProvider;

  private final Provider<DomainInterceptor> domainInterceptorProvider;

  private final Provider<EvreRenInterceptor> evreRenInterceptorProvider;

  private final Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider;

  /**
   * Only stores the eleven references and calls no provider. Dependencies are resolved on each
   * get(), not at construction.
   */
  public NetworkModule_ProvideAuthenticatedOrchestratorOkHttpClientFactory(NetworkModule module,
      Provider<Cache> cacheResponseProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<TokenAuthenticator> authenticatorProvider,
      Provider<RestHeadersRequestInterceptor> restHeadersRequestInterceptorProvider,
      Provider<NetworkErrorHandlerInterceptor> networkErrorHandlerInterceptorProvider,
      Provider<RefreshTokenValidatorInterceptor> refreshTokenValidatorInterceptorProvider,
      Provider<Interceptor> flipperOkhttpInterceptorProvider,
      Provider<DomainInterceptor> domainInterceptorProvider,
      Provider<EvreRenInterceptor> evreRenInterceptorProvider,
      Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider) {
    this.module = module;
    this.cacheResponseProvider = cacheResponseProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.restHeadersRequestInterceptorProvider = restHeadersRequestInterceptorProvider;
    this.networkErrorHandlerInterceptorProvider = networkErrorHandlerInterceptorProvider;
    this.refreshTokenValidatorInterceptorProvider = refreshTokenValidatorInterceptorProvider;
    this.flipperOkhttpInterceptorProvider = flipperOkhttpInterceptorProvider;
    this.domainInterceptorProvider = domainInterceptorProvider;
    this.evreRenInterceptorProvider = evreRenInterceptorProvider;
    this.quantumMetricsWrapperProvider = quantumMetricsWrapperProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the providers are called in declaration order,
    // starting with the cache. If one throws, the later providers are not called and no client is
    // built.
    return provideAuthenticatedOrchestratorOkHttpClient(module, cacheResponseProvider.get(), okHttpClientProvider.get(), authenticatorProvider.get(), restHeadersRequestInterceptorProvider.get(), networkErrorHandlerInterceptorProvider.get(), refreshTokenValidatorInterceptorProvider.get(), flipperOkhttpInterceptorProvider.get(), domainInterceptorProvider.get(), evreRenInterceptorProvider.get(), quantumMetricsWrapperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It performs no checks on the providers
   * passed in.
   */
  public static NetworkModule_ProvideAuthenticatedOrchestratorOkHttpClientFactory create(
      NetworkModule module, Provider<Cache> cacheResponseProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<TokenAuthenticator> authenticatorProvider,
      Provider<RestHeadersRequestInterceptor> restHeadersRequestInterceptorProvider,
      Provider<NetworkErrorHandlerInterceptor> networkErrorHandlerInterceptorProvider,
      Provider<RefreshTokenValidatorInterceptor> refreshTokenValidatorInterceptorProvider,
      Provider<Interceptor> flipperOkhttpInterceptorProvider,
      Provider<DomainInterceptor> domainInterceptorProvider,
      Provider<EvreRenInterceptor> evreRenInterceptorProvider,
      Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider) {
    return new NetworkModule_ProvideAuthenticatedOrchestratorOkHttpClientFactory(module, cacheResponseProvider, okHttpClientProvider, authenticatorProvider, restHeadersRequestInterceptorProvider, networkErrorHandlerInterceptorProvider, refreshTokenValidatorInterceptorProvider, flipperOkhttpInterceptorProvider, domainInterceptorProvider, evreRenInterceptorProvider, quantumMetricsWrapperProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds resolved dependencies. It
   * forwards all ten to the module in the same order.
   */
  public static OkHttpClient provideAuthenticatedOrchestratorOkHttpClient(NetworkModule instance,
      Cache cacheResponse, OkHttpClient okHttpClient, TokenAuthenticator authenticator,
      RestHeadersRequestInterceptor restHeadersRequestInterceptor,
      NetworkErrorHandlerInterceptor networkErrorHandlerInterceptor,
      RefreshTokenValidatorInterceptor refreshTokenValidatorInterceptor,
      Interceptor flipperOkhttpInterceptor, DomainInterceptor domainInterceptor,
      EvreRenInterceptor evreRenInterceptor, QuantumMetricsWrapper quantumMetricsWrapper) {
    OkHttpClient client = instance.provideAuthenticatedOrchestratorOkHttpClient(cacheResponse, okHttpClient, authenticator, restHeadersRequestInterceptor, networkErrorHandlerInterceptor, refreshTokenValidatorInterceptor, flipperOkhttpInterceptor, domainInterceptor, evreRenInterceptor, quantumMetricsWrapper);
    // Dagger's check throws NullPointerException when the module method returned null, so a null
    // client never enters the graph. Callers of get() can rely on a non-null result.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
