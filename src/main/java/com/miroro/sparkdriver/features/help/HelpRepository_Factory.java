/*
 * Builds HelpRepository objects from an OrchestratorApiService and a PXManager. It resolves both
 * providers once per get() and passes them, in that order, to the HelpRepository constructor
 * through newInstance, and no member injection follows.
 */
package com.miroro.sparkdriver.features.help;

import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.security.PXManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpRepository_Factory implements Factory<HelpRepository> {
    private final Provider<OrchestratorApiService> orchestratorApiServiceProvider;
    private final Provider<PXManager> pxManagerProvider;

    /**
     * Stores the providers only; neither service is resolved until get() is called.
     */
    public HelpRepository_Factory(Provider<OrchestratorApiService> provider, Provider<PXManager> provider2) {
        this.orchestratorApiServiceProvider = provider;
        this.pxManagerProvider = provider2;
    }

    @Override
    public HelpRepository get() {
        return newInstance(this.orchestratorApiServiceProvider.get(), this.pxManagerProvider.get());
    }

    public static HelpRepository_Factory create(Provider<OrchestratorApiService> provider, Provider<PXManager> provider2) {
        return new HelpRepository_Factory(provider, provider2);
    }

    public static HelpRepository newInstance(OrchestratorApiService orchestratorApiService, PXManager pXManager) {
        return new HelpRepository(orchestratorApiService, pXManager);
    }
}
