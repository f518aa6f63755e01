/*
 * Builds a new TripLiteDB on each get() from a DAO and a mapper taken from its providers;
 * newInstance builds one directly when both objects are at hand.
 */
package com.miroro.sparkdriver.room.triplite;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes TripLiteDB from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TripLiteDB_Factory implements Factory<TripLiteDB> {
  // Raw providers: their types are checked only by the casts in get(), where a wrong one throws
  // ClassCastException.
  private final Provider tripLiteDaoProvider;
  private final Provider tripLiteMapperProvider;

  public TripLiteDB_Factory(Provider tripLiteDaoProvider, Provider tripLiteMapperProvider) {
    this.tripLiteDaoProvider = tripLiteDaoProvider;
    this.tripLiteMapperProvider = tripLiteMapperProvider;
  }

  @Override
  public TripLiteDB get() {
    return newInstance((TripLiteDao) tripLiteDaoProvider.get(), (TripLiteMapper) tripLiteMapperProvider.get());
  }

  // Does the same as calling the constructor.
  public static TripLiteDB_Factory create(Provider tripLiteDaoProvider, Provider tripLiteMapperProvider) {
    return new TripLiteDB_Factory(tripLiteDaoProvider, tripLiteMapperProvider);
  }

  public static TripLiteDB newInstance(TripLiteDao tripLiteDao, TripLiteMapper tripLiteMapper) {
    return new TripLiteDB(tripLiteDao, tripLiteMapper);
  }
}
