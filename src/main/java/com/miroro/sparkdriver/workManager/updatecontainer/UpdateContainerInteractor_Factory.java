/*
 * Supplies UpdateContainerInteractor instances built from five dependencies: a
 * TripExecutorApiService, UpdateContainerAnalytics, an UpdateContainerRepository, a LoggerContract
 * and a Gson. create only stores the providers, get resolves all five at call time and passes them
 * to newInstance, and callers already holding the dependencies can use newInstance directly.
 */
package com.miroro.sparkdriver.workManager.updatecontainer;

import com.google.gson.Gson;
import com.miroro.sparkdriver.data.tote.containers.UpdateContainerRepository;
import com.miroro.sparkdriver.rest.TripExecutorApiService;
import com.miroro.sparkdriver.util.log.LoggerContract;
import com.miroro.sparkdriver.workManager.updatecontainer.analytics.UpdateContainerAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateContainerInteractor_Factory implements Factory {
    private final Provider<TripExecutorApiService> tripExecutorApiServiceProvider;
    private final Provider<UpdateContainerAnalytics> analyticsProvider;
    private final Provider<UpdateContainerRepository> updateContainerRepositoryProvider;
    private final Provider<LoggerContract> loggerProvider;
    private final Provider<Gson> gsonProvider;

    /**
     * The five providers are stored by position, and the same order carries through create,
     * newInstance and the interactor constructor; because every type differs, a misordering would
     * be a compile error rather than a silent mix-up.
     */
    public UpdateContainerInteractor_Factory(Provider<TripExecutorApiService> provider, Provider<UpdateContainerAnalytics> provider2, Provider<UpdateContainerRepository> provider3, Provider<LoggerContract> provider4, Provider<Gson> provider5) {
        this.tripExecutorApiServiceProvider = provider;
        this.analyticsProvider = provider2;
        this.updateContainerRepositoryProvider = provider3;
        this.loggerProvider = provider4;
        this.gsonProvider = provider5;
    }

    public static UpdateContainerInteractor_Factory create(Provider<TripExecutorApiService> provider, Provider<UpdateContainerAnalytics> provider2, Provider<UpdateContainerRepository> provider3, Provider<LoggerContract> provider4, Provider<Gson> provider5) {
        return new UpdateContainerInteractor_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static UpdateContainerInteractor newInstance(TripExecutorApiService tripExecutorApiService, UpdateContainerAnalytics updateContainerAnalytics, UpdateContainerRepository updateContainerRepository, LoggerContract loggerContract, Gson gson) {
        return new UpdateContainerInteractor(tripExecutorApiService, updateContainerAnalytics, updateContainerRepository, loggerContract, gson);
    }

    @Override
    public UpdateContainerInteractor get() {
        // All five providers are asked on each call, so each interactor gets fresh instances
        // unless a provider is scoped to reuse one.
        return newInstance(this.tripExecutorApiServiceProvider.get(), this.analyticsProvider.get(), this.updateContainerRepositoryProvider.get(), this.loggerProvider.get(), this.gsonProvider.get());
    }
}
