package com.miroro.sparkdriver.uikit.radiolistbottomsheet;


/**
 * Sets RadioListBottomSheet's injected fields (Dagger's members-injector shape: one static inject method per
 * field).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RadioListBottomSheet_MembersInjector {
  private RadioListBottomSheet_MembersInjector() {
  }

  public static void injectPresenter(RadioListBottomSheet instance, RadioListPresenter presenter) {
    instance.presenter = presenter;
  }

}
