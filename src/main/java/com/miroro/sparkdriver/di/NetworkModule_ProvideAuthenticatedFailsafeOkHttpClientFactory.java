/*
 * Builds the failsafe authenticated OkHttpClient by handing NetworkModule a base OkHttpClient, a
 * FailsafeAuthenticator, the header, error-handling, token-validation, flipper and domain
 * interceptors, and a QuantumMetricsWrapper. The constructor and create() only keep the module and
 * eight providers, and no provider is read until get() runs. get() reads each provider once and
 * passes the values to the static helper. The helper calls the module and throws if the result is
 * null. Callers that already hold the eight objects can use the static helper directly and skip
 * the providers.
 */
package com.miroro.sparkdriver.di;

import com.miroro.sparkdriver.rest.DomainInterceptor;
import com.miroro.sparkdriver.rest.RefreshTokenValidatorInterceptor;
import com.miroro.sparkdriver.rest.RestHeadersRequestInterceptor;
import com.miroro.sparkdriver.rest.authenticator.FailsafeAuthenticator;
import com.miroro.sparkdriver.rest.exceptions.NetworkErrorHandlerInterceptor;
import com.miroro.sparkdriver.thirdparty.QuantumMetricsWrapper;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * A {@link Factory} implementation for the {@link NetworkModule#provideAuthenticatedFailsafeOkHttpClient(OkHttpClient, FailsafeAuthenticator, RestHeadersRequestInterceptor, NetworkErrorHandlerInterceptor, RefreshTokenValidatorInterceptor, Interceptor, DomainInterceptor, QuantumMetricsWrapper)}
 * method.
 */
public final class NetworkModule_ProvideAuthenticatedFailsafeOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Supplies the base client that the module receives as its first argument. What the module does
   * with it is decided in NetworkModule.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Yields a FailsafeAuthenticator. The main authenticated client factory takes a
   * TokenAuthenticator in this position instead.
   */
  private final Provider<FailsafeAuthenticator> failsafeAuthenticatorProvider;

  private final Provider<RestHeadersRequestInterceptor> restHeadersRequestInterceptorProvider;

  private final Provider<NetworkErrorHandlerInterceptor> networkErrorHandlerInterceptorProvider;

  private final Provider<RefreshTokenValidatorInterceptor> refreshTokenValidatorInterceptorProvider;

  /**
   * Declared with the general okhttp3 Interceptor type, while every other interceptor provider in
   * this class uses a specific class.
   */
  private final Provider<Interceptor> flipperOkhttpInterceptorProvider;

  private final Provider<DomainInterceptor> domainInterceptorProvider;

  private final Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider;

  public NetworkModule_ProvideAuthenticatedFailsafeOkHttpClientFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<FailsafeAuthenticator> failsafeAuthenticatorProvider,
      Provider<RestHeadersRequestInterceptor> restHeadersRequestInterceptorProvider,
      Provider<NetworkErrorHandlerInterceptor> networkErrorHandlerInterceptorProvider,
      Provider<RefreshTokenValidatorInterceptor> refreshTokenValidatorInterceptorProvider,
      Provider<Interceptor> flipperOkhttpInterceptorProvider,
      Provider<DomainInterceptor> domainInterceptorProvider,
      Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider) {
    // Nothing is checked here. A null provider only fails later, with a NullPointerException, when
    // get() reads it.
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.failsafeAuthenticatorProvider = failsafeAuthenticatorProvider;
    this.restHeadersRequestInterceptorProvider = restHeadersRequestInterceptorProvider;
    this.networkErrorHandlerInterceptorProvider = networkErrorHandlerInterceptorProvider;
    this.refreshTokenValidatorInterceptorProvider = refreshTokenValidatorInterceptorProvider;
    this.flipperOkhttpInterceptorProvider = flipperOkhttpInterceptorProvider;
    this.domainInterceptorProvider = domainInterceptorProvider;
    this.quantumMetricsWrapperProvider = quantumMetricsWrapperProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the dependencies are obtained in this order: base
    // client, authenticator, headers, error handler, token validator, flipper, domain, metrics. If
    // a provider throws, the module method is never reached. Results are not cached, so each call
    // runs the module again, unless a provider or the module reuses objects.
    return provideAuthenticatedFailsafeOkHttpClient(module, okHttpClientProvider.get(), failsafeAuthenticatorProvider.get(), restHeadersRequestInterceptorProvider.get(), networkErrorHandlerInterceptorProvider.get(), refreshTokenValidatorInterceptorProvider.get(), flipperOkhttpInterceptorProvider.get(), domainInterceptorProvider.get(), quantumMetricsWrapperProvider.get());
  }

  /**
   * Does the same as the constructor, through a static entry point. The providers must be passed
   * in the order the constructor lists them.
   */
  public static NetworkModule_ProvideAuthenticatedFailsafeOkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<FailsafeAuthenticator> failsafeAuthenticatorProvider,
      Provider<RestHeadersRequestInterceptor> restHeadersRequestInterceptorProvider,
      Provider<NetworkErrorHandlerInterceptor> networkErrorHandlerInterceptorProvider,
      Provider<RefreshTokenValidatorInterceptor> refreshTokenValidatorInterceptorProvider,
      Provider<Interceptor> flipperOkhttpInterceptorProvider,
      Provider<DomainInterceptor> domainInterceptorProvider,
      Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider) {
    return new NetworkModule_ProvideAuthenticatedFailsafeOkHttpClientFactory(module, okHttpClientProvider, failsafeAuthenticatorProvider, restHeadersRequestInterceptorProvider, networkErrorHandlerInterceptorProvider, refreshTokenValidatorInterceptorProvider, flipperOkhttpInterceptorProvider, domainInterceptorProvider, quantumMetricsWrapperProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideAuthenticatedFailsafeOkHttpClient(OkHttpClient, FailsafeAuthenticator, RestHeadersRequestInterceptor, NetworkErrorHandlerInterceptor, RefreshTokenValidatorInterceptor, Interceptor, DomainInterceptor, QuantumMetricsWrapper)}.
   */
  public static OkHttpClient provideAuthenticatedFailsafeOkHttpClient(NetworkModule instance,
      OkHttpClient okHttpClient, FailsafeAuthenticator failsafeAuthenticator,
      RestHeadersRequestInterceptor restHeadersRequestInterceptor,
      NetworkErrorHandlerInterceptor networkErrorHandlerInterceptor,
      RefreshTokenValidatorInterceptor refreshTokenValidatorInterceptor,
      Interceptor flipperOkhttpInterceptor, DomainInterceptor domainInterceptor,
      QuantumMetricsWrapper quantumMetricsWrapper) {
    // Arguments must follow the module method's parameter order. Unlike the main authenticated
    // client, this variant takes a FailsafeAuthenticator instead of a TokenAuthenticator. It also
    // takes no Cache and no EvreRenInterceptor.
    OkHttpClient client = instance.provideAuthenticatedFailsafeOkHttpClient(okHttpClient, failsafeAuthenticator, restHeadersRequestInterceptor, networkErrorHandlerInterceptor, refreshTokenValidatorInterceptor, flipperOkhttpInterceptor, domainInterceptor, quantumMetricsWrapper);
    // A null from the module becomes a NullPointerException here instead of a null client flowing
    // on to its users.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
