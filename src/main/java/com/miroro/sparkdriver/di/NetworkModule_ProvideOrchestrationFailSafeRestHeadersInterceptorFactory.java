/*
 * Hands Dagger a RestHeadersRequestInterceptor built by
 * NetworkModule.provideOrchestrationFailSafeRestHeadersInterceptor. The constructor and create
 * only store the module and one Provider per dependency, so nothing is resolved when the factory
 * is built. Each get() pulls all seven values from their providers and passes them to the static
 * provide method, which calls the module and rejects a null result. The factory caches nothing, so
 * every get() runs the module method again.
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

public final class NetworkModule_ProvideOrchestrationFailSafeRestHeadersInterceptorFactory implements Factory<RestHeadersRequestInterceptor> {
  /**
   * The module whose method does the real construction; the same object serves every get() call.
   */
  private final NetworkModule module;

  /**
   * The dependencies are held as Providers rather than values, so each one is obtained only when
   * get() runs.
   */
  private final Provider<LocalAuthenticationData> localAuthenticationDataProvider;

  private final Provider<Service> serviceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RestHeadersRepositories> repositoriesProvider;

  private final Provider<RestHeadersUtilDependencies> utilsProvider;

  private final Provider<RestHeadersWrappers> wrappersProvider;

  private final Provider<EncoderBag> encoderBagProvider;

  public NetworkModule_ProvideOrchestrationFailSafeRestHeadersInterceptorFactory(
      NetworkModule module, Provider<LocalAuthenticationData> localAuthenticationDataProvider,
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
    // Java evaluates arguments left to right, so the providers are asked in declared order. If one
    // throws, the later ones are never queried and no interceptor is built.
    return provideOrchestrationFailSafeRestHeadersInterceptor(module, localAuthenticationDataProvider.get(), serviceProvider.get(), contextProvider.get(), repositoriesProvider.get(), utilsProvider.get(), wrappersProvider.get(), encoderBagProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order; it resolves none of the
   * providers.
   */
  public static NetworkModule_ProvideOrchestrationFailSafeRestHeadersInterceptorFactory create(
      NetworkModule module, Provider<LocalAuthenticationData> localAuthenticationDataProvider,
      Provider<Service> serviceProvider, Provider<Context> contextProvider,
      Provider<RestHeadersRepositories> repositoriesProvider,
      Provider<RestHeadersUtilDependencies> utilsProvider,
      Provider<RestHeadersWrappers> wrappersProvider, Provider<EncoderBag> encoderBagProvider) {
    return new NetworkModule_ProvideOrchestrationFailSafeRestHeadersInterceptorFactory(module, localAuthenticationDataProvider, serviceProvider, contextProvider, repositoriesProvider, utilsProvider, wrappersProvider, encoderBagProvider);
  }

  /**
   * Can be called directly with ready-made values, skipping the providers, by code that already
   * holds every dependency.
   */
  public static RestHeadersRequestInterceptor provideOrchestrationFailSafeRestHeadersInterceptor(
      NetworkModule instance, LocalAuthenticationData localAuthenticationData, Service service,
      Context context, RestHeadersRepositories restHeadersRepositories,
      RestHeadersUtilDependencies restHeadersUtilDependencies,
      RestHeadersWrappers restHeadersWrappers, EncoderBag encoderBag) {
    RestHeadersRequestInterceptor interceptor = instance.provideOrchestrationFailSafeRestHeadersInterceptor(localAuthenticationData, service, context, restHeadersRepositories, restHeadersUtilDependencies, restHeadersWrappers, encoderBag);
    // Throws NullPointerException if the module returned null, so a null interceptor never reaches
    // dependents.
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
