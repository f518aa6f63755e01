/*
 * Builds EngagedHoursInteractor instances for Dagger through constructor injection. The four
 * stored providers are each read once in get, and their values go to newInstance, which calls the
 * interactor's constructor. create is the static entry point that wraps the providers. This
 * factory caches nothing, so every get call builds a new interactor.
 */
package com.miroro.sparkdriver.features.engagedHours;

import com.miroro.sparkdriver.features.driver.DriverInteractor;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.util.log.LoggerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EngagedHoursInteractor_Factory implements Factory<EngagedHoursInteractor> {
    private final Provider<OrchestratorApiService> apiServiceProvider;
    private final Provider<DriverInteractor> driverInteractorProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<PXManager> pxManagerProvider;

    @Override
    public EngagedHoursInteractor get() {
        // The arguments follow newInstance's signature: API service, driver interactor, logger,
        // then PX manager. Each value is fetched fresh from its provider on every call.
        return newInstance(this.apiServiceProvider.get(), this.driverInteractorProvider.get(), this.loggerProvider.get(), this.pxManagerProvider.get());
    }

    public EngagedHoursInteractor_Factory(Provider<OrchestratorApiService> provider, Provider<DriverInteractor> provider2, Provider<LoggerContract> provider3, Provider<PXManager> provider4) {
        this.apiServiceProvider = provider;
        this.driverInteractorProvider = provider2;
        this.loggerProvider = provider3;
        this.pxManagerProvider = provider4;
    }

    public static EngagedHoursInteractor_Factory create(Provider<OrchestratorApiService> provider, Provider<DriverInteractor> provider2, Provider<LoggerContract> provider3, Provider<PXManager> provider4) {
        return new EngagedHoursInteractor_Factory(provider, provider2, provider3, provider4);
    }

    public static EngagedHoursInteractor newInstance(OrchestratorApiService orchestratorApiService, DriverInteractor driverInteractor, LoggerContract loggerContract, PXManager pXManager) {
        return new EngagedHoursInteractor(orchestratorApiService, driverInteractor, loggerContract, pXManager);
    }
}
