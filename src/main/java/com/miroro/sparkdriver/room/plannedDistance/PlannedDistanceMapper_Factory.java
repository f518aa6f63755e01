package com.miroro.sparkdriver.room.plannedDistance;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes PlannedDistanceMapper from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PlannedDistanceMapper_Factory implements Factory<PlannedDistanceMapper> {

  public PlannedDistanceMapper_Factory() {
  }

  @Override
  public PlannedDistanceMapper get() {
    return newInstance();
  }

  public static PlannedDistanceMapper_Factory create() {
    return new PlannedDistanceMapper_Factory();
  }

  public static PlannedDistanceMapper newInstance() {
    return new PlannedDistanceMapper();
  }
}
