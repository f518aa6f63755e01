package com.miroro.sparkdriver.associate.feature.trips.tripDetails.available;


/**
 * Sets TripDetailsAvailableActivity's injected fields (Dagger's members-injector shape: one static inject method per
 * field).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TripDetailsAvailableActivity_MembersInjector {
  private TripDetailsAvailableActivity_MembersInjector() {
  }

  public static void injectPresenter(TripDetailsAvailableActivity instance, TripDetailsAvailablePresenter presenter) {
    instance.presenter = presenter;
  }

}
