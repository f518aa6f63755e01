package com.miroro.swift.sortation.trips.confirmArrival;


/**
 * Sets SortCenterArrivalFragment's injected fields (Dagger's members-injector shape: one static inject method per
 * field).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SortCenterArrivalFragment_MembersInjector {
  private SortCenterArrivalFragment_MembersInjector() {
  }

  public static void injectPresenter(SortCenterArrivalFragment instance, SortCenterArrivalPresenter presenter) {
    instance.presenter = presenter;
  }

}
