/*
 * Dagger factory for VehicleInformationRepository, which needs the orchestrator API service and
 * the PX manager. get draws one value from each provider and passes both to the constructor
 * through newInstance. create only wraps the providers and builds nothing until get is called.
 */
package com.miroro.sparkdriver.features.vehicleInfo;

import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.security.PXManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleInformationRepository_Factory implements Factory<VehicleInformationRepository> {
    private final Provider<OrchestratorApiService> orchestratorApiServiceProvider;

    private final Provider<PXManager> pxManagerProvider;

    public VehicleInformationRepository_Factory(
            Provider<OrchestratorApiService> orchestratorApiServiceProvider,
            Provider<PXManager> pxManagerProvider) {
        this.orchestratorApiServiceProvider = orchestratorApiServiceProvider;
        this.pxManagerProvider = pxManagerProvider;
    }

    @Override
    public VehicleInformationRepository get() {
        // The factory holds no repository itself, so every call constructs a new one from
        // dependencies requested anew from the two providers.
        return newInstance(orchestratorApiServiceProvider.get(), pxManagerProvider.get());
    }

    public static VehicleInformationRepository_Factory create(
            Provider<OrchestratorApiService> orchestratorApiServiceProvider,
            Provider<PXManager> pxManagerProvider) {
        return new VehicleInformationRepository_Factory(orchestratorApiServiceProvider, pxManagerProvider);
    }

    public static VehicleInformationRepository newInstance(
            OrchestratorApiService orchestratorApiService, PXManager pxManager) {
        return new VehicleInformationRepository(orchestratorApiService, pxManager);
    }
}
