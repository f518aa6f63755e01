/*
 * Supplies ToteRemoteData instances to Dagger by holding a Provider for each of its five
 * dependencies and asking each for a value whenever get() runs. create() builds the factory from
 * providers, and newInstance() calls the constructor with values already in hand. The constructor
 * order is TripExecutorApiService, WorkManager, UpdateContainerRepository, PXManager, Gson, which
 * differs from the order the fields are declared in. The order in get() must therefore follow the
 * constructor, not the field list.
 */
package com.miroro.sparkdriver.chaining.repository.tote.remote;

import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.miroro.sparkdriver.data.tote.containers.UpdateContainerRepository;
import com.miroro.sparkdriver.rest.TripExecutorApiService;
import com.miroro.sparkdriver.security.PXManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToteRemoteData_Factory implements Factory<ToteRemoteData> {
    private final Provider<Gson> gsonProvider;
    private final Provider<PXManager> pxManagerProvider;
    private final Provider<TripExecutorApiService> tripExecutorApiServiceProvider;
    private final Provider<UpdateContainerRepository> updateContainerRepositoryProvider;
    private final Provider<WorkManager> workManagerProvider;

    /**
     * Returns a new ToteRemoteData on every call; nothing is cached here.
     */
    @Override // javax.inject.Provider
    public ToteRemoteData get() {
        return newInstance(this.tripExecutorApiServiceProvider.get(), this.workManagerProvider.get(), this.updateContainerRepositoryProvider.get(), this.pxManagerProvider.get(), this.gsonProvider.get());
    }

    public ToteRemoteData_Factory(Provider<TripExecutorApiService> provider, Provider<WorkManager> provider2, Provider<UpdateContainerRepository> provider3, Provider<PXManager> provider4, Provider<Gson> provider5) {
        this.tripExecutorApiServiceProvider = provider;
        this.workManagerProvider = provider2;
        this.updateContainerRepositoryProvider = provider3;
        this.pxManagerProvider = provider4;
        this.gsonProvider = provider5;
    }

    public static ToteRemoteData_Factory create(Provider<TripExecutorApiService> provider, Provider<WorkManager> provider2, Provider<UpdateContainerRepository> provider3, Provider<PXManager> provider4, Provider<Gson> provider5) {
        return new ToteRemoteData_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static ToteRemoteData newInstance(TripExecutorApiService tripExecutorApiService, WorkManager workManager, UpdateContainerRepository updateContainerRepository, PXManager pXManager, Gson gson) {
        return new ToteRemoteData(tripExecutorApiService, workManager, updateContainerRepository, pXManager, gson);
    }
}
