/*
 * Builds FlipperInitializer for Dagger. The three providers are kept from create or the
 * constructor, and each get() asks each provider once, in the order context, plugin, key. It then
 * passes those values to newInstance, so every call yields a new FlipperInitializer.
 */
package com.miroro.sparkdriver;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FlipperInitializer_Factory implements Factory<FlipperInitializer> {
  private final Provider<Context> contextProvider;

  private final Provider<Object> networkFlipperPluginProvider;

  private final Provider<String> keyProvider;

  public FlipperInitializer_Factory(Provider<Context> contextProvider,
      Provider<Object> networkFlipperPluginProvider, Provider<String> keyProvider) {
    this.contextProvider = contextProvider;
    this.networkFlipperPluginProvider = networkFlipperPluginProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public FlipperInitializer get() {
    return newInstance(contextProvider.get(), networkFlipperPluginProvider.get(), keyProvider.get());
  }

  public static FlipperInitializer_Factory create(Provider<Context> contextProvider,
      Provider<Object> networkFlipperPluginProvider, Provider<String> keyProvider) {
    return new FlipperInitializer_Factory(contextProvider, networkFlipperPluginProvider, keyProvider);
  }

  /**
   * Static entry that builds the object from plain values without providers; the arguments go to
   * the constructor in the same order.
   */
  public static FlipperInitializer newInstance(Context context, Object networkFlipperPlugin,
      String key) {
    return new FlipperInitializer(context, networkFlipperPlugin, key);
  }
}
