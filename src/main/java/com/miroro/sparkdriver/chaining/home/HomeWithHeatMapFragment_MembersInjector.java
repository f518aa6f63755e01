package com.miroro.sparkdriver.chaining.home;


/**
 * Dagger members injector for HomeWithHeatMapFragment: the static inject methods the application component calls.
 */
public final class HomeWithHeatMapFragment_MembersInjector {
  private HomeWithHeatMapFragment_MembersInjector() {
  }

  public static void injectPresenter(HomeWithHeatMapFragment instance, HomeWithHeatMapPresenter presenter) {
    instance.presenter = presenter;
  }
}
