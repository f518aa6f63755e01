/*
 * Supplies ParkingBayNumberDB to the dependency graph by asking its DAO provider and mapper
 * provider for instances on every get().
 */
package com.miroro.sparkdriver.room.parkingBayNumber;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ParkingBayNumberDB from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ParkingBayNumberDB_Factory implements Factory<ParkingBayNumberDB> {
  // Raw Provider fields, so the casts in get() are the only type check.
  private final Provider parkingBayDaoProvider;
  private final Provider parkingBayMapperProvider;

  public ParkingBayNumberDB_Factory(Provider parkingBayDaoProvider, Provider parkingBayMapperProvider) {
    this.parkingBayDaoProvider = parkingBayDaoProvider;
    this.parkingBayMapperProvider = parkingBayMapperProvider;
  }

  @Override
  public ParkingBayNumberDB get() {
    // Each get() calls the providers afresh; sharing depends on how those providers are scoped.
    return newInstance((ParkingBayDao) parkingBayDaoProvider.get(), (ParkingBayMapper) parkingBayMapperProvider.get());
  }

  // Only stores the providers; none is called until get().
  public static ParkingBayNumberDB_Factory create(Provider parkingBayDaoProvider, Provider parkingBayMapperProvider) {
    return new ParkingBayNumberDB_Factory(parkingBayDaoProvider, parkingBayMapperProvider);
  }

  // For callers already holding both dependencies.
  public static ParkingBayNumberDB newInstance(ParkingBayDao parkingBayDao, ParkingBayMapper parkingBayMapper) {
    return new ParkingBayNumberDB(parkingBayDao, parkingBayMapper);
  }
}
