package com.miroro.sparkdriver.room.chaining.db;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ChainingTypeConverters from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChainingTypeConverters_Factory implements Factory<ChainingTypeConverters> {
  private final Provider gsonProvider;

  public ChainingTypeConverters_Factory(Provider gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ChainingTypeConverters get() {
    return newInstance((com.google.gson.Gson) gsonProvider.get());
  }

  public static ChainingTypeConverters_Factory create(Provider gsonProvider) {
    return new ChainingTypeConverters_Factory(gsonProvider);
  }

  public static ChainingTypeConverters newInstance(com.google.gson.Gson gson) {
    return new ChainingTypeConverters(gson);
  }
}
