/*
 * Builds DriverSupportChatRepository objects for Dagger: the factory keeps a provider for the API
 * service and one for PXManager, and every get() call pulls one value from each and hands both to
 * newInstance, which runs the repository constructor.
 */
package com.miroro.sparkdriver.features.help.driverSupportChat;

import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.security.PXManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverSupportChatRepository_Factory implements Factory {
    private final Provider<OrchestratorApiService> orchestratorApiServiceProvider;
    private final Provider<PXManager> pxManagerProvider;

    @Override
    public DriverSupportChatRepository get() {
        // The orchestrator service is fetched before the PX manager, matching the constructor's
        // parameter order.
        return newInstance(this.orchestratorApiServiceProvider.get(), this.pxManagerProvider.get());
    }

    public DriverSupportChatRepository_Factory(Provider<OrchestratorApiService> provider, Provider<PXManager> provider2) {
        this.orchestratorApiServiceProvider = provider;
        this.pxManagerProvider = provider2;
    }

    public static DriverSupportChatRepository_Factory create(Provider<OrchestratorApiService> provider, Provider<PXManager> provider2) {
        return new DriverSupportChatRepository_Factory(provider, provider2);
    }

    /**
     * Static, so a repository can be built from ready values with no providers at all.
     */
    public static DriverSupportChatRepository newInstance(OrchestratorApiService orchDriverProfileService, PXManager pxManager) {
        return new DriverSupportChatRepository(orchDriverProfileService, pxManager);
    }
}
