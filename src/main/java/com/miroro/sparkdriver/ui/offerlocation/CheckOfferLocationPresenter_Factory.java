/*
 * Builds CheckOfferLocationPresenter instances: create() wraps an AppLocationManager provider, and
 * each get() reads it and passes the value to newInstance, which calls the constructor, so every
 * get() returns a new presenter.
 */
package com.miroro.sparkdriver.ui.offerlocation;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes CheckOfferLocationPresenter from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CheckOfferLocationPresenter_Factory implements Factory<CheckOfferLocationPresenter> {
  private final Provider appLocationManagerProvider;

  public CheckOfferLocationPresenter_Factory(Provider appLocationManagerProvider) {
    this.appLocationManagerProvider = appLocationManagerProvider;
  }

  @Override
  public CheckOfferLocationPresenter get() {
    // The raw provider is cast here, the only type check; a provider of another type fails at this
    // call with ClassCastException.
    return newInstance((com.miroro.sparkdriver.tracking.AppLocationManager) appLocationManagerProvider.get());
  }

  public static CheckOfferLocationPresenter_Factory create(Provider appLocationManagerProvider) {
    return new CheckOfferLocationPresenter_Factory(appLocationManagerProvider);
  }

  public static CheckOfferLocationPresenter newInstance(com.miroro.sparkdriver.tracking.AppLocationManager appLocationManager) {
    return new CheckOfferLocationPresenter(appLocationManager);
  }
}
