package com.miroro.sparkdriver.room.triplite;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes TripLiteMapper from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TripLiteMapper_Factory implements Factory<TripLiteMapper> {

  public TripLiteMapper_Factory() {
  }

  @Override
  public TripLiteMapper get() {
    return newInstance();
  }

  public static TripLiteMapper_Factory create() {
    return new TripLiteMapper_Factory();
  }

  public static TripLiteMapper newInstance() {
    return new TripLiteMapper();
  }
}
