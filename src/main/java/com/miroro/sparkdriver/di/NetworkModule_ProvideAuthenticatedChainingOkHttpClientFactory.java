/*
 * Assembles the authenticated OkHttpClient for the Dagger graph. It gathers ten dependencies (a
 * response Cache, a base OkHttpClient, a TokenAuthenticator, six interceptors and a
 * QuantumMetricsWrapper) and hands them to NetworkModule.provideAuthenticatedChainingOkHttpClient.
 * Each dependency arrives as a Provider stored in a field. get() resolves all of them in field
 * order and passes the values, with the module, to the static helper, which calls the module and
 * rejects a null client. No result is cached, so each get() resolves every provider and builds
 * through the module again.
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

public final class NetworkModule_ProvideAuthenticatedChainingOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Module instance whose method does the actual client assembly; the factory only collects the
   * inputs for it.
   */
  private final NetworkModule module;

  private final Provider<Cache> cacheResponseProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<TokenAuthenticator> authenticatorProvider;

  private final Provider<RestHeadersRequestInterceptor> restHeadersRequestInterceptorProvider;

  private final Provider<NetworkErrorHandlerInterceptor> networkErrorHandlerInterceptorProvider;

  private final Provider<RefreshTokenValidatorInterceptor> refreshTokenValidatorInterceptorProvider;

  /**
   * Typed as plain okhttp3.Interceptor rather than a concrete class, so it accepts whichever
   * Interceptor binding the graph supplies here.
   */
  private final Provider<Interceptor> flipperOkhttpInterceptorProvider;

  private final Provider<DomainInterceptor> domainInterceptorProvider;

  private final Provider<EvreRenInterceptor> evreRenInterceptorProvider;

  private final Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider;

  /**
   * All ten provider types differ, and generic types are invariant, so passing them in the wrong
   * order fails to compile rather than wiring the wrong dependency.
   */
  public NetworkModule_ProvideAuthenticatedChainingOkHttpClientFactory(NetworkModule module,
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
    // Arguments are evaluated left to right, so the providers run in field order, cache first and
    // metrics wrapper last. A provider that throws stops the build before the module is called.
    return provideAuthenticatedChainingOkHttpClient(module, cacheResponseProvider.get(), okHttpClientProvider.get(), authenticatorProvider.get(), restHeadersRequestInterceptorProvider.get(), networkErrorHandlerInterceptorProvider.get(), refreshTokenValidatorInterceptorProvider.get(), flipperOkhttpInterceptorProvider.get(), domainInterceptorProvider.get(), evreRenInterceptorProvider.get(), quantumMetricsWrapperProvider.get());
  }

  /**
   * Static entry point matching the constructor's parameter list; it adds no logic beyond
   * construction.
   */
  public static NetworkModule_ProvideAuthenticatedChainingOkHttpClientFactory create(
      NetworkModule module, Provider<Cache> cacheResponseProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<TokenAuthenticator> authenticatorProvider,
      Provider<RestHeadersRequestInterceptor> restHeadersRequestInterceptorProvider,
      Provider<NetworkErrorHandlerInterceptor> networkErrorHandlerInterceptorProvider,
      Provider<RefreshTokenValidatorInterceptor> refreshTokenValidatorInterceptorProvider,
      Provider<Interceptor> flipperOkhttpInterceptorProvider,
      Provider<DomainInterceptor> domainInterceptorProvider,
      Provider<EvreRenInterceptor> evreRenInterceptorProvider,
      Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider) {
    return new NetworkModule_ProvideAuthenticatedChainingOkHttpClientFactory(module, cacheResponseProvider, okHttpClientProvider, authenticatorProvider, restHeadersRequestInterceptorProvider, networkErrorHandlerInterceptorProvider, refreshTokenValidatorInterceptorProvider, flipperOkhttpInterceptorProvider, domainInterceptorProvider, evreRenInterceptorProvider, quantumMetricsWrapperProvider);
  }

  /**
   * Takes already-resolved values rather than providers, so a caller holding concrete instances
   * can build the client without constructing the factory.
   */
  public static OkHttpClient provideAuthenticatedChainingOkHttpClient(NetworkModule instance,
      Cache cacheResponse, OkHttpClient okHttpClient, TokenAuthenticator authenticator,
      RestHeadersRequestInterceptor restHeadersRequestInterceptor,
      NetworkErrorHandlerInterceptor networkErrorHandlerInterceptor,
      RefreshTokenValidatorInterceptor refreshTokenValidatorInterceptor,
      Interceptor flipperOkhttpInterceptor, DomainInterceptor domainInterceptor,
      EvreRenInterceptor evreRenInterceptor, QuantumMetricsWrapper quantumMetricsWrapper) {
    // The argument order mirrors the module method, with the plain Interceptor slot between the
    // refresh-token validator and the domain interceptor. Adding or moving a dependency therefore
    // means changing the module signature, both factory parameter lists and this call together.
    OkHttpClient client = instance.provideAuthenticatedChainingOkHttpClient(cacheResponse, okHttpClient, authenticator, restHeadersRequestInterceptor, networkErrorHandlerInterceptor, refreshTokenValidatorInterceptor, flipperOkhttpInterceptor, domainInterceptor, evreRenInterceptor, quantumMetricsWrapper);
    // A null from the module throws NullPointerException here, so no injection site ever receives
    // a null client.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
