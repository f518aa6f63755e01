/*
 * Dagger factory that builds a RemoteTaskData from seven providers. The constructor, or create,
 * stores the providers. Each call to get asks every provider for a value and hands the values to
 * newInstance, which calls the RemoteTaskData constructor. Every call to get therefore yields a
 * new RemoteTaskData. Whether two such instances share dependencies depends on how each provider
 * is scoped.
 */
package com.miroro.sparkdriver.data.task.remote;

import androidx.work.WorkManager;

import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.data.trip.local.LocalTripData;
import com.miroro.sparkdriver.rest.ApiService;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusWorkScheduleInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteTaskData_Factory
implements Factory {
    /**
     * Fields are declared in a different order from the constructor parameters; only the
     * constructor and get fix the order that matters.
     */
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<DeliveryStatusWorkScheduleInteractor> deliveryStatusWorkScheduleInteractorProvider;
    private final Provider<OrchestratorApiService> orchestratorApiServiceProvider;
    private final Provider<PXManager> pxManagerProvider;
    private final Provider<LocalTripData> localTripDataProvider;
    private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;
    private final Provider<WorkManager> workManagerProvider;

    @Override
    public RemoteTaskData get() {
        // Provider values are fetched in RemoteTaskData's constructor order: WorkManager,
        // LocalTripData, TripAnalyticsManager, OrchestratorApiService, ApiService,
        // DeliveryStatusWorkScheduleInteractor, PXManager. A provider that throws aborts the call
        // before any instance is built.
        return RemoteTaskData_Factory.newInstance(this.workManagerProvider.get(), this.localTripDataProvider.get(), this.tripAnalyticsManagerProvider.get(), this.orchestratorApiServiceProvider.get(), this.apiServiceProvider.get(), this.deliveryStatusWorkScheduleInteractorProvider.get(), this.pxManagerProvider.get());
    }

    /**
     * Parameters are positional, but each is a typed Provider, so passing one in the wrong slot
     * fails to compile.
     */
    public RemoteTaskData_Factory(Provider<WorkManager> provider, Provider<LocalTripData> provider2, Provider<TripAnalyticsManager> provider3, Provider<OrchestratorApiService> provider4, Provider<ApiService> provider5, Provider<DeliveryStatusWorkScheduleInteractor> provider6, Provider<PXManager> provider7) {
        this.workManagerProvider = provider;
        this.localTripDataProvider = provider2;
        this.tripAnalyticsManagerProvider = provider3;
        this.orchestratorApiServiceProvider = provider4;
        this.apiServiceProvider = provider5;
        this.deliveryStatusWorkScheduleInteractorProvider = provider6;
        this.pxManagerProvider = provider7;
    }

    /**
     * Static counterpart to the constructor, taking the same arguments in the same order.
     */
    public static RemoteTaskData_Factory create(Provider<WorkManager> provider, Provider<LocalTripData> provider2, Provider<TripAnalyticsManager> provider3, Provider<OrchestratorApiService> provider4, Provider<ApiService> provider5, Provider<DeliveryStatusWorkScheduleInteractor> provider6, Provider<PXManager> provider7) {
        return new RemoteTaskData_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Builds a RemoteTaskData from already-resolved values with no providers involved; get only
     * resolves the providers and delegates here.
     */
    public static RemoteTaskData newInstance(WorkManager workManager, LocalTripData localTripData, TripAnalyticsManager tripAnalyticsManager, OrchestratorApiService orchestratorApiService, ApiService apiService, DeliveryStatusWorkScheduleInteractor deliveryStatusWorkScheduleInteractor, PXManager pXManager) {
        return new RemoteTaskData(workManager, localTripData, tripAnalyticsManager, orchestratorApiService, apiService, deliveryStatusWorkScheduleInteractor, pXManager);
    }
}
