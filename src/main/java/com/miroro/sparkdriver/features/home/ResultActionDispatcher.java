package com.miroro.sparkdriver.features.home;

import android.os.Bundle;

import androidx.fragment.app.E;

import io.reactivex.functions.Action;

/** Serves as fragment result listener for {@link HomeActivity} and as Rx action for {@link HomeTripsPresenter}. */
public final class ResultActionDispatcher implements E, Action {
  /**
   * A single host serves both interfaces, and each method casts it to a different type. In
   * practice an instance is usable through only the method whose cast matches its host.
   */
  public final Object host;

  public ResultActionDispatcher(Object host) {
    this.host = host;
  }

  @Override
  public void f(Bundle param, String param1) {
      // The arguments are passed on with the String first and the Bundle second, the reverse of
      // the order in which they arrive.
      HomeActivity.onEnableLocationResult((HomeActivity) host, param1, param);
  }

  @Override
  public void run() {
      HomeTripsPresenter.dispatchFetchTripLiteListRetry((HomeTripsPresenter) host);
  }
}
