/*
 * Dagger factory that builds a RemoteToteData from six providers. The constructor, or create,
 * stores the providers. Each call to get resolves every provider and passes the values to
 * newInstance, which constructs a new RemoteToteData each time. Sharing of Gson, WorkManager or
 * the repositories between instances depends on the providers' scoping.
 */
package com.miroro.sparkdriver.data.tote;

import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.miroro.sparkdriver.data.tote.containers.UpdateContainerRepository;
import com.miroro.sparkdriver.data.trip.local.LocalTripData;
import com.miroro.sparkdriver.rest.ApiService;
import com.miroro.sparkdriver.rest.TripExecutorApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteToteData_Factory
implements Factory {
    /**
     * Field order differs from the parameter order; the order in get and the constructors is the
     * one that must match RemoteToteData.
     */
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<TripExecutorApiService> tripExecutorApiServiceProvider;
    private final Provider<LocalTripData> localTripDataProvider;
    private final Provider<UpdateContainerRepository> updateContainerRepositoryProvider;
    private final Provider<WorkManager> workManagerProvider;

    @Override
    public RemoteToteData get() {
        // Values are resolved in RemoteToteData's constructor order: ApiService, WorkManager,
        // LocalTripData, UpdateContainerRepository, Gson, TripExecutorApiService. This order
        // differs from RemoteTaskData_Factory, where WorkManager comes first.
        return RemoteToteData_Factory.newInstance(this.apiServiceProvider.get(), this.workManagerProvider.get(), this.localTripDataProvider.get(), this.updateContainerRepositoryProvider.get(), this.gsonProvider.get(), this.tripExecutorApiServiceProvider.get());
    }

    /**
     * Typed Provider parameters make a misplaced argument a compile error.
     */
    public RemoteToteData_Factory(Provider<ApiService> provider, Provider<WorkManager> provider2, Provider<LocalTripData> provider3, Provider<UpdateContainerRepository> provider4, Provider<Gson> provider5, Provider<TripExecutorApiService> provider6) {
        this.apiServiceProvider = provider;
        this.workManagerProvider = provider2;
        this.localTripDataProvider = provider3;
        this.updateContainerRepositoryProvider = provider4;
        this.gsonProvider = provider5;
        this.tripExecutorApiServiceProvider = provider6;
    }

    public static RemoteToteData_Factory create(Provider<ApiService> provider, Provider<WorkManager> provider2, Provider<LocalTripData> provider3, Provider<UpdateContainerRepository> provider4, Provider<Gson> provider5, Provider<TripExecutorApiService> provider6) {
        return new RemoteToteData_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Constructs RemoteToteData directly from resolved values; get only resolves the providers and
     * delegates here.
     */
    public static RemoteToteData newInstance(ApiService apiService, WorkManager workManager, LocalTripData localTripData, UpdateContainerRepository updateContainerRepository, Gson gson, TripExecutorApiService tripExecutorApiService) {
        return new RemoteToteData(apiService, workManager, localTripData, updateContainerRepository, gson, tripExecutorApiService);
    }
}
