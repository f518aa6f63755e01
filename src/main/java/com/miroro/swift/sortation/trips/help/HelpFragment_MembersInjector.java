package com.miroro.swift.sortation.trips.help;


/**
 * Sets HelpFragment's injected fields (Dagger's members-injector shape: one static inject method per
 * field).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class HelpFragment_MembersInjector {
  private HelpFragment_MembersInjector() {
  }

  public static void injectAnalyticsManager(HelpFragment instance, com.miroro.sparkdriver.analytics.SortationTripAnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPresenter(HelpFragment instance, HelpPresenter presenter) {
    instance.presenter = presenter;
  }

}
