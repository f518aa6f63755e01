/*
 * Dagger factory for ItemScanRemoteData, which takes five dependencies: the trip executor API
 * service, a PXManager, a Gson instance, a WorkManager and a ScannedItemStatusUpdateInteractor.
 * create() and the constructor only keep the five providers. Each get() resolves them in that
 * order and passes the results to newInstance(), which calls the ItemScanRemoteData constructor in
 * the same order. newInstance() can also be called directly to skip the providers.
 */
package com.miroro.sparkdriver.chaining.repository.itemscan.remote;

import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.miroro.sparkdriver.chaining.repository.itemscan.ScannedItemStatusUpdateInteractor;
import com.miroro.sparkdriver.rest.TripExecutorApiService;
import com.miroro.sparkdriver.security.PXManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemScanRemoteData_Factory implements Factory<ItemScanRemoteData> {
    private final Provider<TripExecutorApiService> tripExecutorApiServiceProvider;
    
    private final Provider<PXManager> pxManagerProvider;
    
    private final Provider<Gson> gsonProvider;
    
    private final Provider<WorkManager> workManagerProvider;
    
    private final Provider<ScannedItemStatusUpdateInteractor> scannedItemStatusUpdateInteractorProvider;
    
    public ItemScanRemoteData_Factory(Provider<TripExecutorApiService> tripExecutorApiServiceProvider, Provider<PXManager> pxManagerProvider, Provider<Gson> gsonProvider, Provider<WorkManager> workManagerProvider, Provider<ScannedItemStatusUpdateInteractor> scannedItemStatusUpdateInteractorProvider) {

        this.tripExecutorApiServiceProvider = tripExecutorApiServiceProvider;
        this.pxManagerProvider = pxManagerProvider;
        this.gsonProvider = gsonProvider;
        this.workManagerProvider = workManagerProvider;
        this.scannedItemStatusUpdateInteractorProvider = scannedItemStatusUpdateInteractorProvider;
    }

    @Override
    public ItemScanRemoteData get() {
        // Arguments are evaluated left to right, so if one provider throws, the ones after it are
        // never asked and nothing is built; every call that succeeds creates a new
        // ItemScanRemoteData.
        return newInstance(tripExecutorApiServiceProvider.get(), pxManagerProvider.get(), gsonProvider.get(), workManagerProvider.get(), scannedItemStatusUpdateInteractorProvider.get());
    }

    public static ItemScanRemoteData_Factory create(Provider<TripExecutorApiService> tripExecutorApiServiceProvider, Provider<PXManager> pxManagerProvider, Provider<Gson> gsonProvider, Provider<WorkManager> workManagerProvider, Provider<ScannedItemStatusUpdateInteractor> scannedItemStatusUpdateInteractorProvider) {
        return new ItemScanRemoteData_Factory(tripExecutorApiServiceProvider, pxManagerProvider, gsonProvider, workManagerProvider, scannedItemStatusUpdateInteractorProvider);
    }

    /**
     * Passes the dependencies straight through without checks, so a null from any provider reaches
     * the constructor unchanged.
     */
    public static ItemScanRemoteData newInstance(TripExecutorApiService tripExecutorApiService, PXManager pxManager, Gson gson, WorkManager workManager, ScannedItemStatusUpdateInteractor scannedItemStatusUpdateInteractor) {
        return new ItemScanRemoteData(tripExecutorApiService, pxManager, gson, workManager, scannedItemStatusUpdateInteractor);
    }
}
