/*
 * Writes RemoveContainerFragment's presenter and trip analytics manager straight into its fields
 * through static methods; the class cannot be instantiated, and nothing here checks for null or
 * fixes the order of the two writes.
 */
package com.miroro.swift.sortation.trips.removeContainer;


/**
 * Sets RemoveContainerFragment's injected fields (Dagger's members-injector shape: one static inject method per
 * field).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RemoveContainerFragment_MembersInjector {
  private RemoveContainerFragment_MembersInjector() {
  }

  public static void injectPresenter(RemoveContainerFragment instance, RemoveContainerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTripAnalyticsManager(RemoveContainerFragment instance, com.miroro.sparkdriver.analytics.TripAnalyticsManager tripAnalyticsManager) {
    instance.tripAnalyticsManager = tripAnalyticsManager;
  }

}
