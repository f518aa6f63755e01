package com.miroro.swift.sortation.home;


/**
 * Sets SortationHomeActivity's injected fields (Dagger's members-injector shape: one static inject method per
 * field).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SortationHomeActivity_MembersInjector {
  private SortationHomeActivity_MembersInjector() {
  }

  public static void injectPresenter(SortationHomeActivity instance, SortationHomePresenter presenter) {
    instance.presenter = presenter;
  }

}
