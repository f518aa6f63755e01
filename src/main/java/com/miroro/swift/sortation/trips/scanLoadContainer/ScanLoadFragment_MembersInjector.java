package com.miroro.swift.sortation.trips.scanLoadContainer;


/**
 * Sets ScanLoadFragment's injected fields (Dagger's members-injector shape: one static inject method per
 * field).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ScanLoadFragment_MembersInjector {
  private ScanLoadFragment_MembersInjector() {
  }

  public static void injectAnalyticsManager(ScanLoadFragment instance, com.miroro.sparkdriver.analytics.SortationTripAnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPresenter(ScanLoadFragment instance, ScanLoadPresenter presenter) {
    instance.presenter = presenter;
  }

}
