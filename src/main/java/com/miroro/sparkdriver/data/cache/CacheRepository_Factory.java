package com.miroro.sparkdriver.data.cache;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes CacheRepository from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CacheRepository_Factory implements Factory<CacheRepository> {
  private final Provider cacheResponseProvider;

  public CacheRepository_Factory(Provider cacheResponseProvider) {
    this.cacheResponseProvider = cacheResponseProvider;
  }

  @Override
  public CacheRepository get() {
    return newInstance((okhttp3.Cache) cacheResponseProvider.get());
  }

  public static CacheRepository_Factory create(Provider cacheResponseProvider) {
    return new CacheRepository_Factory(cacheResponseProvider);
  }

  public static CacheRepository newInstance(okhttp3.Cache cacheResponse) {
    return new CacheRepository(cacheResponse);
  }
}
