/*
 * Dagger factory for RemoteColdChainExpiryDetails, which needs an orchestrator API service, a trip
 * executor API service and a PXManager. create stores the three providers. get resolves each of
 * them on every call and passes the results to newInstance, which calls the constructor directly.
 */
package com.miroro.sparkdriver.data.coldchain.remote;

import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.rest.TripExecutorApiService;
import com.miroro.sparkdriver.security.PXManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteColdChainExpiryDetails_Factory implements Factory {
    private final Provider<OrchestratorApiService> orchestratorApiServiceProvider;
    private final Provider<PXManager> pxManagerProvider;
    private final Provider<TripExecutorApiService> tripExecutorApiServiceProvider;

    /**
     * The constructor takes the providers in the order orchestrator, trip executor, PX manager,
     * which differs from the order the fields are declared. create and newInstance use the same
     * order as the constructor, so callers must pass the arguments in that order.
     */
    public RemoteColdChainExpiryDetails_Factory(Provider<OrchestratorApiService> provider, Provider<TripExecutorApiService> provider2, Provider<PXManager> provider3) {
        this.orchestratorApiServiceProvider = provider;
        this.tripExecutorApiServiceProvider = provider2;
        this.pxManagerProvider = provider3;
    }

    public static RemoteColdChainExpiryDetails_Factory create(Provider<OrchestratorApiService> provider, Provider<TripExecutorApiService> provider2, Provider<PXManager> provider3) {
        return new RemoteColdChainExpiryDetails_Factory(provider, provider2, provider3);
    }

    public static RemoteColdChainExpiryDetails newInstance(OrchestratorApiService orchestratorApiService, TripExecutorApiService tripExecutorApiService, PXManager pxManager) {
        return new RemoteColdChainExpiryDetails(orchestratorApiService, tripExecutorApiService, pxManager);
    }

    @Override
    public RemoteColdChainExpiryDetails get() {
        // A new RemoteColdChainExpiryDetails is built on each call; only scoped providers would
        // make the dependencies shared.
        return newInstance(this.orchestratorApiServiceProvider.get(), this.tripExecutorApiServiceProvider.get(), this.pxManagerProvider.get());
    }
}
