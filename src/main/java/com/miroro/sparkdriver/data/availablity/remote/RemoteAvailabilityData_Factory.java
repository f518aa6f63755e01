/*
 * Dagger factory for RemoteAvailabilityData: get() resolves the ApiService provider and passes the
 * result to newInstance, which builds a new RemoteAvailabilityData on every call, so this factory
 * keeps no instance between calls.
 */
package com.miroro.sparkdriver.data.availablity.remote;

import com.miroro.sparkdriver.rest.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteAvailabilityData_Factory implements Factory<RemoteAvailabilityData> {
  private final Provider<ApiService> apiServiceProvider;

  public RemoteAvailabilityData_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RemoteAvailabilityData get() {
    return newInstance(apiServiceProvider.get());
  }

  public static RemoteAvailabilityData_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new RemoteAvailabilityData_Factory(apiServiceProvider);
  }

  public static RemoteAvailabilityData newInstance(ApiService apiService) {
    return new RemoteAvailabilityData(apiService);
  }
}
