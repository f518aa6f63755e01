package com.miroro.sparkdriver.wrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes ResourceWrapperImpl from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ResourceWrapperImpl_Factory implements Factory<ResourceWrapperImpl> {
  private final Provider resourcesProvider;

  public ResourceWrapperImpl_Factory(Provider resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ResourceWrapperImpl get() {
    return newInstance((android.content.res.Resources) resourcesProvider.get());
  }

  public static ResourceWrapperImpl_Factory create(Provider resourcesProvider) {
    return new ResourceWrapperImpl_Factory(resourcesProvider);
  }

  public static ResourceWrapperImpl newInstance(android.content.res.Resources resources) {
    return new ResourceWrapperImpl(resources);
  }
}
