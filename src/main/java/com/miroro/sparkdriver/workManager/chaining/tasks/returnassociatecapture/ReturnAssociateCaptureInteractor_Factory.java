/*
 * Produces ReturnAssociateCaptureInteractor objects whose only dependency is a trip executor API
 * service. create keeps the provider, and get reads it once per call. get passes that value to
 * newInstance, which invokes the constructor.
 */
package com.miroro.sparkdriver.workManager.chaining.tasks.returnassociatecapture;

import com.miroro.sparkdriver.rest.TripExecutorApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnAssociateCaptureInteractor_Factory implements Factory<ReturnAssociateCaptureInteractor> {
  private final Provider<TripExecutorApiService> apiServiceProvider;

  public ReturnAssociateCaptureInteractor_Factory(
      Provider<TripExecutorApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ReturnAssociateCaptureInteractor get() {
    // A separate interactor is built on each call; any sharing of the API service comes from the
    // provider's scoping.
    return newInstance(apiServiceProvider.get());
  }

  public static ReturnAssociateCaptureInteractor_Factory create(
      Provider<TripExecutorApiService> apiServiceProvider) {
    return new ReturnAssociateCaptureInteractor_Factory(apiServiceProvider);
  }

  public static ReturnAssociateCaptureInteractor newInstance(TripExecutorApiService apiService) {
    return new ReturnAssociateCaptureInteractor(apiService);
  }
}
