/*
 * Dagger factory for LocalTripLiteData. get() resolves a TripLiteDB from the stored provider and
 * passes it to newInstance, which builds a new LocalTripLiteData on each call.
 */
package com.miroro.sparkdriver.data.trip.local;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes LocalTripLiteData from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LocalTripLiteData_Factory implements Factory<LocalTripLiteData> {
  private final Provider tripLiteDBProvider;

  public LocalTripLiteData_Factory(Provider tripLiteDBProvider) {
    this.tripLiteDBProvider = tripLiteDBProvider;
  }

  @Override
  public LocalTripLiteData get() {
    // Unchecked cast from the raw provider: a value that is not a TripLiteDB throws
    // ClassCastException here.
    return newInstance((com.miroro.sparkdriver.room.triplite.TripLiteDB) tripLiteDBProvider.get());
  }

  public static LocalTripLiteData_Factory create(Provider tripLiteDBProvider) {
    return new LocalTripLiteData_Factory(tripLiteDBProvider);
  }

  public static LocalTripLiteData newInstance(com.miroro.sparkdriver.room.triplite.TripLiteDB tripLiteDB) {
    return new LocalTripLiteData(tripLiteDB);
  }
}
