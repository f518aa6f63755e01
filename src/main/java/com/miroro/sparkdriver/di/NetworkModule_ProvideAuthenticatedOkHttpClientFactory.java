/*
 * Builds the main authenticated OkHttpClient by delegating to NetworkModule. The inputs are a
 * response Cache, a base OkHttpClient, a TokenAuthenticator, six interceptor objects and a
 * QuantumMetricsWrapper. The constructor and create() store the module and ten providers without
 * reading them. get() takes one value from each provider and forwards all ten to the static
 * helper. The helper calls the module method and throws on a null result. The failsafe factories
 * differ from this one: they take no Cache and no EvreRenInterceptor, and they take a
 * FailsafeAuthenticator instead.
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

/**
 * A {@link Factory} implementation for the {@link NetworkModule#provideAuthenticatedOkHttpClient(Cache, OkHttpClient, TokenAuthenticator, RestHeadersRequestInterceptor, NetworkErrorHandlerInterceptor, RefreshTokenValidatorInterceptor, Interceptor, DomainInterceptor, EvreRenInterceptor, QuantumMetricsWrapper)}
 * method.
 */
public final class NetworkModule_ProvideAuthenticatedOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * The field is named cacheResponseProvider, but its value becomes the module's first argument,
   * cache. It is the first provider read in get().
   */
  private final Provider<Cache> cacheResponseProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Supplies a TokenAuthenticator, where the failsafe client factories supply a
   * FailsafeAuthenticator.
   */
  private final Provider<TokenAuthenticator> authenticatorProvider;

  private final Provider<RestHeadersRequestInterceptor> restHeadersRequestInterceptorProvider;

  private final Provider<NetworkErrorHandlerInterceptor> networkErrorHandlerInterceptorProvider;

  private final Provider<RefreshTokenValidatorInterceptor> refreshTokenValidatorInterceptorProvider;

  /**
   * Uses the general okhttp3 Interceptor type, unlike the other interceptor providers, which name
   * specific classes.
   */
  private final Provider<Interceptor> flipperOkhttpInterceptorProvider;

  private final Provider<DomainInterceptor> domainInterceptorProvider;

  /**
   * An interceptor that neither failsafe client factory takes. It is passed ninth to the module,
   * after the domain interceptor and before the metrics wrapper.
   */
  private final Provider<EvreRenInterceptor> evreRenInterceptorProvider;

  private final Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider;

  /**
   * Only stores the references. Null providers go unnoticed until get() calls them and throws a
   * NullPointerException.
   */
  public NetworkModule_ProvideAuthenticatedOkHttpClientFactory(NetworkModule module,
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
    // Reads the ten providers once each, left to right: cache, base client, authenticator,
    // headers, error handler, token validator, flipper, domain, EvreRen, metrics. If any provider
    // throws, the module method never runs. The factory keeps no result, so repeated calls invoke
    // the module repeatedly, unless a provider or the module itself reuses objects.
    return provideAuthenticatedOkHttpClient(module, cacheResponseProvider.get(), okHttpClientProvider.get(), authenticatorProvider.get(), restHeadersRequestInterceptorProvider.get(), networkErrorHandlerInterceptorProvider.get(), refreshTokenValidatorInterceptorProvider.get(), flipperOkhttpInterceptorProvider.get(), domainInterceptorProvider.get(), evreRenInterceptorProvider.get(), quantumMetricsWrapperProvider.get());
  }

  /**
   * Same effect as the constructor. Callers must keep the provider order exactly as the
   * constructor declares it, because several parameters share the Provider<Interceptor>-like shape
   * only by name.
   */
  public static NetworkModule_ProvideAuthenticatedOkHttpClientFactory create(NetworkModule module,
      Provider<Cache> cacheResponseProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<TokenAuthenticator> authenticatorProvider,
      Provider<RestHeadersRequestInterceptor> restHeadersRequestInterceptorProvider,
      Provider<NetworkErrorHandlerInterceptor> networkErrorHandlerInterceptorProvider,
      Provider<RefreshTokenValidatorInterceptor> refreshTokenValidatorInterceptorProvider,
      Provider<Interceptor> flipperOkhttpInterceptorProvider,
      Provider<DomainInterceptor> domainInterceptorProvider,
      Provider<EvreRenInterceptor> evreRenInterceptorProvider,
      Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider) {
    return new NetworkModule_ProvideAuthenticatedOkHttpClientFactory(module, cacheResponseProvider, okHttpClientProvider, authenticatorProvider, restHeadersRequestInterceptorProvider, networkErrorHandlerInterceptorProvider, refreshTokenValidatorInterceptorProvider, flipperOkhttpInterceptorProvider, domainInterceptorProvider, evreRenInterceptorProvider, quantumMetricsWrapperProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideAuthenticatedOkHttpClient(Cache, OkHttpClient, TokenAuthenticator, RestHeadersRequestInterceptor, NetworkErrorHandlerInterceptor, RefreshTokenValidatorInterceptor, Interceptor, DomainInterceptor, EvreRenInterceptor, QuantumMetricsWrapper)}.
   */
  public static OkHttpClient provideAuthenticatedOkHttpClient(NetworkModule instance, Cache cache,
      OkHttpClient okHttpClient, TokenAuthenticator authenticator,
      RestHeadersRequestInterceptor restHeadersRequestInterceptor,
      NetworkErrorHandlerInterceptor networkErrorHandlerInterceptor,
      RefreshTokenValidatorInterceptor refreshTokenValidatorInterceptor,
      Interceptor flipperOkhttpInterceptor, DomainInterceptor domainInterceptor,
      EvreRenInterceptor evreRenInterceptor, QuantumMetricsWrapper quantumMetricsWrapper) {
    // This is the only factory here that takes a Cache, a TokenAuthenticator and a
    // EvreRenInterceptor. The failsafe variants take a FailsafeAuthenticator and neither of the
    // other two. Arguments must stay in the module method's parameter order, and the object given
    // to c.d is the one returned.
    OkHttpClient client = instance.provideAuthenticatedOkHttpClient(cache, okHttpClient, authenticator, restHeadersRequestInterceptor, networkErrorHandlerInterceptor, refreshTokenValidatorInterceptor, flipperOkhttpInterceptor, domainInterceptor, evreRenInterceptor, quantumMetricsWrapper);
    // Turns a null returned by the module into a NullPointerException, so no null client is handed
    // out.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
