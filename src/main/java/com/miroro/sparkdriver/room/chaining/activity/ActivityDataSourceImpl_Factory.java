/*
 * Holds two untyped providers and reads them only when get() runs. It casts each result to
 * ActivityDao and ActivityDBMapper and then builds through newInstance. Each get() therefore makes
 * a new ActivityDataSourceImpl, while create and the constructor only store the providers.
 */
package com.miroro.sparkdriver.room.chaining.activity;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ActivityDataSourceImpl from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActivityDataSourceImpl_Factory implements Factory<ActivityDataSourceImpl> {
  private final Provider daoProvider;
  private final Provider mapperProvider;

  public ActivityDataSourceImpl_Factory(Provider daoProvider, Provider mapperProvider) {
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ActivityDataSourceImpl get() {
    // A provider that returns an object of another type fails here with ClassCastException.
    return newInstance((ActivityDao) daoProvider.get(), (ActivityDBMapper) mapperProvider.get());
  }

  public static ActivityDataSourceImpl_Factory create(Provider daoProvider, Provider mapperProvider) {
    return new ActivityDataSourceImpl_Factory(daoProvider, mapperProvider);
  }

  public static ActivityDataSourceImpl newInstance(ActivityDao dao, ActivityDBMapper mapper) {
    return new ActivityDataSourceImpl(dao, mapper);
  }
}
