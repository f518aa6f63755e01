/*
 * Supplies the okhttp3 Cache by taking an Android Context from its provider and passing it to
 * NetworkModule.provideOKHttpCacheResponse, rejecting a null result.
 */
package com.miroro.sparkdriver.di;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_ProvideOKHttpCacheResponseFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideOKHttpCacheResponseFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // Each get() calls the module again and this factory keeps no Cache. Whether clients share one
    // cache depends on the scope applied around it.
    return provideOKHttpCacheResponse(module, contextProvider.get());
  }

  public static NetworkModule_ProvideOKHttpCacheResponseFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideOKHttpCacheResponseFactory(module, contextProvider);
  }

  public static Cache provideOKHttpCacheResponse(NetworkModule instance, Context context) {
    Cache cache = instance.provideOKHttpCacheResponse(context);
    // Throws NullPointerException if the module returned no cache.
    Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }
}
