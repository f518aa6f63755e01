/*
 * Builds RemoteTripData for Dagger from seven providers. create stores the providers, and get
 * pulls one value from each and hands them to newInstance, which calls the RemoteTripData
 * constructor. Nothing is cached here, so every get call asks each provider again and returns a
 * new RemoteTripData. Whether the dependencies themselves are shared depends on the providers
 * passed in.
 */
package com.miroro.sparkdriver.data.trip.remote;

import androidx.work.WorkManager;

import com.miroro.sparkdriver.analytics.TripAnalyticsManager;
import com.miroro.sparkdriver.rest.ApiService;
import com.miroro.sparkdriver.rest.FailsafeApiService;
import com.miroro.sparkdriver.rest.OrchestratorApiService;
import com.miroro.sparkdriver.security.PXManager;
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteTripData_Factory implements Factory<RemoteTripData> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<FailsafeApiService> failSafeApiServiceProvider;
    private final Provider<OrchestratorApiService> orchestratorApiServiceProvider;
    private final Provider<PXManager> pxManagerProvider;
    private final Provider<TripAnalyticsManager> tripAnalyticsManagerProvider;
    private final Provider<TripCompleteRepository> tripCompleteRepositoryProvider;
    private final Provider<WorkManager> workManagerProvider;

    /**
     * Parameters follow the RemoteTripData constructor order (ApiService, OrchestratorApiService,
     * FailsafeApiService, WorkManager, TripAnalyticsManager, TripCompleteRepository, PXManager),
     * not the field order. create and newInstance use the same order, so a change to that
     * constructor has to be mirrored in all three signatures and in get.
     */
    public RemoteTripData_Factory(Provider<ApiService> provider, Provider<OrchestratorApiService> provider2, Provider<FailsafeApiService> provider3, Provider<WorkManager> provider4, Provider<TripAnalyticsManager> provider5, Provider<TripCompleteRepository> provider6, Provider<PXManager> provider7) {
        this.apiServiceProvider = provider;
        this.orchestratorApiServiceProvider = provider2;
        this.failSafeApiServiceProvider = provider3;
        this.workManagerProvider = provider4;
        this.tripAnalyticsManagerProvider = provider5;
        this.tripCompleteRepositoryProvider = provider6;
        this.pxManagerProvider = provider7;
    }

    public static RemoteTripData_Factory create(Provider<ApiService> provider, Provider<OrchestratorApiService> provider2, Provider<FailsafeApiService> provider3, Provider<WorkManager> provider4, Provider<TripAnalyticsManager> provider5, Provider<TripCompleteRepository> provider6, Provider<PXManager> provider7) {
        return new RemoteTripData_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Needs no factory instance: it takes ready dependencies and passes them straight to the
     * constructor.
     */
    public static RemoteTripData newInstance(ApiService apiService, OrchestratorApiService orchestratorApiService, FailsafeApiService failsafeApiService, WorkManager workManager, TripAnalyticsManager tripAnalyticsManager, TripCompleteRepository tripCompleteRepository, PXManager pXManager) {
        return new RemoteTripData(apiService, orchestratorApiService, failsafeApiService, workManager, tripAnalyticsManager, tripCompleteRepository, pXManager);
    }

    @Override
    public RemoteTripData get() {
        // Each provider's get runs once per call, left to right in constructor-argument order.
        return newInstance(this.apiServiceProvider.get(), this.orchestratorApiServiceProvider.get(), this.failSafeApiServiceProvider.get(), this.workManagerProvider.get(), this.tripAnalyticsManagerProvider.get(), this.tripCompleteRepositoryProvider.get(), this.pxManagerProvider.get());
    }
}
