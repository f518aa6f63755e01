package com.miroro.sparkdriver.chaining.home;


/**
 * Dagger members injector for SparkNowAttentionBottomSheet: the static inject methods the application component calls.
 */
public final class SparkNowAttentionBottomSheet_MembersInjector {
  private SparkNowAttentionBottomSheet_MembersInjector() {
  }

  public static void injectPresenter(SparkNowAttentionBottomSheet instance, SparkNowAttentionBottomSheetPresenter presenter) {
    instance.presenter = presenter;
  }
}
