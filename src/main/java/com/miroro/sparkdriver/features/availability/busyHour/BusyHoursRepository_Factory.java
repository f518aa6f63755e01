/*
 * Builds a BusyHoursRepository from an OrchestratorApiService provider and a PXManager provider.
 * Each get call asks both providers for a value and passes them to newInstance, which constructs a
 * new repository every time. Whether the two dependencies are shared between repositories depends
 * only on how the providers are scoped.
 */
package com.miroro.sparkdriver.features.availability.busyHour;

import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.security.PXManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusyHoursRepository_Factory implements Factory<BusyHoursRepository> {
   private final Provider<OrchestratorApiService> orchestratorApiServiceProvider;
   private final Provider<PXManager> pxManagerProvider;

   public BusyHoursRepository_Factory(Provider<OrchestratorApiService> orchestratorApiServiceProvider, Provider<PXManager> pxManagerProvider) {
      this.orchestratorApiServiceProvider = orchestratorApiServiceProvider;
      this.pxManagerProvider = pxManagerProvider;
   }

   @Override
   public BusyHoursRepository get() {
      // Both providers are queried on every call, API service first, before the repository is
      // constructed.
      return newInstance(orchestratorApiServiceProvider.get(), pxManagerProvider.get());
   }

   /**
    * Only wraps the providers; no dependency is resolved until get is called.
    */
   public static BusyHoursRepository_Factory create(Provider<OrchestratorApiService> orchestratorApiServiceProvider,
      Provider<PXManager> pxManagerProvider) {
      return new BusyHoursRepository_Factory(orchestratorApiServiceProvider, pxManagerProvider);
   }

   /**
    * Constructs the repository directly from dependencies the caller already holds, skipping the
    * providers.
    */
   public static BusyHoursRepository newInstance(OrchestratorApiService orchestratorApiService, PXManager pxManager) {
      return new BusyHoursRepository(orchestratorApiService, pxManager);
   }
}
