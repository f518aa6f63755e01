/*
 * Supplies RemoteNotificationData objects to Dagger: the three providers given to the constructor
 * or to create are stored, and each get call reads one ApiService, one OrchestratorApiService and
 * one PXManager from them and passes these to newInstance, which calls the RemoteNotificationData
 * constructor.
 */
package com.miroro.sparkdriver.data.notification.remote;

import com.miroro.sparkdriver.rest.ApiService;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.security.PXManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteNotificationData_Factory implements Factory {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<OrchestratorApiService> orchestratorServiceProvider;

  private final Provider<PXManager> pxManagerProvider;

  public RemoteNotificationData_Factory(Provider<ApiService> apiServiceProvider,
      Provider<OrchestratorApiService> orchestratorServiceProvider,
      Provider<PXManager> pxManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.orchestratorServiceProvider = orchestratorServiceProvider;
    this.pxManagerProvider = pxManagerProvider;
  }

  @Override
  public RemoteNotificationData get() {
    // The providers are asked again on every call, in constructor-argument order, and a new
    // RemoteNotificationData is built each time, so whether the three services are shared between
    // results depends only on how each provider is scoped.
    return newInstance(apiServiceProvider.get(), orchestratorServiceProvider.get(), pxManagerProvider.get());
  }

  public static RemoteNotificationData_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<OrchestratorApiService> orchestratorServiceProvider,
      Provider<PXManager> pxManagerProvider) {
    return new RemoteNotificationData_Factory(apiServiceProvider, orchestratorServiceProvider, pxManagerProvider);
  }

  public static RemoteNotificationData newInstance(ApiService apiService,
      OrchestratorApiService orchestratorService, PXManager pxManager) {
    return new RemoteNotificationData(apiService, orchestratorService, pxManager);
  }
}
