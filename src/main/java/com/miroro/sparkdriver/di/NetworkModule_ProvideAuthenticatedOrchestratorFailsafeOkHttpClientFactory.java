/*
 * Builds the orchestrator failsafe authenticated OkHttpClient by handing NetworkModule a base
 * OkHttpClient, a FailsafeAuthenticator, the header, error-handling, token-validation, flipper and
 * domain interceptors, and a QuantumMetricsWrapper. The inputs match those of the plain failsafe
 * client factory, but a different module method is called. The constructor and create() store
 * eight providers without reading them. get() reads each provider once and passes the values to
 * the static helper, which rejects a null result from the module.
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
 * A {@link Factory} implementation for the {@link NetworkModule#provideAuthenticatedOrchestratorFailsafeOkHttpClient(OkHttpClient, FailsafeAuthenticator, RestHeadersRequestInterceptor, NetworkErrorHandlerInterceptor, RefreshTokenValidatorInterceptor, Interceptor, DomainInterceptor, QuantumMetricsWrapper)}
 * method.
 */
public final class NetworkModule_ProvideAuthenticatedOrchestratorFailsafeOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Provides the base client passed first to the module. The module method decides how it is used.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Supplies a FailsafeAuthenticator, as in the plain failsafe client factory, rather than the
   * TokenAuthenticator used by the main authenticated client.
   */
  private final Provider<FailsafeAuthenticator> failsafeAuthenticatorProvider;

  private final Provider<RestHeadersRequestInterceptor> restHeadersRequestInterceptorProvider;

  private final Provider<NetworkErrorHandlerInterceptor> networkErrorHandlerInterceptorProvider;

  private final Provider<RefreshTokenValidatorInterceptor> refreshTokenValidatorInterceptorProvider;

  /**
   * The only interceptor provider typed with the general okhttp3 Interceptor rather than a
   * specific class.
   */
  private final Provider<Interceptor> flipperOkhttpInterceptorProvider;

  private final Provider<DomainInterceptor> domainInterceptorProvider;

  private final Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider;

  /**
   * Assignment only, with no checks. A null provider fails later, when get() calls it.
   */
  public NetworkModule_ProvideAuthenticatedOrchestratorFailsafeOkHttpClientFactory(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<FailsafeAuthenticator> failsafeAuthenticatorProvider,
      Provider<RestHeadersRequestInterceptor> restHeadersRequestInterceptorProvider,
      Provider<NetworkErrorHandlerInterceptor> networkErrorHandlerInterceptorProvider,
      Provider<RefreshTokenValidatorInterceptor> refreshTokenValidatorInterceptorProvider,
      Provider<Interceptor> flipperOkhttpInterceptorProvider,
      Provider<DomainInterceptor> domainInterceptorProvider,
      Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider) {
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
    // Arguments are evaluated left to right, so providers are read in this order: base client,
    // authenticator, headers, error handler, token validator, flipper, domain, metrics. An
    // exception from any of them stops the call before the module runs. Each call builds anew,
    // because nothing is cached here.
    return provideAuthenticatedOrchestratorFailsafeOkHttpClient(module, okHttpClientProvider.get(), failsafeAuthenticatorProvider.get(), restHeadersRequestInterceptorProvider.get(), networkErrorHandlerInterceptorProvider.get(), refreshTokenValidatorInterceptorProvider.get(), flipperOkhttpInterceptorProvider.get(), domainInterceptorProvider.get(), quantumMetricsWrapperProvider.get());
  }

  /**
   * Equivalent to the constructor, offered as a static method. Provider order must match the
   * constructor's parameter list.
   */
  public static NetworkModule_ProvideAuthenticatedOrchestratorFailsafeOkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<FailsafeAuthenticator> failsafeAuthenticatorProvider,
      Provider<RestHeadersRequestInterceptor> restHeadersRequestInterceptorProvider,
      Provider<NetworkErrorHandlerInterceptor> networkErrorHandlerInterceptorProvider,
      Provider<RefreshTokenValidatorInterceptor> refreshTokenValidatorInterceptorProvider,
      Provider<Interceptor> flipperOkhttpInterceptorProvider,
      Provider<DomainInterceptor> domainInterceptorProvider,
      Provider<QuantumMetricsWrapper> quantumMetricsWrapperProvider) {
    return new NetworkModule_ProvideAuthenticatedOrchestratorFailsafeOkHttpClientFactory(module, okHttpClientProvider, failsafeAuthenticatorProvider, restHeadersRequestInterceptorProvider, networkErrorHandlerInterceptorProvider, refreshTokenValidatorInterceptorProvider, flipperOkhttpInterceptorProvider, domainInterceptorProvider, quantumMetricsWrapperProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideAuthenticatedOrchestratorFailsafeOkHttpClient(OkHttpClient, FailsafeAuthenticator, RestHeadersRequestInterceptor, NetworkErrorHandlerInterceptor, RefreshTokenValidatorInterceptor, Interceptor, DomainInterceptor, QuantumMetricsWrapper)}.
   */
  public static OkHttpClient provideAuthenticatedOrchestratorFailsafeOkHttpClient(
      NetworkModule instance, OkHttpClient okHttpClient,
      FailsafeAuthenticator failsafeAuthenticator,
      RestHeadersRequestInterceptor restHeadersRequestInterceptor,
      NetworkErrorHandlerInterceptor networkErrorHandlerInterceptor,
      RefreshTokenValidatorInterceptor refreshTokenValidatorInterceptor,
      Interceptor flipperOkhttpInterceptor, DomainInterceptor domainInterceptor,
      QuantumMetricsWrapper quantumMetricsWrapper) {
    // Arguments must match the module method's parameter order. Like the plain failsafe client,
    // this one takes a FailsafeAuthenticator and has no Cache or EvreRenInterceptor.
    OkHttpClient client = instance.provideAuthenticatedOrchestratorFailsafeOkHttpClient(okHttpClient, failsafeAuthenticator, restHeadersRequestInterceptor, networkErrorHandlerInterceptor, refreshTokenValidatorInterceptor, flipperOkhttpInterceptor, domainInterceptor, quantumMetricsWrapper);
    // Throws NullPointerException when the module returns null, so a null client never reaches the
    // code that asked for it.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
