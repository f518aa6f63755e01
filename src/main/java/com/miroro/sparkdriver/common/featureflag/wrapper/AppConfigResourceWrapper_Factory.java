/*
 * Creates AppConfigResourceWrapper by fetching one ResourceWrapper from its provider on each get()
 * and handing it to the constructor through newInstance.
 */
package com.miroro.sparkdriver.common.featureflag.wrapper;

import com.miroro.sparkdriver.wrapper.ResourceWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfigResourceWrapper_Factory implements Factory<AppConfigResourceWrapper> {
  private final Provider<ResourceWrapper> resourceWrapperProvider;

  public AppConfigResourceWrapper_Factory(Provider<ResourceWrapper> resourceWrapperProvider) {
    this.resourceWrapperProvider = resourceWrapperProvider;
  }

  @Override
  public AppConfigResourceWrapper get() {
    // Each call produces a new AppConfigResourceWrapper, wrapping whatever ResourceWrapper the
    // provider returns at that moment.
    return newInstance(resourceWrapperProvider.get());
  }

  public static AppConfigResourceWrapper_Factory create(
      Provider<ResourceWrapper> resourceWrapperProvider) {
    return new AppConfigResourceWrapper_Factory(resourceWrapperProvider);
  }

  /**
   * Builds the wrapper directly when a ResourceWrapper is already in hand, with no provider
   * needed.
   */
  public static AppConfigResourceWrapper newInstance(ResourceWrapper resourceWrapper) {
    return new AppConfigResourceWrapper(resourceWrapper);
  }
}
