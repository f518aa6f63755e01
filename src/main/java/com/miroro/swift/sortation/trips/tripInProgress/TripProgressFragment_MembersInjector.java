package com.miroro.swift.sortation.trips.tripInProgress;


/**
 * Sets TripProgressFragment's injected fields (Dagger's members-injector shape: one static inject method per
 * field).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TripProgressFragment_MembersInjector {
  private TripProgressFragment_MembersInjector() {
  }

  public static void injectPresenter(TripProgressFragment instance, TripProgressPresenter presenter) {
    instance.presenter = presenter;
  }

}
