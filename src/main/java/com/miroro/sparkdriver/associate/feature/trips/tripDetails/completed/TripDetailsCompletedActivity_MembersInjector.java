package com.miroro.sparkdriver.associate.feature.trips.tripDetails.completed;


/**
 * Sets TripDetailsCompletedActivity's injected fields (Dagger's members-injector shape: one static inject method per
 * field).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TripDetailsCompletedActivity_MembersInjector {
  private TripDetailsCompletedActivity_MembersInjector() {
  }

  public static void injectPresenter(TripDetailsCompletedActivity instance, TripDetailsCompletedPresenter presenter) {
    instance.presenter = presenter;
  }

}
