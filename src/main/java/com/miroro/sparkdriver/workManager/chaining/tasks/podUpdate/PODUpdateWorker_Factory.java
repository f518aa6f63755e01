/*
 * Creates PODUpdateWorker from a run's Context and WorkerParameters together with a
 * PODUpdateInteractor and a logger drawn from providers. get asks both providers on every call,
 * interactor first, and passes all four values to newInstance, the one place the constructor runs.
 */
package com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate;

import android.content.Context;
import androidx.work.WorkerParameters;

import com.miroro.sparkdriver.util.log.LoggerContract;

import javax.inject.Provider;

/**
 * Builds PODUpdateWorker with its injected dependencies; the caller supplies the Context and WorkerParameters of each run.
 */
public final class PODUpdateWorker_Factory {
    /**
     * Providers, not instances: each worker gets what the bindings return at build time.
     */
    private final Provider<PODUpdateInteractor> interactorProvider;
    private final Provider<LoggerContract> loggerProvider;

    public PODUpdateWorker_Factory(Provider<PODUpdateInteractor> interactorProvider, Provider<LoggerContract> loggerProvider) {
        this.interactorProvider = interactorProvider;
        this.loggerProvider = loggerProvider;
    }

    public PODUpdateWorker get(Context context, WorkerParameters params) {
        return newInstance(context, params, interactorProvider.get(), loggerProvider.get());
    }

    public static PODUpdateWorker_Factory create(Provider<PODUpdateInteractor> interactorProvider, Provider<LoggerContract> loggerProvider) {
        return new PODUpdateWorker_Factory(interactorProvider, loggerProvider);
    }

    /**
     * Takes ready values; no provider is touched.
     */
    public static PODUpdateWorker newInstance(Context context, WorkerParameters params, PODUpdateInteractor interactor, LoggerContract logger) {
        return new PODUpdateWorker(context, params, interactor, logger);
    }
}
