package com.miroro.swift.sortation.profile;


/**
 * Sets ChooserBottomSheet's injected fields (Dagger's members-injector shape: one static inject method per
 * field).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChooserBottomSheet_MembersInjector {
  private ChooserBottomSheet_MembersInjector() {
  }

  public static void injectPresenter(ChooserBottomSheet instance, ChooserPresenter presenter) {
    instance.presenter = presenter;
  }

}
