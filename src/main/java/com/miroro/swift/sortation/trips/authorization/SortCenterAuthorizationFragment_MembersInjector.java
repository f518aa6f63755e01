package com.miroro.swift.sortation.trips.authorization;


/**
 * Sets SortCenterAuthorizationFragment's injected fields (Dagger's members-injector shape: one static inject method per
 * field).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SortCenterAuthorizationFragment_MembersInjector {
  private SortCenterAuthorizationFragment_MembersInjector() {
  }

  public static void injectPresenter(SortCenterAuthorizationFragment instance, SortCenterAuthorizePresenter presenter) {
    instance.presenter = presenter;
  }

}
