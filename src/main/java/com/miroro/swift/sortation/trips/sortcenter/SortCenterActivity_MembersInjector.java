package com.miroro.swift.sortation.trips.sortcenter;


/**
 * Sets SortCenterActivity's injected fields (Dagger's members-injector shape: one static inject method per
 * field).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SortCenterActivity_MembersInjector {
  private SortCenterActivity_MembersInjector() {
  }

  public static void injectPresenter(SortCenterActivity instance, SortCenterPresenter presenter) {
    instance.presenter = presenter;
  }

}
