package com.miroro.swift.sortation.trips;


/**
 * Sets ContactCustomerBottomSheet's injected fields (Dagger's members-injector shape: one static inject method per
 * field).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ContactCustomerBottomSheet_MembersInjector {
  private ContactCustomerBottomSheet_MembersInjector() {
  }

  public static void injectPresenter(ContactCustomerBottomSheet instance, ContactCustomerPresenter presenter) {
    instance.presenter = presenter;
  }

}
