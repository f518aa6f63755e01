/*
 * Dagger factory for HealthInsuranceRepository, which depends on an OrchestratorApiService, an
 * ApiService and a PXManager. create stores the three providers. get resolves each one per call
 * and hands the results to newInstance, which can also be called directly by code that already has
 * the dependencies.
 */
package com.miroro.sparkdriver.data.healthcare;

import com.miroro.sparkdriver.rest.ApiService;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.security.PXManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthInsuranceRepository_Factory implements Factory {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<OrchestratorApiService> orchestratorApiServiceProvider;
    private final Provider<PXManager> pxManagerProvider;

    /**
     * The parameter order here (orchestrator, plain API service, PX manager) is not the same as
     * the field declaration order. create and newInstance use this same order, and get resolves
     * the providers in it.
     */
    public HealthInsuranceRepository_Factory(Provider<OrchestratorApiService> provider, Provider<ApiService> provider2, Provider<PXManager> provider3) {
        this.orchestratorApiServiceProvider = provider;
        this.apiServiceProvider = provider2;
        this.pxManagerProvider = provider3;
    }

    public static HealthInsuranceRepository_Factory create(Provider<OrchestratorApiService> provider, Provider<ApiService> provider2, Provider<PXManager> provider3) {
        return new HealthInsuranceRepository_Factory(provider, provider2, provider3);
    }

    public static HealthInsuranceRepository newInstance(OrchestratorApiService orchestratorApiService, ApiService apiService, PXManager pxManager) {
        return new HealthInsuranceRepository(orchestratorApiService, apiService, pxManager);
    }

    @Override
    public HealthInsuranceRepository get() {
        return newInstance(this.orchestratorApiServiceProvider.get(), this.apiServiceProvider.get(), this.pxManagerProvider.get());
    }
}
