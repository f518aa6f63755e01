/*
 * Supplies the Gson instance. It takes a BackendDateFormatter and a DateTimeWrapper from their
 * providers, hands them to NetworkModule.provideGson and rejects a null result. How they are used
 * is decided inside the module method.
 */
package com.miroro.sparkdriver.di;

import com.google.gson.Gson;
import com.miroro.sparkdriver.rest.BackendDateFormatter;
import com.miroro.sparkdriver.wrapper.DateTimeWrapper;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideGson$SPARK_4_17_2_caProdReleaseFactory implements Factory<Gson> {
  private final NetworkModule module;

  /**
   * Called on every get(), so the formatter passed is whatever this provider yields each time.
   */
  private final Provider<BackendDateFormatter> formatterProvider;

  private final Provider<DateTimeWrapper> dateTimeWrapperProvider;

  public NetworkModule_ProvideGson$SPARK_4_17_2_caProdReleaseFactory(NetworkModule module,
      Provider<BackendDateFormatter> formatterProvider,
      Provider<DateTimeWrapper> dateTimeWrapperProvider) {
    this.module = module;
    this.formatterProvider = formatterProvider;
    this.dateTimeWrapperProvider = dateTimeWrapperProvider;
  }

  @Override
  public Gson get() {
    // By left-to-right argument evaluation, the formatter is resolved before the date-time
    // wrapper. If the formatter provider throws, the wrapper is never requested.
    return provideGson$SPARK_4_17_2_caProdRelease(module, formatterProvider.get(), dateTimeWrapperProvider.get());
  }

  public static NetworkModule_ProvideGson$SPARK_4_17_2_caProdReleaseFactory create(
      NetworkModule module, Provider<BackendDateFormatter> formatterProvider,
      Provider<DateTimeWrapper> dateTimeWrapperProvider) {
    return new NetworkModule_ProvideGson$SPARK_4_17_2_caProdReleaseFactory(module, formatterProvider, dateTimeWrapperProvider);
  }

  public static Gson provideGson$SPARK_4_17_2_caProdRelease(NetworkModule instance,
      BackendDateFormatter formatter, DateTimeWrapper dateTimeWrapper) {
    Gson gson = instance.provideGson(formatter, dateTimeWrapper);
    // Throws NullPointerException instead of handing a null Gson to its users.
    Preconditions.checkNotNullFromProvides(gson);
    return gson;
  }
}
