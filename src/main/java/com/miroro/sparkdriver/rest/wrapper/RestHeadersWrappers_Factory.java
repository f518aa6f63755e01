/*
 * Supplies RestHeadersWrappers, a data class of five collaborators, from five providers kept from
 * construction or create(). get() reads each provider once per call, in the data class's parameter
 * order. It casts each value to its type and builds a new instance through newInstance. Two of the
 * parts, RestHeadersResourceWrapper and RestHeadersFeatureFlagManager, belong to this package and
 * are cast without package qualification.
 */
package com.miroro.sparkdriver.rest.wrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes RestHeadersWrappers from providers of its constructor arguments (Dagger's factory shape; argument
 * types as the constructor declares them).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RestHeadersWrappers_Factory implements Factory<RestHeadersWrappers> {
  private final Provider pxManagerProvider;
  private final Provider buildWrapperProvider;
  private final Provider timeZoneWrapperProvider;
  private final Provider resourcesWrapperProvider;
  private final Provider featureFlagManagerProvider;

  public RestHeadersWrappers_Factory(Provider pxManagerProvider, Provider buildWrapperProvider, Provider timeZoneWrapperProvider, Provider resourcesWrapperProvider, Provider featureFlagManagerProvider) {
    this.pxManagerProvider = pxManagerProvider;
    this.buildWrapperProvider = buildWrapperProvider;
    this.timeZoneWrapperProvider = timeZoneWrapperProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public RestHeadersWrappers get() {
    // RestHeadersWrappers is a data class, so the objects from two get() calls compare equal
    // exactly when the providers returned equal parts, even though each call constructs a new
    // instance. A value of the wrong type fails its cast with a ClassCastException.
    return newInstance((com.miroro.sparkdriver.security.PXManager) pxManagerProvider.get(), (com.miroro.sparkdriver.wrapper.BuildWrapper) buildWrapperProvider.get(), (com.miroro.sparkdriver.wrapper.TimeZoneWrapper) timeZoneWrapperProvider.get(), (RestHeadersResourceWrapper) resourcesWrapperProvider.get(), (RestHeadersFeatureFlagManager) featureFlagManagerProvider.get());
  }

  public static RestHeadersWrappers_Factory create(Provider pxManagerProvider, Provider buildWrapperProvider, Provider timeZoneWrapperProvider, Provider resourcesWrapperProvider, Provider featureFlagManagerProvider) {
    return new RestHeadersWrappers_Factory(pxManagerProvider, buildWrapperProvider, timeZoneWrapperProvider, resourcesWrapperProvider, featureFlagManagerProvider);
  }

  // newInstance takes the parts directly, so callers can build the wrappers without providers. Its
  // argument order must match the data class's constructor.
  public static RestHeadersWrappers newInstance(com.miroro.sparkdriver.security.PXManager pxManager, com.miroro.sparkdriver.wrapper.BuildWrapper buildWrapper, com.miroro.sparkdriver.wrapper.TimeZoneWrapper timeZoneWrapper, RestHeadersResourceWrapper resourcesWrapper, RestHeadersFeatureFlagManager featureFlagManager) {
    return new RestHeadersWrappers(pxManager, buildWrapper, timeZoneWrapper, resourcesWrapper, featureFlagManager);
  }
}
