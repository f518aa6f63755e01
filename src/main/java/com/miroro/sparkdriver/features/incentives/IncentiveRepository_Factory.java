/*
 * Supplies IncentiveRepository instances built from the driver interactor, the orchestrator API
 * service, an incentive analytics manager and a PXManager. They are passed to the repository
 * constructor in that order, and a fresh repository comes from every get call.
 */
package com.miroro.sparkdriver.features.incentives;

import com.miroro.sparkdriver.analytics.IncentiveAnalyticsManager;
import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.security.PXManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncentiveRepository_Factory implements Factory<IncentiveRepository> {
    private final Provider<OrchestratorApiService> apiServiceProvider;
    private final Provider<DriverInteractor> driverInteractorProvider;
    private final Provider<IncentiveAnalyticsManager> incentiveAnalyticsManagerProvider;
    private final Provider<PXManager> pxManagerProvider;

    /**
     * The driver interactor is taken first, ahead of the API service, and callers of create must
     * follow this order. Each provider is kept under the field for its own type, so the field
     * order above does not matter.
     */
    public IncentiveRepository_Factory(Provider<DriverInteractor> provider, Provider<OrchestratorApiService> provider2, Provider<IncentiveAnalyticsManager> provider3, Provider<PXManager> provider4) {
        this.driverInteractorProvider = provider;
        this.apiServiceProvider = provider2;
        this.incentiveAnalyticsManagerProvider = provider3;
        this.pxManagerProvider = provider4;
    }

    @Override // javax.inject.Provider
    public IncentiveRepository get() {
        // Asks all four providers again on each call. Any sharing of these dependencies between
        // repositories rests on the providers' own scoping.
        return newInstance(this.driverInteractorProvider.get(), this.apiServiceProvider.get(), this.incentiveAnalyticsManagerProvider.get(), this.pxManagerProvider.get());
    }

    public static IncentiveRepository_Factory create(Provider<DriverInteractor> provider, Provider<OrchestratorApiService> provider2, Provider<IncentiveAnalyticsManager> provider3, Provider<PXManager> provider4) {
        return new IncentiveRepository_Factory(provider, provider2, provider3, provider4);
    }

    /**
     * Lets a caller holding all four dependencies build a repository without providers, with the
     * same argument order as create.
     */
    public static IncentiveRepository newInstance(DriverInteractor driverInteractor, OrchestratorApiService orchestratorApiService, IncentiveAnalyticsManager incentiveAnalyticsManager, PXManager pXManager) {
        return new IncentiveRepository(driverInteractor, orchestratorApiService, incentiveAnalyticsManager, pXManager);
    }
}
