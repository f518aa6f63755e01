/*
 * Supplies a RestHeadersRequestInterceptor by calling
 * NetworkModule.provideOrchestrationRestHeadersInterceptor. It takes the same seven dependency
 * types as the fail-safe variant, and only the module method differs. Construction just records
 * the providers. Each get() then resolves all of them afresh and delegates to the static method,
 * which checks the result for null before returning it. No instance is kept between calls.
 */
package com.miroro.sparkdriver.di;

import android.content.Context;

import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData;
import com.miroro.sparkdriver.data.model.restheaders.Service;
import com.miroro.sparkdriver.di.wrapper.EncoderBag;
import com.miroro.sparkdriver.rest.RestHeadersRequestInterceptor;
import com.miroro.sparkdriver.rest.wrapper.RestHeadersRepositories;
import com.miroro.sparkdriver.rest.wrapper.RestHeadersUtilDependencies;
import com.miroro.sparkdriver.rest.wrapper.RestHeadersWrappers;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideOrchestrationRestHeadersInterceptorFactory implements Factory<RestHeadersRequestInterceptor> {
  /**
   * Shared across calls; it receives every get() request through the static provide method.
   */
  private final NetworkModule module;

  /**
   * Kept unresolved until get(), so building this factory does not require authentication data to
   * exist yet.
   */
  private final Provider<LocalAuthenticationData> localAuthenticationDataProvider;

  private final Provider<Service> serviceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RestHeadersRepositories> repositoriesProvider;

  private final Provider<RestHeadersUtilDependencies> utilsProvider;

  private final Provider<RestHeadersWrappers> wrappersProvider;

  private final Provider<EncoderBag> encoderBagProvider;

  public NetworkModule_ProvideOrchestrationRestHeadersInterceptorFactory(NetworkModule module,
      Provider<LocalAuthenticationData> localAuthenticationDataProvider,
      Provider<Service> serviceProvider, Provider<Context> contextProvider,
      Provider<RestHeadersRepositories> repositoriesProvider,
      Provider<RestHeadersUtilDependencies> utilsProvider,
      Provider<RestHeadersWrappers> wrappersProvider, Provider<EncoderBag> encoderBagProvider) {
    this.module = module;
    this.localAuthenticationDataProvider = localAuthenticationDataProvider;
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
    this.repositoriesProvider = repositoriesProvider;
    this.utilsProvider = utilsProvider;
    this.wrappersProvider = wrappersProvider;
    this.encoderBagProvider = encoderBagProvider;
  }

  @Override
  public RestHeadersRequestInterceptor get() {
    // The eight providers are queried left to right on every call, so repeated get() calls may see
    // different dependency values if the providers return new ones.
    return provideOrchestrationRestHeadersInterceptor(module, localAuthenticationDataProvider.get(), serviceProvider.get(), contextProvider.get(), repositoriesProvider.get(), utilsProvider.get(), wrappersProvider.get(), encoderBagProvider.get());
  }

  /**
   * Builds a factory exactly as the constructor does; provider order must match the constructor's.
   */
  public static NetworkModule_ProvideOrchestrationRestHeadersInterceptorFactory create(
      NetworkModule module, Provider<LocalAuthenticationData> localAuthenticationDataProvider,
      Provider<Service> serviceProvider, Provider<Context> contextProvider,
      Provider<RestHeadersRepositories> repositoriesProvider,
      Provider<RestHeadersUtilDependencies> utilsProvider,
      Provider<RestHeadersWrappers> wrappersProvider, Provider<EncoderBag> encoderBagProvider) {
    return new NetworkModule_ProvideOrchestrationRestHeadersInterceptorFactory(module, localAuthenticationDataProvider, serviceProvider, contextProvider, repositoriesProvider, utilsProvider, wrappersProvider, encoderBagProvider);
  }

  /**
   * Bypasses the providers for callers holding concrete instances; the module method receives the
   * arguments in this same order.
   */
  public static RestHeadersRequestInterceptor provideOrchestrationRestHeadersInterceptor(
      NetworkModule instance, LocalAuthenticationData localAuthenticationData, Service service,
      Context context, RestHeadersRepositories restHeadersRepositories,
      RestHeadersUtilDependencies restHeadersUtilDependencies,
      RestHeadersWrappers restHeadersWrappers, EncoderBag encoderBag) {
    RestHeadersRequestInterceptor interceptor = instance.provideOrchestrationRestHeadersInterceptor(localAuthenticationData, service, context, restHeadersRepositories, restHeadersUtilDependencies, restHeadersWrappers, encoderBag);
    // A null from the module method becomes a NullPointerException here rather than a later
    // failure inside an HTTP call.
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
