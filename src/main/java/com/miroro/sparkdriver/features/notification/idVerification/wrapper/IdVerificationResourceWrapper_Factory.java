/*
 * Provides IdVerificationResourceWrapper instances, each built around one ResourceWrapper taken
 * from the stored provider when get runs. create and the constructor both just store that
 * provider, while newInstance builds the wrapper from an object already in hand.
 */
package com.miroro.sparkdriver.features.notification.idVerification.wrapper;

public final class IdVerificationResourceWrapper_Factory implements dagger.internal.Factory<IdVerificationResourceWrapper> {
  private final javax.inject.Provider<com.miroro.sparkdriver.wrapper.ResourceWrapper> resourceWrapperProvider;

  public IdVerificationResourceWrapper_Factory(javax.inject.Provider<com.miroro.sparkdriver.wrapper.ResourceWrapper> resourceWrapperProvider) {
    this.resourceWrapperProvider = resourceWrapperProvider;
  }

  @Override
  public IdVerificationResourceWrapper get() {
    // A new wrapper is made per call, even when the provider returns the same ResourceWrapper.
    return newInstance(resourceWrapperProvider.get());
  }

  public static IdVerificationResourceWrapper_Factory create(javax.inject.Provider<com.miroro.sparkdriver.wrapper.ResourceWrapper> resourceWrapperProvider) {
    return new IdVerificationResourceWrapper_Factory(resourceWrapperProvider);
  }

  public static IdVerificationResourceWrapper newInstance(com.miroro.sparkdriver.wrapper.ResourceWrapper resourceWrapper) {
    return new IdVerificationResourceWrapper(resourceWrapper);
  }
}
