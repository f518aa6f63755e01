/*
 * Builds PersonaEnvironmentManager objects for Dagger from a single BuildWrapper dependency. get()
 * resolves the provider on each call and hands the result to newInstance, which calls the
 * constructor, so each call gives a new manager around whatever BuildWrapper the provider returns.
 */
package com.miroro.sparkdriver.features.idVerification.persona.util;

import com.miroro.sparkdriver.wrapper.BuildWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonaEnvironmentManager_Factory implements Factory {
  private final Provider<BuildWrapper> buildProvider;

  public PersonaEnvironmentManager_Factory(Provider<BuildWrapper> buildProvider) {
    this.buildProvider = buildProvider;
  }

  @Override
  public PersonaEnvironmentManager get() {
    return newInstance(buildProvider.get());
  }

  public static PersonaEnvironmentManager_Factory create(Provider<BuildWrapper> buildProvider) {
    return new PersonaEnvironmentManager_Factory(buildProvider);
  }

  public static PersonaEnvironmentManager newInstance(BuildWrapper build) {
    return new PersonaEnvironmentManager(build);
  }
}
