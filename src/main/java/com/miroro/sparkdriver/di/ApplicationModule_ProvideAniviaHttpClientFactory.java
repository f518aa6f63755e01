/*
 * Supplies the analytics OkHttpClient by taking a base client from okHttpClientProvider on each
 * get() and passing it to ApplicationModule.provideAniviaHttpClient. That method builds a derived
 * client with changed timeouts, and the result is checked for null before it is returned.
 */
package com.miroro.sparkdriver.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideAniviaHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  /**
   * Source of the base client; which binding backs it is decided by whoever calls create.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApplicationModule_ProvideAniviaHttpClientFactory(ApplicationModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideAniviaHttpClient(module, okHttpClientProvider.get());
  }

  public static ApplicationModule_ProvideAniviaHttpClientFactory create(ApplicationModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApplicationModule_ProvideAniviaHttpClientFactory(module, okHttpClientProvider);
  }

  public static OkHttpClient provideAniviaHttpClient(ApplicationModule instance,
      OkHttpClient okHttpClient) {
    OkHttpClient aniviaHttpClient = instance.provideAniviaHttpClient(okHttpClient);
    Preconditions.checkNotNullFromProvides(aniviaHttpClient);
    return aniviaHttpClient;
  }
}
