package com.miroro.swift.sortation.trips.tripReport;


/**
 * Sets TripReportActivity's injected fields (Dagger's members-injector shape: one static inject method per
 * field).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TripReportActivity_MembersInjector {
  private TripReportActivity_MembersInjector() {
  }

  public static void injectPresenter(TripReportActivity instance, TripReportPresenter presenter) {
    instance.presenter = presenter;
  }

}
