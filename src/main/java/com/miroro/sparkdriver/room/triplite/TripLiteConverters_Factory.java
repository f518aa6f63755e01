package com.miroro.sparkdriver.room.triplite;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes TripLiteConverters from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TripLiteConverters_Factory implements Factory<TripLiteConverters> {
  private final Provider gsonProvider;

  public TripLiteConverters_Factory(Provider gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TripLiteConverters get() {
    return newInstance((com.google.gson.Gson) gsonProvider.get());
  }

  public static TripLiteConverters_Factory create(Provider gsonProvider) {
    return new TripLiteConverters_Factory(gsonProvider);
  }

  public static TripLiteConverters newInstance(com.google.gson.Gson gson) {
    return new TripLiteConverters(gson);
  }
}
