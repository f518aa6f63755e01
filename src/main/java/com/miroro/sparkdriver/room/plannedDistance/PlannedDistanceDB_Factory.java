/*
 * Builds a new PlannedDistanceDB on each get() from a DAO and a mapper taken from the two
 * providers it holds. create and the constructor do the same thing, and newInstance builds one
 * directly when both objects are already at hand.
 */
package com.miroro.sparkdriver.room.plannedDistance;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes PlannedDistanceDB from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PlannedDistanceDB_Factory implements Factory<PlannedDistanceDB> {
  // Raw providers: their element types are checked only by the casts in get().
  private final Provider plannedDistanceDaoProvider;
  private final Provider plannedDistanceMapperProvider;

  public PlannedDistanceDB_Factory(Provider plannedDistanceDaoProvider, Provider plannedDistanceMapperProvider) {
    this.plannedDistanceDaoProvider = plannedDistanceDaoProvider;
    this.plannedDistanceMapperProvider = plannedDistanceMapperProvider;
  }

  @Override
  public PlannedDistanceDB get() {
    // A provider of the wrong type fails here with ClassCastException, not when the factory is
    // made.
    return newInstance((PlannedDistanceDao) plannedDistanceDaoProvider.get(), (PlannedDistanceMapper) plannedDistanceMapperProvider.get());
  }

  public static PlannedDistanceDB_Factory create(Provider plannedDistanceDaoProvider, Provider plannedDistanceMapperProvider) {
    return new PlannedDistanceDB_Factory(plannedDistanceDaoProvider, plannedDistanceMapperProvider);
  }

  public static PlannedDistanceDB newInstance(PlannedDistanceDao plannedDistanceDao, PlannedDistanceMapper plannedDistanceMapper) {
    return new PlannedDistanceDB(plannedDistanceDao, plannedDistanceMapper);
  }
}
