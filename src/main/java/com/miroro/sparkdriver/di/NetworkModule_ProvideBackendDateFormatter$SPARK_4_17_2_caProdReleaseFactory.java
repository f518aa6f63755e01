/*
 * Supplies the BackendDateFormatter. It depends only on the NetworkModule instance, so get() needs
 * no providers: it calls the module and rejects null.
 */
package com.miroro.sparkdriver.di;

import com.miroro.sparkdriver.rest.BackendDateFormatter;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class NetworkModule_ProvideBackendDateFormatter$SPARK_4_17_2_caProdReleaseFactory implements Factory<BackendDateFormatter> {
  private final NetworkModule module;

  public NetworkModule_ProvideBackendDateFormatter$SPARK_4_17_2_caProdReleaseFactory(
      NetworkModule module) {
    this.module = module;
  }

  @Override
  public BackendDateFormatter get() {
    // Nothing is cached here, so every get() calls the module method again.
    return provideBackendDateFormatter$SPARK_4_17_2_caProdRelease(module);
  }

  public static NetworkModule_ProvideBackendDateFormatter$SPARK_4_17_2_caProdReleaseFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideBackendDateFormatter$SPARK_4_17_2_caProdReleaseFactory(module);
  }

  public static BackendDateFormatter provideBackendDateFormatter$SPARK_4_17_2_caProdRelease(
      NetworkModule instance) {
    BackendDateFormatter formatter = instance.provideBackendDateFormatter();
    // Throws NullPointerException if the module returned null, instead of passing null on to users
    // of the formatter.
    Preconditions.checkNotNullFromProvides(formatter);
    return formatter;
  }
}
