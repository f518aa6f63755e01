/*
 * Supplies the RestHeadersRequestInterceptor for the chaining service. It resolves seven
 * dependencies from providers and passes them, with the NetworkModule, to
 * provideChainingRestHeadersInterceptor, then rejects a null result. Its parameter list matches
 * the Lmde interceptor factory exactly; the two differ only in which module method they call.
 * Which Service reaches the module is set by the serviceProvider wired in.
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

public final class NetworkModule_ProvideChainingRestHeadersInterceptorFactory implements Factory<RestHeadersRequestInterceptor> {
  private final NetworkModule module;

  /**
   * Resolved at get() time, not at construction. The module receives whatever this provider
   * returns when the interceptor is requested.
   */
  private final Provider<LocalAuthenticationData> localAuthenticationDataProvider;

  /**
   * Uses the same Service type as the Lmde factory. The type alone does not tell the two services
   * apart, so the instance received depends on how this provider is wired.
   */
  private final Provider<Service> serviceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RestHeadersRepositories> repositoriesProvider;

  private final Provider<RestHeadersUtilDependencies> utilsProvider;

  private final Provider<RestHeadersWrappers> wrappersProvider;

  /**
   * Passed through to the module method without being used here.
   */
  private final Provider<EncoderBag> encoderBagProvider;

  /**
   * Stores references only; every provider is resolved later, in get().
   */
  public NetworkModule_ProvideChainingRestHeadersInterceptorFactory(NetworkModule module,
      Provider<LocalAuthenticationData> localAuthenticationDataProvider,
      Provider<Service> serviceProvider, Provider<Context> contextProvider,
      Provider<RestHeadersRepositories> repositoriesProvider,
      Provider<RestHeadersUtilDependencies> utilsProvider,
      Provider<RestHeadersWrappers> wrappersProvider,
      Provider<EncoderBag> encoderBagProvider) {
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
    // Providers are called left to right, in the order of the module method's parameters. A
    // failure in any one aborts the call before the module is reached.
    return provideChainingRestHeadersInterceptor(module, localAuthenticationDataProvider.get(), serviceProvider.get(), contextProvider.get(), repositoriesProvider.get(), utilsProvider.get(), wrappersProvider.get(), encoderBagProvider.get());
  }

  public static NetworkModule_ProvideChainingRestHeadersInterceptorFactory create(
      NetworkModule module, Provider<LocalAuthenticationData> localAuthenticationDataProvider,
      Provider<Service> serviceProvider, Provider<Context> contextProvider,
      Provider<RestHeadersRepositories> repositoriesProvider,
      Provider<RestHeadersUtilDependencies> utilsProvider,
      Provider<RestHeadersWrappers> wrappersProvider,
      Provider<EncoderBag> encoderBagProvider) {
    return new NetworkModule_ProvideChainingRestHeadersInterceptorFactory(module, localAuthenticationDataProvider, serviceProvider, contextProvider, repositoriesProvider, utilsProvider, wrappersProvider, encoderBagProvider);
  }

  /**
   * Static form for callers that already hold resolved dependencies. It passes them in the same
   * order the module method takes.
   */
  public static RestHeadersRequestInterceptor provideChainingRestHeadersInterceptor(
      NetworkModule instance, LocalAuthenticationData localAuthenticationData, Service service,
      Context context, RestHeadersRepositories repositories, RestHeadersUtilDependencies utils,
      RestHeadersWrappers wrappers, EncoderBag encoderBag) {
    RestHeadersRequestInterceptor interceptor = instance.provideChainingRestHeadersInterceptor(localAuthenticationData, service, context, repositories, utils, wrappers, encoderBag);
    // Throws NullPointerException if the module returned null, so get() never yields a null
    // interceptor.
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
