package com.miroro.sparkdriver.room.parkingBayNumber;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ParkingBayMapper from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ParkingBayMapper_Factory implements Factory<ParkingBayMapper> {

  public ParkingBayMapper_Factory() {
  }

  @Override
  public ParkingBayMapper get() {
    return newInstance();
  }

  public static ParkingBayMapper_Factory create() {
    return new ParkingBayMapper_Factory();
  }

  public static ParkingBayMapper newInstance() {
    return new ParkingBayMapper();
  }
}
