/*
 * Gives Dagger the Interceptor from FlipperModule. get() fetches the plugin from its provider and
 * hands it, with the stored module, to the static provide method, which calls the module and
 * rejects a null result.
 */
package com.miroro.sparkdriver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

public final class FlipperModule_ProvideNetworkFlipperInterceptorFactory implements Factory<Interceptor> {
  private final FlipperModule module;

  private final Provider<Object> networkFlipperPluginProvider;

  public FlipperModule_ProvideNetworkFlipperInterceptorFactory(FlipperModule module,
      Provider<Object> networkFlipperPluginProvider) {
    this.module = module;
    this.networkFlipperPluginProvider = networkFlipperPluginProvider;
  }

  @Override
  public Interceptor get() {
    return provideNetworkFlipperInterceptor(module, networkFlipperPluginProvider.get());
  }

  public static FlipperModule_ProvideNetworkFlipperInterceptorFactory create(FlipperModule module,
      Provider<Object> networkFlipperPluginProvider) {
    return new FlipperModule_ProvideNetworkFlipperInterceptorFactory(module, networkFlipperPluginProvider);
  }

  public static Interceptor provideNetworkFlipperInterceptor(FlipperModule instance,
      Object networkFlipperPlugin) {
    // checkNotNullFromProvides throws if the module returns null; the module shown returns an
    // interceptor that forwards each request unchanged and ignores the plugin.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkFlipperInterceptor(networkFlipperPlugin));
  }
}
