/*
 * Builds a GifShopper from an Application and an IPicking2SDK for Dagger. get() asks each provider
 * once per call and constructs a new GifShopper every time, so any sharing comes from how the
 * providers are scoped; newInstance takes ready values and skips the providers.
 */
package com.miroro.sparkdriver.shopper;

import android.app.Application;

import com.miroro.gif2.IPicking2SDK;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GifShopper_Factory implements Factory<GifShopper> {
  private final Provider<Application> applicationProvider;

  private final Provider<IPicking2SDK> gifSdkProvider;

  public GifShopper_Factory(
      Provider<Application> applicationProvider, Provider<IPicking2SDK> gifSdkProvider) {
    this.applicationProvider = applicationProvider;
    this.gifSdkProvider = gifSdkProvider;
  }

  @Override
  public GifShopper get() {
    return newInstance(applicationProvider.get(), gifSdkProvider.get());
  }

  public static GifShopper_Factory create(
      Provider<Application> applicationProvider, Provider<IPicking2SDK> gifSdkProvider) {
    return new GifShopper_Factory(applicationProvider, gifSdkProvider);
  }

  public static GifShopper newInstance(Application application, IPicking2SDK gifSdk) {
    return new GifShopper(application, gifSdk);
  }
}
